/*
 * Holds one screen's record: its ids, login code, status text, active flag and added date, with
 * several fields typed Any so they accept any value.
 */
package com.torvolio.restomenu.ui.activity.home.business.model

data class SData(
    val busines_ID: Int,
    val device_OS: Any,
    val personal_ID: Int,
    val screen_Active: Boolean,
    val screen_Added_date: String,
    val screen_ID: Int,
    val screen_IPAddress: Any,
    val screen_Login_Code: String,
    val screen_Number: Int,
    val screen_Play_Date: Any,
    val screen_Size: Any,
    val screen_Status: String,
    val screen_Token: Any,
    val software_ID: Int
)
