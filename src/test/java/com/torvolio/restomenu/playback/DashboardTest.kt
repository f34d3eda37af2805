/*
 * Runs the TV app under Robolectric against a backend stub. Each test logs in over real HTTP and
 * launches the splash screen, which routes to the dashboard. It then either runs the playback
 * service the app asked for, or feeds push messages to the Firebase messaging service and checks
 * the service starts, stops, activity starts, preferences and backend records that result.
 * Robolectric only queues started services and activities, so tests pop them off the shadow
 * application in order, and a test must drain a start it does not care about. Playlist broadcasts
 * are collected by a receiver registered in setUp and removed in tearDown.
 */
package com.torvolio.restomenu.playback

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvolio.restomenu.TestSupport
import com.torvolio.restomenu.apiclient.APIclient
import com.torvolio.restomenu.apiclient.ApiService
import com.torvolio.restomenu.comman.CombinedFirebaseMessagingService
import com.torvolio.restomenu.comman.SharedPrefrence.AppPreferences
import com.torvolio.restomenu.comman.Utils
import com.torvolio.restomenu.comman.generateKeyStore
import com.torvolio.restomenu.stub.BackendStub
import com.torvolio.restomenu.ui.activity.auth.SplashScreenActivity
import com.torvolio.restomenu.ui.activity.auth.login.LoginActivity
import com.torvolio.restomenu.ui.activity.auth.login.LogoutResult
import com.torvolio.restomenu.ui.activity.auth.login.model.LoginResponse
import com.torvolio.restomenu.ui.activity.auth.login.model.Playlist
import com.torvolio.restomenu.ui.activity.home.BlankScreen
import com.torvolio.restomenu.ui.activity.home.DashboardActivity
import com.torvolio.restomenu.ui.activity.home.adapter.ServiceClasss
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import java.time.LocalTime
import java.time.ZoneId

