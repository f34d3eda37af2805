/*
 * Holds one navigation entry: numeric id, drawable resource id and button label.
 */
package com.torvolio.restomenu.ui.activity.home.add_screnn

data class NavigationItem2(
    val id: Int,
    val imageResId: Int,
    val buttonName: String
)
