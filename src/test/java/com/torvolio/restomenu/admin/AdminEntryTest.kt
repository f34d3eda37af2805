/*
 * Drives the admin side of the app's entry through real clicks: MainActivity's two buttons, admin
 * login and account registration, all answered by the BackendStub that TestSupport.reset starts
 * fresh for each test. Each test reaches its screen the way a user would, through adminLogin or
 * register, which build the next activity from the intent the previous one started. Outcomes are
 * read from field errors, toasts, dialogs, started intents and the saved AppPreferences values.
 * TestSupport.odd switches the app to a server that returns chosen answers, and offline() removes
 * the active network so the app's connectivity check fails.
 */
package com.torvolio.restomenu.admin

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.torvolio.restomenu.R
import com.torvolio.restomenu.TestSupport
import com.torvolio.restomenu.comman.SharedPrefrence.AppPreferences
import com.torvolio.restomenu.ui.MainActivity
import com.torvolio.restomenu.ui.activity.auth.adminlogin.AdminLoginActivity
import com.torvolio.restomenu.ui.activity.auth.login.LoginActivity
import com.torvolio.restomenu.ui.activity.auth.register.RegisterActivity
import com.torvolio.restomenu.ui.activity.auth.register.model.RegisterResponce
import com.torvolio.restomenu.ui.activity.home.business.BusinessActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Base64

