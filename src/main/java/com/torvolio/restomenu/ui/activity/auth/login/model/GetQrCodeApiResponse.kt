/*
 * Holds a QR-code reply: status flag, message and QrData payload, all defaulted.
 */
package com.torvolio.restomenu.ui.activity.auth.login.model

data class GetQrCodeApiResponse(
    val status: Boolean = false,
    val message: String = "",
    val data: QrData = QrData(),
)
