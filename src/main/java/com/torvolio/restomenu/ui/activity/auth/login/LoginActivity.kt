/*
 * Drives the TV login screen, where a device signs in either by a code typed into the form or by a
 * QR code that another device scans. Both paths need a bearer token, which is read from
 * preferences or fetched from the token API. Both paths end in callLoginRequest. The QR path runs
 * in one coroutine, qrFlowJob, that loops: get a QR from the API, draw it, poll the scan API until
 * it yields a login password or times out. The flags stopAllQrFlow and isLoggingIn are shared by
 * both paths and are checked after every suspension, so a manual login or onDestroy ends the loop.
 * A failed login restarts the QR cycle only when the attempt came from a QR scan.
 */
package com.torvolio.restomenu.ui.activity.auth.login

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.torvolio.restomenu.R
import com.torvolio.restomenu.apiclient.APIclient
import com.torvolio.restomenu.apiclient.ApiService
import com.torvolio.restomenu.comman.DialogUtils
import com.torvolio.restomenu.comman.SharedPrefrence.AppPreferences
import com.torvolio.restomenu.comman.TvPopup
import com.torvolio.restomenu.comman.Utils
import com.torvolio.restomenu.comman.generateKeyStore
import com.torvolio.restomenu.databinding.ActivityLoginBinding
import com.torvolio.restomenu.ui.activity.auth.login.model.LoginDataModel
import com.torvolio.restomenu.ui.activity.auth.login.model.LoginResponse
import com.torvolio.restomenu.ui.activity.auth.login.model.ScanQrCodeApiResponse
import com.torvolio.restomenu.ui.activity.home.DashboardActivity
import com.dranorel.trail.util.PermissionHelper
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginActivity : AppCompatActivity(), PermissionHelper.PermissionCallback {

    private lateinit var binding: ActivityLoginBinding
    private var permissionHelper: PermissionHelper? = null
    @SuppressLint("StaticFieldLeak")
    lateinit var appPreferences: AppPreferences

    private var qrFlowJob: Job? = null
    /**
     * Set by button handlers, network callbacks and onDestroy, and read inside the QR loop after
     * each suspension; either flag being true makes the loop return.
     */
    @Volatile private var stopAllQrFlow = false
    @Volatile private var isLoggingIn = false

    private var currentQrCode: String? = null
    private enum class LoginSource { MANUAL, QR }
    /**
     * Starts as QR, so a failed login that the QR flow started restarts the cycle; once a manual
     * attempt is made the value stays MANUAL and the QR is not shown again on this screen.
     */
    private var lastLoginSource: LoginSource = LoginSource.QR

    /**
     * Process-wide values that outlive this activity; authToken is reloaded from preferences each
     * time startQrFlow begins.
     */
    companion object {
        var firebaseToken = ""
        var authToken = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appPreferences = AppPreferences.getInstance(this)

        permissionCaller()
        initUiClicks()
        spanText()

        // Runs in parallel with the QR flow; loginApi waits for it again if the token is still
        // blank at login time.
        lifecycleScope.launch { retrieveFirebaseToken() }

        if (Utils.isInternetAvailable(this)) {
            qrFlowJob?.cancel()
            qrFlowJob = lifecycleScope.launch { startQrFlow() }
        } else {
            TvPopup.error(this, "Internet", "Check your Internet connection.")
        }
    }

    override fun onDestroy() {
        stopQrAndScan()
        super.onDestroy()
    }

    private fun initUiClicks() {
        binding.tvCreateNewAccount.setOnClickListener {
            if (!Utils.isInternetAvailable(this)) {
                TvPopup.error(this, "Internet", "Check your Internet connection.")
                return@setOnClickListener
            }
            startActivity(Intent(Intent.ACTION_VIEW, getString(R.string.createAcLink).toUri()))
        }

        binding.mbLoginBtn.setOnClickListener {
            val enteredCode = binding.etCode.text?.toString()?.trim().orEmpty()
            if (enteredCode.isEmpty()) {
                binding.etCode.error = "please enter code"
                return@setOnClickListener
            }

            if (!Utils.isInternetAvailable(this)) {
                TvPopup.error(this, "Internet", "Check your Internet connection.")
                return@setOnClickListener
            }

            lastLoginSource = LoginSource.MANUAL
            // The QR loop is stopped before the request, so a scan finishing in the meantime
            // cannot start a second login.
            stopQrAndScan()

            val screenSize = Utils.getScreenResolution(this)
            loginApi(loginCode = enteredCode, screenSize)
        }
    }

    private fun restartQrCycleIfNeeded() {
        // DO NOT restart QR if manual login exists
        if (lastLoginSource != LoginSource.QR) return
        if (!Utils.isInternetAvailable(this)) return

        // Both flags must be cleared, or the new loop would return at its first check; the earlier
        // job is cancelled so only one loop runs.
        stopAllQrFlow = false
        isLoggingIn = false
        qrFlowJob?.cancel()

        qrFlowJob = lifecycleScope.launch {
            // Short pause before a new QR is requested after a failed login.
            delay(800)
            startQrFlow()
        }
    }

    private fun spanText() {
        val fullText = "Don’t have an account? Create new account"
        val splitText = fullText.split("?")
        if (splitText.size > 1) {
            val notNeedSpanText = splitText[0]
            val spannableStringBuilder = SpannableString(fullText)

            // With this text the part before "?" is 21 characters, so grey covers indices 0 to 22
            // (the question mark included) and the blue colour and font cover 22 to 41, starting
            // at the space.
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.GRAY),
                0,
                notNeedSpanText.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val blueColor = ContextCompat.getColor(this, R.color.blue)
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(blueColor),
                notNeedSpanText.length + 1,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableStringBuilder.setSpan(
                TypefaceSpan("kumbh_sans_regular"),
                notNeedSpanText.length + 1,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.tvCreateNewAccount.text = spannableStringBuilder
            binding.tvCreateNewAccount.movementMethod = LinkMovementMethod.getInstance()
            binding.tvCreateNewAccount.highlightColor = Color.TRANSPARENT
        }
    }

    // ---------------- QR INFINITE FLOW ----------------

    private suspend fun startQrFlow() {
        // Cleared here because stopQrAndScan may have left it true from an earlier run.
        stopAllQrFlow = false

        // A saved bearer token is reused, so the token API is only called when none is stored, or
        // when the server rejected the saved one and the QR callback dropped it.
        authToken = appPreferences.getString("bearerTokens", "")
        // Each pass yields one QR code; a timed-out code leads to a new pass and a new code, so
        // the loop only ends on a successful scan, a token error, or a stop flag.
        while (true) {
            fetchAuthTokenIfMissing()?.let { error ->
                TvPopup.error(this, "Token", error)
                return
            }

            // Checked on every pass because both flags are set from outside this loop, by a manual
            // login or by onDestroy, also while the token call was suspended, so no QR is drawn
            // after that point.
            if (stopAllQrFlow || isLoggingIn) return

            val qrCode = generateQrCodeOnce()
            // A blank or failed QR request is retried after 1.2 seconds without drawing anything.
            if (qrCode.isNullOrBlank()) {
                delay(1200)
                continue
            }

            currentQrCode = qrCode

            binding.qrcode.visibility = View.VISIBLE
            binding.qrcode.setImageBitmap(Utils.generateQRCode(qrCode))

            when (val result = scanUntilSuccessOrTimeout(qrCode)) {
                is ScanResult.Success -> {
                    if (stopAllQrFlow || isLoggingIn) return
                    lastLoginSource = LoginSource.QR
                    // This cancels qrFlowJob, the coroutine running this code; loginApi launches
                    // its own coroutine in lifecycleScope, so the login itself is not cancelled.
                    stopQrAndScan()
                    val screenSize = Utils.getScreenResolution(this)
                    loginApi(result.loginPwd, screenSize)
                    return
                }
                ScanResult.Timeout, ScanResult.Stopped -> {
                    if (stopAllQrFlow || isLoggingIn) return
                    currentQrCode = null
                }
            }
        }
    }

    /**
     * Wraps the enqueued Retrofit call so the loop can suspend on it; the callback resumes the
     * continuation with the QR string or null.
     */
    private suspend fun generateQrCodeOnce(): String? = suspendCancellableCoroutine { cont ->
        val api = APIclient.client.create(ApiService::class.java)
        val call = api.getQrCodeFromAPI("Bearer $authToken")

        // The lambda wipes the token both in memory and in preferences, so the next pass of the
        // loop fetches a new one from the token API.
        call.enqueue(GenerateQrCodeCallback(cont) {
            authToken = ""
            appPreferences.saveString("bearerTokens", "")
        })
        // The handler runs if the coroutine is cancelled while the request is pending, for example
        // through stopQrAndScan, and receives that call.
        cont.invokeOnCancellation(CancelGenerateQrCodeCall(call))
    }

    private sealed class ScanResult {
        data class Success(val loginPwd: String) : ScanResult()
        data object Timeout : ScanResult()
        data object Stopped : ScanResult()
    }

    private suspend fun scanUntilSuccessOrTimeout(qrCode: String): ScanResult {
        val api = APIclient.client.create(ApiService::class.java)
        // The bearer is captured once, so every poll for this QR code uses the token held when
        // polling began.
        val bearer = "Bearer $authToken"
        if (stopAllQrFlow || isLoggingIn) return ScanResult.Stopped

        while (true) {
            val resp = scanOnce(api, qrCode, bearer)
            if (stopAllQrFlow || isLoggingIn) return ScanResult.Stopped

            // A true status with a blank password, or a false status without a timeout message, is
            // treated as "not yet scanned" and polled again after 1.2 seconds.
            if (resp.status) {
                val pwd = resp.data?.returned_LoginPwd
                if (!pwd.isNullOrBlank()) return ScanResult.Success(pwd)
            } else {
                // The match is on lowercased text, so a message such as "Request Timed Out" ends
                // polling for this code.
                val msg = resp.message.orEmpty().lowercase()
                if (msg.contains("timed out")) return ScanResult.Timeout
            }

            delay(1200)
            if (stopAllQrFlow || isLoggingIn) return ScanResult.Stopped
        }
    }

    /**
     * Performs one scan poll as a suspending call; cancellation is forwarded to the pending call
     * just as in generateQrCodeOnce.
     */
    private suspend fun scanOnce(
        api: ApiService,
        qrCode: String,
        bearer: String
    ): ScanQrCodeApiResponse = suspendCancellableCoroutine { cont ->
        val call = api.scanQrCodeAPI(qrCode, bearer)

        call.enqueue(ScanQrCodeCallback(cont))
        cont.invokeOnCancellation(CancelScanQrCodeCall(call))
    }

    private fun stopQrAndScan() {
        // The flag is set before the job is cancelled, so code that resumes from a suspension sees
        // it and returns.
        stopAllQrFlow = true
        currentQrCode = null
        qrFlowJob?.cancel()
        qrFlowJob = null
    }

    // ---------------- TOKEN + LOGIN ----------------

    private fun loginApi(loginCode: String, screenSize: ArrayList<Int>) {
        // Only one login may be in flight at a time; the flag is cleared again on every failure
        // path.
        if (isLoggingIn) return
        isLoggingIn = true

        lifecycleScope.launch {
            // On a token error no request is made, and the QR cycle is resumed only for QR-started
            // logins.
            fetchAuthTokenIfMissing()?.let { error ->
                isLoggingIn = false
                TvPopup.error(this@LoginActivity, "Token", error)
                restartQrCycleIfNeeded()
                return@launch
            }

            // Suspends until the Firebase listener completes, so the login body does not go out
            // before that lookup has finished.
            if (firebaseToken.isBlank()) retrieveFirebaseToken()
            callLoginRequest(loginCode, screenSize)
        }
    }

    private fun callLoginRequest(loginCode: String, screenSize: ArrayList<Int>) {
        DialogUtils.showProgress(this)
        DialogUtils.mDialog?.show()

        val apiService = APIclient.client.create(ApiService::class.java)
        // The token is read from preferences, where fetchAuthTokenIfMissing stores every newly
        // fetched token.
        val bearerToken = appPreferences.getString("bearerTokens", "")

        // The screen size in inches is truncated, so 54.6 is sent as 54; width and height come
        // from the first two entries of screenSize.
        val loginRequestDto = LoginDataModel(
            passcode = loginCode,
            notification_Token = LoginActivity.firebaseToken,
            software_Version = "3",
            tv_MenuScreen_SizeInInch = Utils.getScreenInches(this).toInt(),
            tv_MenuScreen_Width = screenSize[0],
            tv_MenuScreen_height = screenSize[1]
        )

        val jsonBody = Gson().toJson(loginRequestDto)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        apiService.loginApi(jsonBody, "Bearer $bearerToken")
            .enqueue(object : Callback<LoginResponse> {
                override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                    DialogUtils.mDialog?.dismiss()
                    val body = response.body()

                    // A 2xx reply whose body has status false counts as a failure and is handled
                    // below.
                    if (response.isSuccessful && body != null && body.status) {
                        val json = Gson().toJson(body)
                        // These preference values persist the session that DashboardActivity is
                        // opened with; finish removes the login screen from the back stack.
                        appPreferences.saveString("isLogin", "true")
                        appPreferences.saveString("LOGIN_CODE", loginCode)
                        appPreferences.saveString("CUSTOMER_DATA", json)
                        appPreferences.saveString("Screen_Timezone", body.data.timezone ?: "")

                        startActivity(Intent(this@LoginActivity, DashboardActivity::class.java))
                        finish()
                        return
                    }

                    val cleanMsg = buildCleanErrorMessage(response)
                    TvPopup.error(this@LoginActivity, "Login Failed", cleanMsg)

                    isLoggingIn = false
                    restartQrCycleIfNeeded()
                }

                override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                    DialogUtils.mDialog?.dismiss()
                    val msg = when (t) {
                        is SocketTimeoutException -> "Connection timeout. Please check internet and try again."
                        is UnknownHostException -> "No internet connection. Please connect Wi-Fi."
                        else -> t.message ?: "Network error"
                    }
                    TvPopup.error(this@LoginActivity, "Login Failed", msg)
                    isLoggingIn = false
                    restartQrCycleIfNeeded()
                }
            })
    }

    /**
     * Picks a message in three steps: the body's message if non-blank, then "message" from a JSON
     * error body, then the HTTP code. For example, a 401 with error body {"message":"Invalid
     * code"} gives "Invalid code", and a 500 with an empty error body gives "Login failed (500)".
     */
    private fun buildCleanErrorMessage(response: Response<LoginResponse>): String {
        val bodyMsg = response.body()?.message?.takeIf { it.isNotBlank() }
        if (bodyMsg != null) return bodyMsg

        // Reading the error body consumes it, so it is read once here; any exception while reading
        // becomes an empty string.
        val raw = runCatching { response.errorBody()?.string() }.getOrNull().orEmpty()
        val cleaned = extractMessageFromJson(raw)
        if (!cleaned.isNullOrBlank()) return cleaned

        return "Login failed (${response.code()})"
    }

    private fun extractMessageFromJson(raw: String): String? {
        if (raw.isBlank()) return null
        return runCatching {
            val obj = JSONObject(raw)
            // With a null fallback, a missing key yields null, and text that is not JSON throws
            // inside runCatching and also yields null.
            obj.optString("message", null)
        }.getOrNull()
    }

    /**
     * Suspends until FirebaseTokenListener resumes the continuation; both callers ignore the
     * returned result and only wait for completion.
     */
    private suspend fun retrieveFirebaseToken(): TokenResult = suspendCancellableCoroutine { cont ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener(FirebaseTokenListener(cont, this))
    }

    /**
     * Asks the token API for a bearer token when none is held, and saves it; returns the error
     * when that fails, null when a token is held.
     */
    private suspend fun fetchAuthTokenIfMissing(): String? {
        if (authToken.isNotBlank()) return null
        return when (val t = callTokenApi()) {
            is TokenResult.Success -> {
                authToken = t.token
                // Saved so later launches of the screen, and callLoginRequest, use the same token.
                appPreferences.saveString("bearerTokens", authToken)
                null
            }
            is TokenResult.Failure -> t.error
        }
    }

    /**
     * The call uses execute, which blocks, so it runs on the IO dispatcher; every exception
     * becomes a Failure instead of escaping to the caller.
     */
    private suspend fun callTokenApi(): TokenResult = withContext(Dispatchers.IO) {
        try {
            // The first two entries of the returned value are sent as the token API's user name
            // and password fields.
            val credentials = generateKeyStore(this@LoginActivity)
            val apiService = APIclient.client.create(ApiService::class.java)

            val jsonObject = JSONObject().apply {
                put("userNameTKey", credentials[0])
                put("passwordTKey", credentials[1])
            }

            val jsonBody = jsonObject.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            val resp = apiService.TokenApi(jsonBody).execute()

            if (resp.isSuccessful) {
                val token = resp.body()?.token.orEmpty()
                if (token.isNotBlank()) TokenResult.Success(token)
                else TokenResult.Failure("Empty token")
            } else {
                // A non-2xx reply becomes, for example, "Token API error: 500", which the callers
                // show in a popup.
                TokenResult.Failure("Token API error: ${resp.code()}")
            }
        } catch (e: Exception) {
            TokenResult.Failure("Token exception: ${e.localizedMessage ?: "unknown"}")
        }
    }

    // permissions
    private fun permissionCaller() {
        // Notification permission exists only from API 33, so older devices request an empty list.
        val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        } else emptyArray()

        permissionHelper = PermissionHelper(
            activity = this,
            permissions = permissions,
            fragment = null,
            requestCode = 1
        )
        permissionHelper?.request(this)
    }

    /**
     * Every outcome is ignored, so login proceeds whether or not notifications are allowed.
     */
    override fun onPermissionGranted(requestCode: Int) {}
    override fun onIndividualPermissionGranted(grantedPermission: Array<String>, requestCode: Int) {}
    override fun onPermissionDenied(requestCode: Int) {}
    override fun onPermissionDeniedBySystem(requestCode: Int) {}
}
