/*
 * Holds a single code string, which stays empty when the key is absent.
 */
package com.torvolio.restomenu.ui.activity.auth.login.model

data class QrData(
    val code: String = ""
)
