/*
 * Carries a passcode login request with a notification token, software version and TV menu screen
 * measurements.
 */
package com.torvolio.restomenu.ui.activity.auth.login.model

/**
 * The defaults give software version "3", zero for size, width and height, and true for both
 * orientation flags.
 */
data class LoginDataModel(
    val passcode: String = "",
    val notification_Token: String = "",
    val software_Version: String = "3",
    val tv_MenuScreen_SizeInInch: Int = 0,
    val tv_MenuScreen_Width: Int = 0,
    val tv_MenuScreen_height: Int = 0,
    val tv_MenuScreen_Vertical: Boolean = true,
    val tv_MenuScreen_Horizental: Boolean = true,
)
