/*
 * Row model for NavigationScreenAdapter: selection id, icon resource and label text.
 */
package com.torvolio.restomenu.ui.activity.home.add_screnn

data class NavigationProfileItem2(
    val id: Int,
    val imageResId: Int,
    val buttonName: String
)
