/*
 * Login reply of status, message and ScreenData, defaulting to false, empty text and a new
 * ScreenData.
 */
package com.torvolio.restomenu.ui.activity.auth.login.model

data class LoginResponse(
    val status: Boolean = false,
    val message: String = "",
    val data: ScreenData = ScreenData(),
)
