/*
 * Wraps one DData with a message text and a boolean status flag.
 */
package com.torvolio.restomenu.ui.activity.home.home.model

data class GenerateNewCodeResponce(
    val data: DData,
    val message: String,
    val status: Boolean
)
