/*
 * Pairs a software ID with a business ID, both held as strings.
 */
package com.torvolio.restomenu.ui.activity.auth.register.model

data class AddScreen(
    val software_ID: String,
    val busines_ID: String
)
