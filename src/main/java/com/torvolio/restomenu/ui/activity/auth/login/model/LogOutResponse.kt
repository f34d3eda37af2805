/*
 * Logout reply of Userdata, message and status, with no defaults, so each field must be supplied.
 */
package com.torvolio.restomenu.ui.activity.auth.login.model

data class LogOutResponse(
    val data: Userdata,
    val message: String,
    val status: Boolean
)
