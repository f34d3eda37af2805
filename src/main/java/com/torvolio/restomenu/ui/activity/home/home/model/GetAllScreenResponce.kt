/*
 * Wraps a list of UData with a message and a boolean status.
 */
package com.torvolio.restomenu.ui.activity.home.home.model

data class GetAllScreenResponce(
    val data: List<UData>,
    val message: String,
    val status: Boolean
)
