/*
 * Holds an account's ID, email, first and last name, and its profile picture's file name and bytes
 * as a String.
 */
package com.torvolio.restomenu.ui.activity.auth.adminlogin.model

data class userPAccount(
    val account_Email: String,
    val account_FName: String,
    val account_ID: Int,
    val account_LName: String,
    val account_Profile_Picture_File_Bytes: String,
    val account_Profile_Picture_File_name: String
)
