package com.torvolio.restomenu.login

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dranorel.trail.util.PermissionHelper
import com.torvolio.restomenu.R
import com.torvolio.restomenu.TestSupport
import com.torvolio.restomenu.TestSupport.odd
import com.torvolio.restomenu.TestSupport.oddAnswers
import com.torvolio.restomenu.TestSupport.oddBodies
import com.torvolio.restomenu.TestSupport.oddPaths
import com.torvolio.restomenu.comman.SharedPrefrence.AppPreferences
import com.torvolio.restomenu.comman.TvPopup
import com.torvolio.restomenu.comman.Utils
import com.torvolio.restomenu.stub.BackendStub
import com.torvolio.restomenu.ui.activity.auth.SplashScreenActivity
import com.torvolio.restomenu.ui.activity.auth.login.LoginActivity
import com.torvolio.restomenu.ui.activity.auth.login.LogoutResult
import com.torvolio.restomenu.ui.activity.home.DashboardActivity
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** TV pairing and login: LoginActivity as the splash opens it on a fresh TV. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    // A stand-in of this test's own: logins and logouts change its screens, which other classes read.
    private lateinit var stub: BackendStub
    // The stand-in prints each request it answers; kept here to see what the app sent.
    private val requests = CopyOnWriteArrayList<String>()
    /**
     * Uptime of each QR scan request, used to measure the gap between polls.
     */
    private val scanTimes = CopyOnWriteArrayList<Long>()
    private val realOut: PrintStream = System.out

    @Before
    fun setUp() {
        stub = TestSupport.reset()
        // These tokens are static and outlive a test in the same JVM, so each test starts with
        // them empty.
        LoginActivity.authToken = ""
        LoginActivity.firebaseToken = ""
        // A popup left by an earlier test would swallow this test's errors, since a second one is
        // dropped while one shows.
        TvPopup.dismissIfShowing()
        // Granted as on a TV that answered once, so the only screens started are the app's own.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Autoflush keeps the real output intact while each printed request line is recorded.
        System.setOut(object : PrintStream(realOut, true) {
            override fun println(x: String?) {
                if (x != null) requests += x
                // Under Robolectric SystemClock is virtual, so these times move only when the
                // looper is advanced.
                if (x?.contains("/scan?") == true) scanTimes += SystemClock.uptimeMillis()
                super.println(x)
            }
        })
    }

    @After
    fun tearDown() {
        TestSupport.endAll()
        System.setOut(realOut)
        // Cleared again in case a test failed before clearing it itself.
        System.clearProperty("stub.qrTimeoutMs")
        stub.stop()
    }

    @Test
    fun qrApprovalLogsInAndSavesTheSession() {
        // A token kept from an earlier session that the server no longer knows is replaced.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveString("bearerTokens", "expired")
        val login = openLogin()
        val qr = login.findViewById<ImageView>(R.id.qrcode)
        // The rejected token's QR fetch waits 1200 ms before a new token is asked for.
        advanceUntil { qr.visibility == View.VISIBLE }
        // No virtual time passes while waiting here, so the first scan's time is when it was sent.
        TestSupport.waitUntil { scannedCodes().isNotEmpty() }
        assertNotNull(qr.drawable)
        // The first scan was answered "Waiting"; approving now lets the next poll log in.
        post("${stub.baseUrl()}stub/qr/approve?qrCode=${scannedCodes().first()}&screenId=1")
        advanceUntil { shadowOf(login).peekNextStartedActivity() != null }
        // Exactly two scans: the first answered while waiting, the second logging in.
        assertEquals(2, scanTimes.size)
        // Polls are at least 1200 ms apart in virtual time.
        assertTrue(scanTimes[1] - scanTimes[0] >= 1200)

        assertDashboard(login)
        val prefs = AppPreferences.getInstance(login)
        assertEquals(LoginActivity.authToken, prefs.getString("bearerTokens"))
        assertTrue(prefs.getString("bearerTokens").isNotBlank())
        assertNotEquals("expired", prefs.getString("bearerTokens"))
        assertEquals("true", prefs.getString("isLogin"))
        assertEquals("123456", prefs.getString("LOGIN_CODE"))
        assertTrue(prefs.getString("CUSTOMER_DATA").contains("Front counter"))
        assertEquals("America/Toronto", prefs.getString("Screen_Timezone"))
    }

    @Test
    fun typedCodeIsCheckedThenLogsIn() {
        val login = openLogin()
        TestSupport.waitUntil { scannedCodes().isNotEmpty() }
        val code = login.findViewById<EditText>(R.id.et_code)

        login.findViewById<View>(R.id.mb_loginBtn).performClick()
        assertEquals("please enter code", code.error?.toString())
        // Gives a background call about 0.5 s of virtual time and some real time to show up; a
        // blank code must send no login.
        repeat(5) { advance(); Thread.sleep(20) }
        assertFalse(requests.any { it.startsWith("POST /api/tv/login") })

        code.setText("000000")
        login.findViewById<View>(R.id.mb_loginBtn).performClick()
        // The stand-in's 400 has no body for Retrofit; the message comes from the error body's JSON.
        assertEquals("Login Failed" to "Invalid login code", popup())
        // A second error while this one shows is dropped.
        TvPopup.error(login, "Token", "Token API error: 500")
        assertEquals("Login Failed" to "Invalid login code", popup())
        clickOk()

        code.setText("123456")
        login.findViewById<View>(R.id.mb_loginBtn).performClick()
        advanceUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertDashboard(login)
        assertEquals("123456", AppPreferences.getInstance(login).getString("LOGIN_CODE"))
    }

    @Test
    fun createAccountOpensTheLinkInABrowser() {
        val login = openLogin()
        login.findViewById<View>(R.id.tv_createNewAccount).performClick()
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(login.getString(R.string.createAcLink), intent.dataString)
    }

    @Test
    fun utilsLoginHelpersUseTheSavedCodeAndToken() {
        val login = openLogin()
        login.findViewById<EditText>(R.id.et_code).setText("123456")
        login.findViewById<View>(R.id.mb_loginBtn).performClick()
        advanceUntil { shadowOf(login).peekNextStartedActivity() != null }
        val prefs = AppPreferences.getInstance(login)
        val token = prefs.getString("bearerTokens")
        val failure = LogoutResult.Failure(false)

        // runBlocking because the Utils login helpers suspend.
        runBlocking {
            assertTrue(Utils.refreshLoginFromSavedCode(login))
            assertEquals(LogoutResult.Success("Login successful"), Utils.loginApi(login))

            // Without a saved token loginApi falls back to LoginActivity's; refresh does not.
            prefs.saveString("bearerTokens", "")
            assertEquals(LogoutResult.Success("Login successful"), Utils.loginApi(login))
            assertFalse(Utils.refreshLoginFromSavedCode(login))
            LoginActivity.authToken = ""
            // Neither a saved nor a static token: both calls fail without a request.
            assertEquals(failure, Utils.loginApi(login))
            assertEquals(failure, Utils.logoutApi(login, 1))

            prefs.saveString("bearerTokens", token)
            // With no saved code, loginApi and refresh both fail.
            prefs.saveString("LOGIN_CODE", "")
            assertEquals(failure, Utils.loginApi(login))
            assertFalse(Utils.refreshLoginFromSavedCode(login))

            prefs.saveString("LOGIN_CODE", "123456")
            assertEquals(LogoutResult.Success("Screen logged out"), Utils.logoutApi(login, 1))
            // The logout gave the screen a new code, so the saved one no longer logs in.
            assertFalse(Utils.refreshLoginFromSavedCode(login))
            // An unknown screen id fails the logout.
            assertEquals(failure, Utils.logoutApi(login, 99))
        }
    }

    @Test
    fun timedOutQrIsReplacedByANewOne() {
        val login = openLogin()
        val qr = login.findViewById<ImageView>(R.id.qrcode)
        TestSupport.waitUntil { scannedCodes().isNotEmpty() }
        val first = scannedCodes().first()
        val firstImage = qr.drawable

        // A 0 ms QR timeout ends the current code, so the loop must fetch and show a new one.
        System.setProperty("stub.qrTimeoutMs", "0")
        advanceUntil { scannedCodes().any { it != first } }
        System.clearProperty("stub.qrTimeoutMs")
        // A new drawable object, not the first one redrawn.
        assertNotSame(firstImage, qr.drawable)
        assertEquals(View.VISIBLE, qr.visibility)
    }

    @Test
    fun qrAnswerWithoutAUsableCodeIsFetchedAgain() {
        odd(
            "/api/token" to (200 to """{"token":"t1"}"""),
            "/api/tv/qrcode" to (200 to """{"status":false,"message":"Busy","data":{"code":"c1"}}""")
        )
        val qr = openLogin().findViewById<ImageView>(R.id.qrcode)
        fun fetches() = oddPaths.count { it == "/api/tv/qrcode" }
        // Status false, then a blank code: neither is shown, and the QR is asked for again.
        advanceUntil { fetches() == 2 }
        // Then a blank code with status true, which must also be refused and fetched again.
        oddAnswers["/api/tv/qrcode"] = 200 to """{"status":true,"message":"ok","data":{"code":""}}"""
        advanceUntil { fetches() == 4 }
        assertNotEquals(View.VISIBLE, qr.visibility)
        // No scan polling starts without a usable code.
        assertFalse(oddPaths.contains("/api/tv/qrcode/scan"))

        oddAnswers["/api/tv/qrcode"] = 200 to """{"status":true,"message":"ok","data":{"code":"c2"}}"""
        advanceUntil { oddPaths.contains("/api/tv/qrcode/scan") }
        assertEquals(View.VISIBLE, qr.visibility)
    }

    @Test
    fun tokenFailureShowsTheTokenPopup() {
        // The token request fails with 500 and an empty body.
        odd("/api/token" to (500 to ""))
        val login = openLogin()
        assertEquals("Token" to "Token API error: 500", popup())
        assertNotEquals(View.VISIBLE, login.findViewById<View>(R.id.qrcode).visibility)
        clickOk()

        // A typed code asks for a token again, and sends no login when that fails too.
        login.findViewById<EditText>(R.id.et_code).setText("123456")
        login.findViewById<View>(R.id.mb_loginBtn).performClick()
        assertEquals("Token" to "Token API error: 500", popup())
        // A failed token stops the typed login before it is sent.
        assertFalse(oddPaths.contains("/api/tv/login"))
    }

    @Test
    fun loginFailureMessageComesFromTheBodyElseTheCode() {
        odd(
            "/api/token" to (200 to """{"token":"t1"}"""),
            "/api/tv/login" to (200 to """{"status":false,"message":"Screen disabled"}""")
        )
        val login = openLogin()
        login.findViewById<EditText>(R.id.et_code).setText("123456")
        login.findViewById<View>(R.id.mb_loginBtn).performClick()
        assertEquals("Login Failed" to "Screen disabled", popup())
        clickOk()
        // The request carries the typed code and the screen's width and height, each in its place.
        val sent = JsonParser.parseString(oddBodies[oddPaths.indexOf("/api/tv/login")]).asJsonObject
        val size = Utils.getScreenResolution(login)
        // Width and height differ here, so fields sent in swapped places would fail the checks
        // below.
        assertNotEquals(size[0], size[1])
        assertEquals("123456", sent["passcode"].asString)
        assertEquals(size[0], sent["tv_MenuScreen_Width"].asInt)
        assertEquals(size[1], sent["tv_MenuScreen_height"].asInt)

        // A non-JSON body leaves no message, so the popup falls back to the HTTP code.
        oddAnswers["/api/tv/login"] = 502 to "<html>Bad gateway</html>"
        login.findViewById<View>(R.id.mb_loginBtn).performClick()
        assertEquals("Login Failed" to "Login failed (502)", popup())
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }

    @Test
    fun interruptedPermissionRequestIsNotReportedAsGranted() {
        val login = openLogin()
        val answers = mutableListOf<String>()
        val helper = PermissionHelper(activity = login, fragment = null, permissions = arrayOf(Manifest.permission.CAMERA), requestCode = 1)
        helper.request(object : PermissionHelper.PermissionCallback {
            override fun onPermissionGranted(requestCode: Int) { answers += "granted" }
            override fun onPermissionDenied(requestCode: Int) { answers += "denied" }
            override fun onPermissionDeniedBySystem(requestCode: Int) { answers += "denied by system" }
            override fun onIndividualPermissionGranted(grantedPermission: Array<String>, requestCode: Int) {}
        })
        // The host was recreated during the dialog: empty results.
        helper.onRequestPermissionsResult(1, emptyArray(), IntArray(0))
        assertEquals(listOf("denied"), answers)
    }

    /** The launcher's way in: the splash, 4 s, then the screen it starts. */
    private fun openLogin(): LoginActivity {
        val splash = TestSupport.build(SplashScreenActivity::class.java).get()
        // The splash waits 4 s before starting the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        return TestSupport.start(LoginActivity::class.java, shadowOf(splash).nextStartedActivity).get()
    }

    private fun assertDashboard(login: LoginActivity) {
        assertEquals(DashboardActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(login.isFinishing)
    }

    /** Codes of the QR scans the stand-in answered, in order. */
    private fun scannedCodes(): List<String> =
        requests.mapNotNull { Regex("""scan\?qrCode=(\w+)""").find(it)?.groupValues?.get(1) }

    private fun advance() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Moves the clock on in 100 ms steps (the QR loop's delays) until the condition holds. */
    private fun advanceUntil(condition: () -> Boolean) = TestSupport.waitUntil { advance(); condition() }

    /** Title and message of the TvPopup once it shows. */
    private fun popup(): Pair<String, String> {
        var dialog: AlertDialog? = null
        // The popup may appear only after a background call returns, so keep advancing until it
        // shows.
        advanceUntil {
            dialog = ShadowDialog.getLatestDialog() as? AlertDialog
            dialog?.isShowing == true
        }
        val d = dialog!!
        return d.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString() to
            d.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    private fun clickOk() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idle so the button's dismissal, posted through the dialog's handler, runs.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun post(url: String) {
        val c = URL(url).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        // Only a 200 shows the approval was accepted before the next poll.
        assertEquals(200, c.responseCode)
    }
}
