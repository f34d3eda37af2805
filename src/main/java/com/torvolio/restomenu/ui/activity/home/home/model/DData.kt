/*
 * Pairs a screen's integer ID with its login code string.
 */
package com.torvolio.restomenu.ui.activity.home.home.model

data class DData(
    val screen_ID: Int,
    val screen_Login_Code: String
)
