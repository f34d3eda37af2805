/*
 * Pairs a login code with a screen id, and both must be passed to the constructor.
 */
package com.torvolio.restomenu.ui.activity.auth.login.model

data class Userdata(
    val newLoginCode: String,
    val screenId: Int
)
