/*
 * Holds a status flag, a message and an untyped data payload.
 */
package com.torvolio.restomenu.ui.activity.home.business.model

data class UpdateBusinessResponce(
    val data: Any,
    val message: String,
    val status: Boolean
)
