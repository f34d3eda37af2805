/*
 * Gathers app-wide helpers: input checks, date formatting, device, app and network info, media and
 * QR image work, plus three suspend routines that talk to the backend. The network routines move
 * to Dispatchers.IO and read the passcode and bearer token from AppPreferences. They measure the
 * screen with getScreenResolution and getScreenInches, send a JSON body through a blocking
 * call.execute(), and reduce the outcome to a LogoutResult or a Boolean. Successful logins write
 * "isLogin" and "CUSTOMER_DATA" back to the same preferences, so those keys are shared state read
 * elsewhere. ScreenJsBridge hands the same screen measurements to JavaScript in a WebView.
 */
package com.torvolio.restomenu.comman

import android.app.AlertDialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings
import android.webkit.JavascriptInterface
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher

import com.google.firebase.installations.FirebaseInstallations
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.torvolio.restomenu.apiclient.APIclient
import com.torvolio.restomenu.apiclient.ApiService
import com.torvolio.restomenu.comman.SharedPrefrence.AppPreferences
import com.torvolio.restomenu.comman.SharedPrefrence.Constant
import com.torvolio.restomenu.ui.activity.auth.login.LoginActivity
import com.torvolio.restomenu.ui.activity.auth.login.LogoutResult
import com.torvolio.restomenu.ui.activity.auth.login.model.LoginDataModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.sqrt

object Utils {

    /**
     * Whitespace-only text counts as empty, so "   " and null both give true, while " a " gives
     * false.
     */
    fun isEmpty(str: String?): Boolean = str == null || str.isBlank()

    /**
     * Uses Kotlin structural equality, so two nulls are equal and the comparison is
     * case-sensitive.
     */
    fun isCompare(str1: String?, str2: String?): Boolean = str1 == str2

    /**
     * Input must carry milliseconds, such as yyyy-MM-ddTHH:mm:ss.SSS, and it becomes "dd MMM yyyy"
     * with the month name in the default locale. Text after the milliseconds, such as a zone
     * suffix, is ignored by parse. Input without milliseconds throws and is returned unchanged.
     */
    fun formatDate(originalDate: String): String {
        // Both formatters are built on every call, so concurrent callers never share a
        // SimpleDateFormat instance.
        val originalFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
        val targetFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

        return try {
            val date: Date? = originalFormat.parse(originalDate)
            date?.let { targetFormat.format(it) } ?: originalDate
        } catch (e: Exception) {
            originalDate
        }
    }

