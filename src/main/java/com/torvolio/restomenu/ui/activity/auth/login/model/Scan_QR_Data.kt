/*
 * Immutable data class carrying a single string field, returned_LoginPwd.
 */
package com.torvolio.restomenu.ui.activity.auth.login.model

data class Scan_QR_Data(
    val returned_LoginPwd: String
)
