/*
 * Holds one account's name, email, password, numeric ID and profile picture file name and
 * contents.
 */
package com.torvolio.restomenu.ui.activity.auth.register.model

/**
 * As a data class, equality and copy cover all seven fields.
 */
data class PAccount(
    val account_Email: String,
    val account_FName: String,
    val account_ID: Int,
    val account_LName: String,
    val account_Password: String,
    val account_Profile_Picture_File_Bytes: String,
    val account_Profile_Picture_File_name: String
)