/** The admin entry: MainActivity's choice, admin login and registration, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AdminEntryTest {
    /**
     * Each test class instance gets the Robolectric application of its own test.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, because TestSupport.reset clears AppPreferences' cached
     * instance; fetching it on each use reads the preferences of the running test.
     */
    private val prefs get() = AppPreferences.getInstance(app)

    // The seed account's own picture: a small PNG.
    private val png = Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mPQiDqBFTEMLQkAFKhSgeoBy7EAAAAASUVORK5CYII=")

    @Before
    fun setUp() {
        TestSupport.reset()
    }

    @After
    fun tearDown() = TestSupport.endAll()

    /** Builds the activity the given one started last, with the Intent it was started with. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T =
        TestSupport.start(type, shadowOf(from).nextStartedActivity).get()

    /**
     * TestSupport.start asserts that the intent names AdminLoginActivity before building it, so a
     * wrong route fails here.
     */
    private fun adminLogin(): AdminLoginActivity {
        val main = TestSupport.build(MainActivity::class.java).get()
        main.findViewById<View>(R.id.mb_adminPanelBtn).performClick()
        return next(main, AdminLoginActivity::class.java)
    }

    private fun register(): RegisterActivity {
        val admin = adminLogin()
        // Tapping this layout on the login screen is what opens registration.
        admin.binding.llLayout.performClick()
        return next(admin, RegisterActivity::class.java)
    }

    private fun offline() {
        // With no active network info, the app's connectivity check fails before any request is
        // made, which is why the offline cases below need no waitUntil.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
    }

    @Test
    fun mainActivityOpensTvLoginAndAdminPanel() {
        val main = TestSupport.build(MainActivity::class.java).get()
        main.findViewById<View>(R.id.mb_tvCodeBtn).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.findViewById<View>(R.id.mb_adminPanelBtn).performClick()
        assertEquals(AdminLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun adminLoginSavesSessionAndOpensBusinesses() {
        val admin = adminLogin()
        admin.binding.etEmail.setText("admin@restomenu.test")
        admin.binding.etPassword.setText("admin123")
        admin.binding.mbLoginBtn.performClick()
        // The login is answered asynchronously, so the test steps the main looper until the screen
        // finishes.
        TestSupport.waitUntil { admin.isFinishing }

        // The session flag is stored as the string "true".
        assertEquals("true", prefs.getString("isLogin"))
        val business = next(admin, BusinessActivity::class.java)
        assertEquals("Alex", business.findViewById<TextView>(R.id.tv_userName).text.toString())
    }

    @Test
    fun adminLoginRefusesEmptyFieldsWrongPasswordAndOffline() {
        val admin = adminLogin()
        with(admin.binding) {
            // With both fields empty, only the email error is expected at first, because email is
            // checked before the password.
            mbLoginBtn.performClick()
            assertEquals("please enter email address", etEmail.error)
            etEmail.setText("admin@restomenu.test")
            mbLoginBtn.performClick()
            assertEquals("please enter password", etPassword.error)
            // Nothing was sent: no progress dialog came up.
            assertNull(ShadowDialog.getLatestDialog())

            etPassword.setText("wrong")
            mbLoginBtn.performClick()
            // The server's refusal comes back as a toast. The two checks below show that no screen
            // was started and that isLogin still reads as an empty string.
            TestSupport.waitUntil { ShadowToast.showedToast("Invalid email or password") }
            assertNull(shadowOf(admin).nextStartedActivity)
            assertEquals("", prefs.getString("isLogin"))
            // A refusal given as 200 with status false: the body's message.
            TestSupport.odd("/api/accounts/login" to (200 to """{"status":false,"message":"Account locked"}"""))
            // The same form is sent again, this time to the server that odd() set up, so the toast
            // now carries that body's message.
            mbLoginBtn.performClick()
            TestSupport.waitUntil { ShadowToast.showedToast("Account locked") }

            // Clearing the dialog record makes the null check below depend only on the offline
            // click.
            ShadowDialog.reset()
            offline()
            etPassword.setText("admin123")
            mbLoginBtn.performClick()
            // The refusal is shown at once, without a request, so no progress dialog comes up and
            // no waiting is needed.
            assertTrue(ShadowToast.showedToast("Check your Internet connection"))
            assertNull(ShadowDialog.getLatestDialog())
        }
    }

    @Test
    fun registerWithGalleryPictureOpensBusinessesWithTheNewAccount() {
        val reg = register()
        // With the permissions already granted, the tap opens the picture sheet instead of asking
        // for permissions.
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES, CAMERA)
        reg.binding.profileImage.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_galleryLayout).performClick()
        // The gallery row starts a pick for result with ACTION_GET_CONTENT, which is answered
        // below with a content Uri.
        val pick = shadowOf(reg).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // The gallery answers with a content Uri; its bytes come from the resolver.
        val picked = Uri.parse("content://gallery.test/pictures/logo.png")
        // The resolver gives the PNG bytes for that Uri, which is how the app reads the picked
        // file.
        shadowOf(app.contentResolver).registerInputStreamSupplier(picked) { ByteArrayInputStream(png) }
        shadowOf(reg).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))

        // A time-based address keeps the new account from clashing with an email the backend
        // already holds.
        val email = "new${System.nanoTime()}@restomenu.test"
        with(reg.binding) {
            etBName.setText("Cafe"); etFName.setText("Nora"); etLName.setText("Lind")
            etEmail.setText(email); etPassword.setText("secret1"); etRePassword.setText("secret1")
            checkbox.isChecked = true
        }
        reg.binding.mbSignUpBtn.performClick()
        TestSupport.waitUntil { reg.isFinishing }

        // The registration response saved under CUSTOMER_DATA holds the new account. The file name
        // is the last segment of the picked Uri, and the picture bytes are the picked stream in
        // Base64.
        val saved = Gson().fromJson(prefs.getString("CUSTOMER_DATA"), RegisterResponce::class.java).data.pAccount
        assertEquals(email, saved.account_Email)
        assertEquals("logo.png", saved.account_Profile_Picture_File_name)
        assertEquals(Base64.getEncoder().encodeToString(png), saved.account_Profile_Picture_File_Bytes)
        assertEquals("true", prefs.getString("isLogin"))
        val business = next(reg, BusinessActivity::class.java)
        // The business screen opens with the first name just registered rather than the seed
        // account's name.
        assertEquals("Nora", business.findViewById<TextView>(R.id.tv_userName).text.toString())
    }

    @Test
    fun registerAsksPermissionsThenValidatesInOrderAndShowsServerErrors() {
        val reg = register()
        val b = reg.binding
        // Without the permissions the tap asks for them and opens no sheet.
        b.profileImage.performClick()
        // Both permissions are requested in one call, in this order.
        assertEquals(listOf(READ_MEDIA_IMAGES, CAMERA),
            shadowOf(reg).lastRequestedPermission.requestedPermissions.toList())
        assertNull(ShadowDialog.getLatestDialog())
        b.mbSignUpBtn.performClick()
        // Sign-up checks the picture first and reports it as a toast, before any field is looked
        // at.
        assertEquals("please select profile image", ShadowToast.getTextOfLatestToast())

        // The camera row: its thumbnail becomes the picture.
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES, CAMERA)
        b.profileImage.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_cameraLayout).performClick()
        val shot = shadowOf(reg).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.action)
        // The photo is saved through the MediaStore: stand in for its next row.
        val media = shadowOf(app.contentResolver)
        // The app writes the captured photo into a new MediaStore row and reads it back.
        // Registering both an output stream and an input stream for this row Uri lets both steps
        // succeed in Robolectric.
        val row = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1")
        media.registerOutputStream(row, ByteArrayOutputStream())
        media.registerInputStreamSupplier(row) { ByteArrayInputStream(png) }
        // The camera result carries a 4 by 4 bitmap under the "data" extra, as the capture intent
        // does for a thumbnail.
        val thumb = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        shadowOf(reg).receiveResult(shot, Activity.RESULT_OK, Intent().putExtra("data", thumb))

        // Each click stops at the first field that fails, in the form's order.
        val fields = listOf(b.etBName, b.etFName, b.etLName, b.etEmail, b.etPassword, b.etRePassword)
        // Errors are cleared before each click, so the assertion sees only what that click set:
        // exactly one field, the expected one.
        fun failsOn(field: TextView) {
            fields.forEach { it.error = null }
            b.mbSignUpBtn.performClick()
            assertEquals(listOf(field), fields.filter { it.error != null })
        }
        failsOn(b.etBName)
        b.etBName.setText("Cafe"); failsOn(b.etFName)
        b.etFName.setText("Nora"); failsOn(b.etLName)
        b.etLName.setText("Lind"); failsOn(b.etEmail)
        // An address with no dot after the @ still stops on the email field, now with the format
        // message checked on the next line.
        b.etEmail.setText("nora@cafe"); failsOn(b.etEmail)
        assertEquals("please enter valid email", b.etEmail.error)
        b.etEmail.setText("admin@restomenu.test"); failsOn(b.etPassword)
        // A retyped password that does not match is reported on the password field, not on the
        // retype field.
        b.etPassword.setText("secret1"); b.etRePassword.setText("secret2"); failsOn(b.etPassword)
        assertEquals("please enter same password", b.etPassword.error)
        b.etRePassword.setText("secret1")
        b.mbSignUpBtn.performClick()
        // The checkbox comes last and is reported by a toast rather than a field error.
        assertEquals("please select checkbox", ShadowToast.getTextOfLatestToast())

        // A valid form with a taken email: the server's message, and the form stays.
        b.checkbox.isChecked = true
        // This email belongs to the seed admin account, so the backend refuses it and its message
        // is shown.
        b.mbSignUpBtn.performClick()
        TestSupport.waitUntil { ShadowToast.showedToast("Email already registered") }
        // On a refusal the form stays open and no login is saved.
        assertTrue(!reg.isFinishing)
        assertEquals("", prefs.getString("isLogin"))
        // A 200 answer whose status is false is also treated as a refusal, and its message is
        // shown.
        TestSupport.odd("/api/accounts" to (200 to """{"status":false,"message":"Sign-ups are closed"}"""))
        b.mbSignUpBtn.performClick()
        TestSupport.waitUntil { ShadowToast.showedToast("Sign-ups are closed") }

        offline()
        // Offline, the click is refused at once with the connectivity toast.
        b.mbSignUpBtn.performClick()
        assertEquals("Check your Internet connection", ShadowToast.getTextOfLatestToast())
    }
}
