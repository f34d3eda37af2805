/*
 * Pairs a businesss value typed only as Any with one userPAccount.
 */
package com.torvolio.restomenu.ui.activity.auth.adminlogin.model

data class ClientData(
    val businesss: Any,
    val pAccount: userPAccount
)
