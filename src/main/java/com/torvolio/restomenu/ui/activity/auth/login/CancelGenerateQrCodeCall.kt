/*
 * A callable that cancels the wrapped QR-generation call whenever it is invoked and ignores the
 * throwable passed to it.
 */
package com.torvolio.restomenu.ui.activity.auth.login

import com.torvolio.restomenu.ui.activity.auth.login.model.GetQrCodeApiResponse
import retrofit2.Call

internal class CancelGenerateQrCodeCall(
    private val call: Call<GetQrCodeApiResponse>
) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        call.cancel()
    }
}
