/*
 * Carries a new account's names, email, password and token, plus a profile picture given as file
 * name and String content.
 */
package com.torvolio.restomenu.ui.activity.auth.register.model

data class CreateCustomerRequest(
    val account_Profile_Picture_File_name: String,
    val account_Profile_Picture_File_Bytes: String,
    val account_Password: String,
    val account_Email: String,
    val account_LName: String,
    val account_FName: String,
    val Token: String
)
