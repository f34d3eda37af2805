package com.torvolio.restomenu.ui.activity.auth.login

import com.torvolio.restomenu.ui.activity.auth.login.model.GetQrCodeApiResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Resumes the continuation exactly once, with the code string or null. A 401 reply (the bearer
 * token was rejected) first calls onRejected.
 */
class GenerateQrCodeCallback internal constructor(
    private val cont: CancellableContinuation<String?>,
    private val onRejected: () -> Unit = {}
) : Callback<GetQrCodeApiResponse> {
    override fun onResponse(
        call: Call<GetQrCodeApiResponse>,
        response: Response<GetQrCodeApiResponse>
    ) {
        val body = response.body()
        if (response.code() == 401) onRejected()
        // A non-2xx reply, a missing body or status false all give null.
        if (!response.isSuccessful || body == null || !body.status) {
            cont.resume(null)
            return
        }
        // A blank code is also returned as null.
        cont.resume(body.data.code.ifBlank { null })
    }
    override fun onFailure(call: Call<GetQrCodeApiResponse>, t: Throwable) {
        cont.resume(null)
    }
}
