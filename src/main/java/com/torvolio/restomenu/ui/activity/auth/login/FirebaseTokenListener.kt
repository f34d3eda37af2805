/*
 * Resumes the coroutine once with a TokenResult. A failed task or a null or empty token gives
 * Failure, carrying the exception's message or "Unknown error". Otherwise the token is saved to
 * LoginActivity.firebaseToken and to preferences under Constant.tokenFireBase before Success
 * resumes.
 */
package com.torvolio.restomenu.ui.activity.auth.login

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.torvolio.restomenu.comman.SharedPrefrence.Constant
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class FirebaseTokenListener(
    private val cont: CancellableContinuation<TokenResult>,
    private val activity: LoginActivity,
) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String?>) {
        if (!task.isSuccessful || task.result.isNullOrEmpty()) {
            cont.resume(
                TokenResult.Failure(
                    error = "FCM token fetch failed: ${task.exception?.localizedMessage ?: "Unknown error"}"
                )
            )
            return
        }

        val token = task.result!!
        LoginActivity.firebaseToken = token
        activity.appPreferences.saveString(Constant.tokenFireBase, token)
        cont.resume(TokenResult.Success(token))
    }
}
