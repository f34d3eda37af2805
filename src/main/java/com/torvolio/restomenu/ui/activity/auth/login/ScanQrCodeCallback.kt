/*
 * Resumes the continuation exactly once with a ScanQrCodeApiResponse and never with an exception.
 * A non-2xx reply or a missing body gives a built response carrying false, "scan failed" and null.
 * A transport failure gives the same shape with "scan error". Otherwise the server's body is
 * passed on unchanged, even if its own status is false.
 */
package com.torvolio.restomenu.ui.activity.auth.login

import com.torvolio.restomenu.ui.activity.auth.login.model.ScanQrCodeApiResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ScanQrCodeCallback internal constructor(
    private val cont: CancellableContinuation<ScanQrCodeApiResponse>
) : Callback<ScanQrCodeApiResponse> {
    override fun onResponse(
        call: Call<ScanQrCodeApiResponse>,
        response: Response<ScanQrCodeApiResponse>
    ) {
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            cont.resume(
                ScanQrCodeApiResponse(
                    false,
                    "scan failed",
                    null
                )
            )
            return
        }
        cont.resume(body)
    }

    override fun onFailure(call: Call<ScanQrCodeApiResponse>, t: Throwable) {
        cont.resume(
            ScanQrCodeApiResponse(
                false,
                "scan error",
                null
            )
        )
    }
}
