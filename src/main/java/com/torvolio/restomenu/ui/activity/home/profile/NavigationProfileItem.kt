/*
 * Holds one profile navigation row: its id, icon resource and label.
 */
package com.torvolio.restomenu.ui.activity.home.profile

data class NavigationProfileItem(
    val id: Int,
    val imageResId: Int,
    val buttonName: String
)
