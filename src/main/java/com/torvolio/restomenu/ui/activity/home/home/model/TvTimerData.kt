/*
 * Groups a table number, a user and a date, each kept as a string.
 */
package com.torvolio.restomenu.ui.activity.home.home.model

data class TvTimerData(
    val tableNo: String,
    val user: String,
    val date: String
)
