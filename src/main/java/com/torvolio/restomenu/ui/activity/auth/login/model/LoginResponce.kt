/*
 * Pairs a Data payload with a status flag and a message string.
 */
package com.torvolio.restomenu.ui.activity.auth.login.model

data class LoginResponce(
    val data: Data,
    val message: String,
    val status: Boolean
)