/** Playback (a logged-in start plays the schedule) and the push commands, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    /**
     * A getter, so each access reads the application Robolectric created for the current test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var stub: BackendStub
    private lateinit var prefs: AppPreferences
    /**
     * Every ACTION_SEND_PLAYLIST broadcast in arrival order; tests clear it before a step so that
     * last() belongs to that step.
     */
    private val playlists = mutableListOf<Intent>()
    private val playlistReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) { playlists += intent }
    }

    @Before
    fun setUp() {
        // The returned stub supplies the base URL used both for expected media URLs and for direct
        // admin calls.
        stub = TestSupport.reset()
        prefs = AppPreferences.getInstance(app)
        // Companion fields keep their values between tests in one process, so each one is set
        // explicitly here.
        LoginActivity.authToken = ""
        LoginActivity.firebaseToken = ""
        ServiceClasss.serviceRunning = true
        ServiceClasss.playlistsCount = 0
        // Lets the app post notifications, which the restart test reads back from the
        // NotificationManager.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Receivers registered at runtime must declare export status on newer API levels;
        // NOT_EXPORTED still receives the app's own broadcasts.
        app.registerReceiver(playlistReceiver, IntentFilter(ServiceClasss.ACTION_SEND_PLAYLIST), Context.RECEIVER_NOT_EXPORTED)
    }

    @After
    fun tearDown() {
        // The playback loop is a real thread and ExoPlayer has its own: stop both before the next test.
        TestSupport.endAll()
        // Unregistering keeps this list from collecting broadcasts sent during the next test.
        app.unregisterReceiver(playlistReceiver)
    }

    @Test
    fun loggedInStartShowsTheCurrentItem() {
        logIn("123456")
        val b = startDashboard().binding
        // Until this runs, the service start is only recorded, so nothing plays.
        runStartedService()
        val base = stub.baseUrl()
        // The expected view depends on the current hour in Toronto: item 1 is the image, 2 the
        // welcome video, anything else the specials web page.
        val shown = when (currentSeedItem()) {
            // Waits because the drawable is set some time after the view becomes the chosen one.
            1 -> b.image.also { TestSupport.waitUntil { b.image.drawable != null } }
            2 -> b.playerView.also {
                TestSupport.waitUntil { b.playerView.visibility == View.VISIBLE }
                assertEquals("${base}media/welcome.mp4", b.playerView.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
            }
            else -> b.wevView.also {
                TestSupport.waitUntil { b.wevView.visibility == View.VISIBLE }
                assertEquals("${base}media/specials.html", shadowOf(b.wevView).lastLoadedUrl)
            }
        }
        // Exactly one of the four content views may be visible, and it must be the one chosen
        // above; at 08:00 Toronto time only playerView survives the filter.
        assertEquals(listOf(shown), listOf(b.playerView, b.image, b.wevView, b.centerImage).filter { it.visibility == View.VISIBLE })
    }

    @Test
    fun pusePlayForcesTheFirstItemThenGoesBackToTheSchedule() {
        logIn("123456")
        val dash = startDashboard()
        // The controller is kept so the later forced and normal intents reach this same service
        // instance.
        val playback = runStartedService()
        // The first broadcast proves the scheduled loop was running before the push arrives.
        TestSupport.waitUntil { playlists.isNotEmpty() }

        push("PusePlay" to "false")
        assertEquals("true", prefs.getString("FORCE_PLAY"))
        val forced = shadowOf(app).nextStartedService
        assertTrue(forced.getBooleanExtra("forcePlay", false))
        playlists.clear()
        // Start id 2 because this is the second command delivered to this instance.
        playback.withIntent(forced).startCommand(0, 2)
        TestSupport.waitUntil { playlists.isNotEmpty() }
        // Force play starts at the first playlist, whatever the hour; the menu image shows.
        assertEquals(1 to true, shownId(playlists.last()) to playlists.last().getBooleanExtra("forcePlay", false))
        TestSupport.waitUntil { dash.binding.image.visibility == View.VISIBLE && dash.binding.image.drawable != null }

        // A nonzero index lets the next step show that turning force play off resets it to "0".
        prefs.saveString("FORCE_INDEX", "2")
        push("PusePlay" to "true")
        assertEquals("false" to "0", prefs.getString("FORCE_PLAY") to prefs.getString("FORCE_INDEX"))
        val normal = shadowOf(app).nextStartedService
        assertFalse(normal.getBooleanExtra("forcePlay", true))
        playlists.clear()
        playback.withIntent(normal).startCommand(0, 3)
        TestSupport.waitUntil { playlists.isNotEmpty() }
        // Back on schedule, the shown id follows the clock again, so this holds at any hour,
        // including hours when the scheduled item is also 1.
        assertEquals(currentSeedItem() to false, shownId(playlists.last()) to playlists.last().getBooleanExtra("forcePlay", true))
        assertFalse(dash.isFinishing)
    }

    @Test
    fun turnOffTvBlanksTheScreenAndTurnOnBringsTheDashboardBack() {
        logIn("123456")
        val dash = startDashboard()
        // Drains the start made at launch, so the next start read belongs to the TurnOffTV false
        // push.
        shadowOf(app).nextStartedService

        push("TurnOffTV" to "true")
        assertEquals(ServiceClasss::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        TestSupport.waitUntil { dash.isFinishing }
        // BlankScreen is started from the recorded intent so that the next push's effect on it can
        // be observed.
        val blank = TestSupport.start(BlankScreen::class.java, shadowOf(app).nextStartedActivity).get()

        push("TurnOffTV" to "false")
        assertEquals(ServiceClasss::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        TestSupport.waitUntil { blank.isFinishing }
        nextActivity(DashboardActivity::class.java)
    }

    @Test
    fun restartTvLogsInAgainOrGoesBlankAndAsksForLogin() {
        logIn("123456")
        val dash = startDashboard()
        shadowOf(app).nextStartedService

        // Success: fresh data from the stand-in, force play off, playback restarted.
        prefs.saveString("CUSTOMER_DATA", "{}")
        // Set to "true" so the restart can be seen clearing it.
        prefs.saveString("FORCE_PLAY", "true")
        push("RestartTV" to "true")
        // The restart completes asynchronously, so the test waits for its service start before
        // reading it.
        TestSupport.waitUntil { shadowOf(app).peekNextStartedService() != null }
        assertFalse(shadowOf(app).nextStartedService.getBooleanExtra("forcePlay", true))
        // CUSTOMER_DATA held "{}" before the push, so id 1 with 3 playlists can only have come
        // from the fresh login.
        val data = Gson().fromJson(prefs.getString("CUSTOMER_DATA"), LoginResponse::class.java).data
        assertEquals(1 to 3, data.id to data.playlists.size)
        assertEquals("false", prefs.getString("FORCE_PLAY"))
        assertFalse(dash.isFinishing)

        // Failure: the saved code no longer logs in, so the TV goes blank and notifies to log in.
        prefs.saveString("LOGIN_CODE", "000000")
        // The same push, now with a code the backend refuses.
        push("RestartTV" to "true")
        TestSupport.waitUntil { dash.isFinishing }
        assertEquals(ServiceClasss::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        nextActivity(BlankScreen::class.java)
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val tap = shadowOf(nm).allNotifications.last().contentIntent
        // Tapping the notification must open LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(tap).savedIntent.component!!.className)
    }

    @Test
    fun logoutSignsTheScreenOutClearsTheSessionAndOpensLogin() {
        // A screen of its own (new account and business): logging out gives it a new code.
        val account = call("api/accounts", mapOf("account_Email" to "tv${System.nanoTime()}@restomenu.test", "account_Password" to "pw"))
            .getAsJsonObject("data").getAsJsonObject("pAccount").get("account_ID").asInt
        // The account id is needed to create a business owned by it.
        val business = call("api/businesses", mapOf("business_PAccount_id" to account, "business_BrandName" to "Logout"))
            .getAsJsonObject("data").get("id").asInt
        // Creating a screen under that business returns the login code the TV logs in with.
        val code = call("api/screens", mapOf("busines_ID" to business, "software_ID" to 3))
            .getAsJsonObject("data").get("screen_Login_Code").asString
        logIn(code)
        val dash = startDashboard()
        shadowOf(app).nextStartedService

        push("Logout" to "true")
        TestSupport.waitUntil { dash.isFinishing }
        val login = nextActivity(LoginActivity::class.java)
        // CLEAR_TASK makes login replace the whole task, so Back cannot return to the dashboard.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(ServiceClasss::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // Everything is cleared; FORCE_PLAY "false" is written back just after the logout broadcast.
        TestSupport.waitUntil { app.getSharedPreferences("MyAppPreferences", 0).all == mapOf("FORCE_PLAY" to "false") }
        // The backend must mark the screen offline and replace its login code.
        val screen = call("api/businesses/$business/screens").getAsJsonArray("data")[0].asJsonObject
        assertEquals("Offline", screen.get("screen_Status").asString)
        assertNotEquals(code, screen.get("screen_Login_Code").asString)
    }

    @Test
    fun checkUpdateIsOnlyLoggedAndEmptyOrUnknownPayloadsAreIgnored() {
        logIn("123456")
        val dash = startDashboard()
        shadowOf(app).nextStartedService
        // A snapshot to show that none of the pushes below changed any preference.
        val before = app.getSharedPreferences("MyAppPreferences", 0).all

        push("CheckUpdate" to "true")
        // A message with no data at all.
        push()
        push("Volume" to "up")
        push("PusePlay" to "maybe")
        // Runs anything the pushes posted to the main thread before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(ShadowLog.getLogsForTag("FCM_TV").any { it.msg == "CMD: CheckUpdate (TODO)" })
        // A null here means none of the four pushes queued a service start, a service stop or an
        // activity start.
        assertNull(shadowOf(app).nextStartedService)
        assertNull(shadowOf(app).nextStoppedService)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(dash.isFinishing)
        assertEquals(before, app.getSharedPreferences("MyAppPreferences", 0).all)
    }

    /** Logs the TV in against the stand-in as LoginActivity does: a token, then the login code. */
    private fun logIn(code: String) {
        // The two generated values act as the user name and password of the token request.
        val keys = generateKeyStore(app)
        val body = Gson().toJson(mapOf("userNameTKey" to keys[0], "passwordTKey" to keys[1])).toRequestBody(JSON)
        // The bearer token and the code are both saved before Utils.loginApi runs.
        prefs.saveString("bearerTokens", APIclient.client.create(ApiService::class.java).TokenApi(body).execute().body()!!.token)
        prefs.saveString("LOGIN_CODE", code)
        // runBlocking waits for the suspend call, and any result other than Success fails the test
        // before an activity starts.
        assertTrue(runBlocking { Utils.loginApi(app) } is LogoutResult.Success)
    }

    /** The launcher: the splash routes a logged-in TV to the dashboard after 4 s. */
    private fun startDashboard(): DashboardActivity {
        val splash = TestSupport.build(SplashScreenActivity::class.java).get()
        // Advancing the main looper by 4000 ms fires the splash's delayed routing without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        // The dashboard is started from the intent the splash recorded, so its extras match what
        // the app sent.
        return TestSupport.start(DashboardActivity::class.java, shadowOf(splash).nextStartedActivity).get()
    }

    /**
     * Pops the next recorded activity start and fails unless it targets cls.
     */
    private fun nextActivity(cls: Class<*>): Intent =
        shadowOf(app).nextStartedActivity.also { assertEquals(cls.name, it.component!!.className) }

    /** Robolectric only records a service start: run the playback service the app asked for. */
    private fun runStartedService(): ServiceController<ServiceClasss> {
        val intent = shadowOf(app).nextStartedService
        assertEquals(ServiceClasss::class.java.name, intent.component!!.className)
        // Start id 1 for the first command; later commands to the same controller use 2 and 3.
        return TestSupport.service(ServiceClasss::class.java, intent).create().startCommand(0, 1)
    }

    /** A push message as Firebase delivers it. */
    private fun push(vararg data: Pair<String, String>) {
        // A new messaging service for each push; create runs its onCreate before the message is
        // handed to it.
        TestSupport.service(CombinedFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("x").setData(mapOf(*data)).build())
    }

    /**
     * The id of the playlist that a broadcast carries as JSON in its "playlist" extra.
     */
    private fun shownId(broadcast: Intent): Int =
        Gson().fromJson(broadcast.getStringExtra("playlist"), Playlist::class.java).id

    /** The stand-in's item for now on screen 123456 (seed.json, America/Toronto): specials 17-22, breakfast video 7-11, else the menu. */
    private fun currentSeedItem(): Int {
        // Bounds are inclusive seconds of the day: 17:00:00 and 22:00:00 both give 3, while
        // 22:00:01 gives 1.
        val s = LocalTime.now(ZoneId.of("America/Toronto")).toSecondOfDay()
        return when (s) {
            in 17 * 3600..22 * 3600 -> 3
            in 7 * 3600..11 * 3600 -> 2
            else -> 1
        }
    }

    /** A call to the stand-in outside the TV's own ones (the admin side's account, business and screens). */
    private fun call(path: String, body: Any? = null): JsonObject {
        val request = Request.Builder().url(stub.baseUrl() + path)
            .apply { if (body != null) post(Gson().toJson(body).toRequestBody(JSON)) }.build()
        // use closes the response, and a reply that is not a JSON object throws here.
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    private companion object {
        /**
         * The media type for every JSON body this test sends.
         */
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
