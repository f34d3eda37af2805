package com.torvolio.restomenu.ui.activity.home.profile

// Data model for navigation items
data class NavigationItem(
    val id: Int,
    val imageResId: Int,
    val buttonName: String
)
