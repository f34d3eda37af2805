/*
 * A callable that cancels the wrapped QR-scan call whenever it is invoked and ignores the
 * throwable passed to it.
 */
package com.torvolio.restomenu.ui.activity.auth.login

import com.torvolio.restomenu.ui.activity.auth.login.model.ScanQrCodeApiResponse
import retrofit2.Call

internal class CancelScanQrCodeCall(
    private val call: Call<ScanQrCodeApiResponse>
) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        call.cancel()
    }
}
