package com.torvolio.restomenu.ui.activity.auth.login.model

/**
 * Answer of the token API; the token goes into the Authorization header of the TV calls.
 */
data class TokenResponse(
    val token: String = ""
)
