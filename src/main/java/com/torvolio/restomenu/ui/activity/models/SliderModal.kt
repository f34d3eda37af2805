/*
 * Holds one slider item's title, heading and image URL as mutable strings.
 */
package com.torvolio.restomenu.ui.activity.models

data class SliderModal(
    var title: String = "",
    var heading: String = "",
    var imgUrl: String =""
)
