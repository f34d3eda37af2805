/*
 * Bundles a ClientData payload with a message string and a boolean status flag.
 */
package com.torvolio.restomenu.ui.activity.auth.adminlogin.model

data class AdminLoginResponce(
    val data: ClientData,
    val message: String,
    val status: Boolean
)
