/*
 * Carries a status flag, a message and an SData payload.
 */
package com.torvolio.restomenu.ui.activity.home.business.model

data class AddScreenResponce(
    val data: SData,
    val message: String,
    val status: Boolean
)