    fun isEmailFormat(str: String): Boolean {
        val emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}"
        return str.matches(emailPattern.toRegex())
    }

    fun isMobileNumberFormat(str: String): Boolean {
        // Accepts exactly ten digits. The lookahead turns away any number starting with 012345, so
        // "0123456789" fails and "9876543210" passes.
        val mobilePattern = "(?!012345)\\d{10}"
        return str.matches(mobilePattern.toRegex())
    }

    /**
     * Reads the first locale of the current configuration. Country is an empty string when that
     * locale has no region.
     */
    fun getDeviceCountry(context: Context): String =
        context.resources.configuration.locales.get(0).country

    fun getDeviceLanguage(context: Context): String =
        context.resources.configuration.locales.get(0).language

    /**
     * Callers always get text: "Unknown" covers both a null versionName and a failed package
     * lookup.
     */
    fun getAppVersionName(context: Context): String = try {
        context.packageManager
            .getPackageInfo(context.packageName, 0)
            .versionName ?: "Unknown"
    } catch (_: Exception) {
        "Unknown"
    }

    /**
     * API 33 and above need the PackageInfoFlags overload. From API 28 longVersionCode is read,
     * and older releases widen the int versionCode. A failed lookup yields -1.
     */
    fun getAppVersionCode(context: Context): Long = try {
        val pm = context.packageManager
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pm.getPackageInfo(
                context.packageName,
                PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            pm.getPackageInfo(context.packageName, 0)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
    } catch (_: Exception) {
        -1L
    }

    /**
     * Needs a context that can host a dialog window and start an activity directly, such as an
     * Activity. The dialog is dismissed before the settings screen opens.
     */
    fun showBatteryOptimizationDialog(context: Context) {
        AlertDialog.Builder(context).apply {
            setTitle("Battery Optimization")
            setMessage(
                "To ensure timely delivery of notifications, please disable battery optimization for this app."
            )
            setPositiveButton("Go to Settings") { dialog, _ ->
                dialog.dismiss()
                val intent =
                    Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                context.startActivity(intent)
            }
            setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            show()
        }
    }

    // Reports "1" when no installation id can be obtained
    fun installationId(response: (String) -> Unit) {
        // The result arrives later through the Task listeners, not as a return value, and exactly
        // one of the two listeners fires.
        FirebaseInstallations.getInstance().id
            .addOnSuccessListener {
                response(it ?: "1")
            }
            .addOnFailureListener {
                response("1")
            }
    }

    /**
     * Only the transport type is checked, so any active Wi-Fi, cellular or Ethernet link counts
     * even if it cannot reach the internet. A network with only other transports gives false.
     */
    fun isInternetAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false

        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    /**
     * Always uses the long duration.
     */
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    // Prefers the saved token, falling back to the one held by LoginActivity
    private fun getBearerTokenSafe(prefs: AppPreferences): String {
        // A blank saved value falls through to LoginActivity.authToken, which can itself be blank.
        // Callers trim the result and reject blanks.
        val token = prefs.getString("bearerTokens", "")
        return if (token.isNotBlank()) token else LoginActivity.authToken
    }

    /**
     * Every path ends in a LogoutResult. Failure(false) covers a missing token, an HTTP error, a
     * body status that is false or null, and any exception. Success carries the server message, or
     * "" when it is null.
     */
    suspend fun logoutApi(context: Context, screenId: Int): LogoutResult = withContext(Dispatchers.IO) {
        try {
            val prefs = AppPreferences.getInstance(context)
            val apiService = APIclient.client.create(ApiService::class.java)
            val bearerToken = getBearerTokenSafe(prefs).trim()
            if (bearerToken.isBlank()) {
                return@withContext LogoutResult.Failure(false)
            }
            val call = apiService.logoutScreenApi(screenId, "Bearer $bearerToken")
            // execute() blocks the thread, which the IO dispatcher above allows.
            val res = call.execute()

            // Success needs both a 2xx response and a body whose status is true.
            if (res.isSuccessful && res.body()?.status == true) {
                val data = res.body()
                return@withContext LogoutResult.Success(data?.message ?: "")
            }
            LogoutResult.Failure(false)
        } catch (e: Exception) {
            L.e("logoutApi", e.message ?: "error", e)
            LogoutResult.Failure(false)
        }
    }

    /**
     * Checks run in order: saved passcode, bearer token, then notification token. The body then
     * gets the current screen size and is posted with the bearer header.
     */
    suspend fun loginApi(context: Context): LogoutResult = withContext(Dispatchers.IO) {
        try {
            val prefs = AppPreferences.getInstance(context)
            val size = getScreenResolution(context)
            val passcode = prefs.getString("LOGIN_CODE", "").trim()

            if (passcode.isBlank()) {
                return@withContext LogoutResult.Failure(false)
            }

            val bearerToken = getBearerTokenSafe(prefs).trim()
            if (bearerToken.isBlank()) {
                return@withContext LogoutResult.Failure(false)
            }

            // The in-memory token held by LoginActivity wins, and the stored
            // Constant.tokenFireBase value is used only when it is blank.
            val firebaseToken = LoginActivity.firebaseToken.ifBlank {
                prefs.getString(Constant.tokenFireBase, "")
            }

            // toInt truncates the diagonal, so a 42.9 inch screen is sent as 42. software_Version
            // is a fixed value.
            val bodyModel = LoginDataModel(
                passcode = passcode,
                notification_Token = firebaseToken,
                software_Version = "3",
                tv_MenuScreen_SizeInInch = getScreenInches(context).toInt(),
                tv_MenuScreen_Width = size[0],
                tv_MenuScreen_height = size[1]
            )

            val requestJson = Gson().toJson(bodyModel)
            val reqBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            val apiService = APIclient.client.create(ApiService::class.java)
            val res = apiService.loginApi(reqBody, "Bearer $bearerToken").execute()

            // The status check on this line already proves body() is non-null, so the !! below
            // cannot throw.
            if (res.isSuccessful && res.body()?.status == true) {
                val data = res.body()!!

                // Storing the passcode and customer data after success is what lets
                // refreshLoginFromSavedCode log in again later without user input.
                prefs.saveString("isLogin", "true")
                prefs.saveString("LOGIN_CODE", passcode)
                prefs.saveString("CUSTOMER_DATA", Gson().toJson(data))

                return@withContext LogoutResult.Success(data.message ?: "")
            }

            LogoutResult.Failure(false)
        } catch (e: Exception) {
            L.e("loginApi", e.message ?: "error", e)
            LogoutResult.Failure(false)
        }
    }

    /**
     * Converts pixels to dp. For example, 1920x1080 px at density 2.0 gives [960, 540]. A zero or
     * negative density is treated as 1 to avoid dividing by zero. Index 0 holds the width and
     * index 1 the height.
     */
    fun getScreenResolution(context: Context): ArrayList<Int> {
        val metrics = context.resources.displayMetrics
        val dpr = if (metrics.density > 0f) metrics.density else 1f
        val widthDp = (metrics.widthPixels / dpr).toInt()
        val heightDp = (metrics.heightPixels / dpr).toInt()
        return arrayListOf(widthDp, heightDp)
    }

    /**
     * Computes the physical diagonal from per-axis dpi. For example, 1920/160 = 12 and 1080/160 =
     * 6.75, so sqrt(144 + 45.5625) ≈ 13.77 inches.
     */
    fun getScreenInches(context: Context): Double {
        val dm = context.resources.displayMetrics
        val widthInches = dm.widthPixels / dm.xdpi
        val heightInches = dm.heightPixels / dm.ydpi
        return sqrt((widthInches * widthInches + heightInches * heightInches).toDouble())
    }

    class ScreenJsBridge(private val context: Context) {

        @JavascriptInterface
        fun getScreenInches(): Double = Utils.getScreenInches(context)

        @JavascriptInterface
        fun getScreenWidthDp(): Int = getScreenResolution(context)[0]

        @JavascriptInterface
        fun getScreenHeightDp(): Int = getScreenResolution(context)[1]
    }

    fun getFileName(uri: Uri, contentResolver: ContentResolver): String? {
        var fileName: String? = null

        if (uri.scheme == "content") {
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    fileName =
                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
        }

        if (fileName == null) {
            fileName = uri.lastPathSegment?.split("/")?.lastOrNull()
        }

        return fileName
    }

    /**
     * Loads the whole stream into memory. Returns null when the provider gives no stream or
     * throws, such as for a missing file or a denied permission.
     */
    fun uriToByteArray(uri: Uri, contentResolver: ContentResolver): ByteArray? = try {
        contentResolver.openInputStream(uri)?.use { it.readBytes() }
    } catch (_: Exception) {
        null
    }

    /**
     * Unlike loginApi, this reads the bearer token only from the "bearerTokens" preference, with
     * no LoginActivity fallback, and reports a Boolean. It does not rewrite LOGIN_CODE.
     */
    suspend fun refreshLoginFromSavedCode(context: Context): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val prefs = AppPreferences.getInstance(context)
                val passcode = prefs.getString("LOGIN_CODE", "").trim()

                if (passcode.isBlank()) {
                    L.e("ReLogin", "LOGIN_CODE is blank")
                    return@withContext false
                }

                val bearerToken = prefs.getString("bearerTokens", "").trim()

                if (bearerToken.isBlank()) {
                    L.e("ReLogin", "Bearer token is blank")
                    return@withContext false
                }

                val res = getScreenResolution(context)
                val inches = getScreenInches(context).toInt()

                val firebaseToken = LoginActivity.firebaseToken.ifBlank {
                    prefs.getString(Constant.tokenFireBase, "")
                }

                val bodyModel = LoginDataModel(
                    passcode = passcode,
                    notification_Token = firebaseToken,
                    software_Version = "3",
                    tv_MenuScreen_SizeInInch = inches,
                    tv_MenuScreen_Width = res[0],
                    tv_MenuScreen_height = res[1]
                )

                val requestJson = Gson().toJson(bodyModel)

                // Only the first 12 characters and the length of each token are logged.
                L.e(
                    "ReLogin",
                    "Bearer(Preview) = ${bearerToken.take(12)}... len=${bearerToken.length}"
                )
                L.e(
                    "ReLogin",
                    "firebaseToken(Preview) = ${bodyModel.notification_Token.take(12)}... len=${bodyModel.notification_Token.length}"
                )
                L.e(
                    "ReLogin",
                    "screen = ${res[0]}x${res[1]} inch=$inches passcodeLen=${passcode.length}"
                )

                val reqBody = requestJson.toRequestBody(
                    "application/json; charset=utf-8".toMediaTypeOrNull()
                )

                val apiService = APIclient.client.create(ApiService::class.java)
                val call = apiService.loginApi(reqBody, "Bearer $bearerToken")

                val httpRes = call.execute()

                val code = httpRes.code()
                val msg = httpRes.message()

                L.e("ReLogin", "HTTP code=$code msg=$msg success=${httpRes.isSuccessful}")

                if (!httpRes.isSuccessful) {
                    // runCatching keeps a failed error-body read from reaching the outer catch and
                    // turning the result into an exception path.
                    val err = runCatching { httpRes.errorBody()?.string() }.getOrNull()
                    L.e("ReLogin", "ErrorBody = ${err ?: "null"}")
                }

                val body = httpRes.body()
                L.e("ReLogin", "ResponseBody = ${Gson().toJson(body)}")

                L.e(
                    "ReLogin",
                    "HTTP ${httpRes.code()} success=${httpRes.isSuccessful}"
                )
                L.e(
                    "ReLogin",
                    "Body = ${Gson().toJson(httpRes.body())}"
                )
                L.e(
                    "ReLogin",
                    "ErrorBody = ${httpRes.errorBody()?.string()}"
                )

                // The success rule matches loginApi: a 2xx response plus a body status of true.
                if (httpRes.isSuccessful && body?.status == true) {
                    prefs.saveString("CUSTOMER_DATA", Gson().toJson(body))
                    prefs.saveString("isLogin", "true")

                    // Drop the cached playlist so it is fetched again
                    prefs.saveString("LAST_PLAYLIST_JSON", "")
                    prefs.saveString("LAST_PLAYLIST_TYPE", "")
                    // Stores the refresh moment as epoch milliseconds in text form.
                    prefs.saveString("LAST_REFRESH_AT", System.currentTimeMillis().toString())

                    return@withContext true
                }

                false
            } catch (e: Exception) {
                L.e("ReLogin", "Exception: ${e.message ?: "failed"}", e)
                false
            }
        }
    }

    /**
     * On API 29 and above the image goes under Pictures with IS_PENDING set to 1, so other apps
     * cannot see a half-written file. Older releases insert the row directly. Returns null when
     * the insert fails or anything throws.
     */
    fun saveBitmapToGallery(
        context: Context,
        bitmap: Bitmap,
        fileName: String,
        mimeType: String = "image/jpeg"
    ): Uri? {
        try {
            val resolver = context.contentResolver

            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, mimeType)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES
                    )
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
            }

            val uri = resolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            ) ?: return null

            resolver.openOutputStream(uri)?.use { out: OutputStream ->
                val format = if (mimeType.contains("png", true)) {
                    Bitmap.CompressFormat.PNG
                } else {
                    Bitmap.CompressFormat.JPEG
                }

                bitmap.compress(format, 95, out)
                out.flush()
            }

            // Make the finished image visible to other apps
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.clear()
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(uri, contentValues, null, null)
            }

            return uri
        } catch (e: Exception) {
            L.e("saveBitmapToGallery", e.message ?: "failed", e)
            return null
        }
    }

    fun openGallery(galleryLauncher: ActivityResultLauncher<String>) {
        // The string is a MIME filter, so the picker offers only images. The chosen Uri comes back
        // through the launcher's registered callback.
        galleryLauncher.launch("image/*")
    }

    /**
     * width and height set both the QR matrix size and the bitmap size. The default gives 500 ×
     * 500 = 250,000 setPixel calls. RGB_565 has no alpha channel. Returns null when encoding fails
     * or the arguments are rejected.
     */
    fun generateQRCode(data: String, width: Int = 500, height: Int = 500): Bitmap? {
        return try {
            val writer = MultiFormatWriter()
            // ZXing scales the code to fill the requested size, including its quiet-zone margin.
            val bitMatrix: BitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, width, height)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

            // x walks columns and y walks rows, matching BitMatrix.get(x, y) and
            // Bitmap.setPixel(x, y) so the image is not transposed.
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
            bitmap
        } catch (e: Exception) {
            null
        }
    }
}
