/*
 * Carries one returned_LoginPwd string, which stays empty when the key is absent.
 */
package com.torvolio.restomenu.ui.activity.auth.login.model

data class ScanQrData(
    val returned_LoginPwd: String = ""
)
