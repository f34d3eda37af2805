/*
 * Wraps a register result as a status flag, a message and a Data payload.
 */
package com.torvolio.restomenu.ui.activity.auth.register.model

data class RegisterResponce(
    val data: Data,
    val message: String,
    val status: Boolean


)
