/*
 * Wraps a status flag, a message and an optional ScanQrData payload that callers must null-check.
 */
package com.torvolio.restomenu.ui.activity.auth.login.model

data class ScanQrCodeApiResponse(
    val status: Boolean = false,
    val message: String = "",
    val data: ScanQrData? = null
)
