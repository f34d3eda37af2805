package com.torvolio.restomenu

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torvolio.restomenu.apiclient.APIclient
import com.torvolio.restomenu.apiclient.ApiService
import com.torvolio.restomenu.comman.SharedPrefrence.AppPreferences
import com.torvolio.restomenu.stub.BackendStub
import com.torvolio.restomenu.ui.MainActivity
import com.torvolio.restomenu.ui.activity.auth.adminlogin.AdminLoginActivity
import com.torvolio.restomenu.ui.activity.home.home.HomeActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** Shared by the tests: the backend stand-in on this machine, and waiting on the main looper. */
object TestSupport {
    /**
     * Set by reset(); reading it before the first reset() throws.
     */
    lateinit var stub: BackendStub
    // What the running test built, ended by endAll(): a screen or service left running keeps
    // polling (its QR loop, its playback thread) against the next test's stand-in.
    private val ends = mutableListOf<() -> Unit>()
    // What odd() answers per path, and the paths and bodies it was sent.
    val oddAnswers = mutableMapOf<String, Pair<Int, String>>()
    /**
     * These lists are written on the HttpServer's thread and read on the test thread.
     */
    val oddPaths = CopyOnWriteArrayList<String>()
    val oddBodies = CopyOnWriteArrayList<String>()

    /** A fresh stand-in (seed state) for each test, the app pointed at it, and static state forgotten. */
    fun reset(): BackendStub {
        if (::stub.isInitialized) stub.stop()
        // Port 0 takes any free port, so the base URL is only known after the start.
        stub = BackendStub.start(0)
        System.setProperty("restomenu.baseUrl", stub.baseUrl())
        // AppPreferences keeps the first context for the life of the process; each test has a new one.
        AppPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        return stub
    }

    /** Runs the main looper (Retrofit answers there) until the condition holds or 10 s pass. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Callbacks posted from network threads only run when the main looper is idled; the
            // sleep gives those threads time.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        // Thrown as an AssertionError, so a timeout fails the test like an assertion does.
        throw AssertionError("condition not met in $timeoutMs ms")
    }

    /** Builds and resumes an activity; endAll() destroys it. */
    fun <T : Activity> build(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup().also { ends += it::close }

    /** A service controller (not yet created); endAll() destroys it. */
    fun <T : Service> service(cls: Class<T>, intent: Intent? = null): ServiceController<T> =
        Robolectric.buildService(cls, intent).also { ends += { it.destroy() } }

    /** Each test's @After: destroys what it built, the latest first, as Android does when they go away. */
    fun endAll() {
        // A failing end is ignored so the rest still run; the latest built ends first.
        ends.asReversed().forEach { runCatching(it) }
        ends.clear()
        // Runs what the destroys posted before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Points the app at a server for answers the stand-in never gives; other paths get 404 with no body. */
    fun odd(vararg answers: Pair<String, Pair<Int, String>>) {
        oddAnswers.clear(); oddPaths.clear(); oddBodies.clear()
        oddAnswers.putAll(answers)
        // Bound to loopback on a free port.
        val odd = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { ex ->
                oddPaths += ex.requestURI.path
                oddBodies += String(ex.requestBody.readBytes())
                // A path not in the answers gets 404 with an empty body.
                val (code, body) = oddAnswers[ex.requestURI.path] ?: (404 to "")
                val bytes = body.toByteArray()
                // Only a body starting with "{" is labelled JSON; any other body goes out as
                // text/html.
                ex.responseHeaders.set("Content-Type", if (body.startsWith("{")) "application/json" else "text/html")
                // For HttpServer, -1 means no body; 0 would mean a chunked body of any length.
                ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            start()
        }
        // Stopped by endAll() along with the screens.
        ends += { odd.stop(0) }
        // Retrofit needs a base URL that ends in "/".
        System.setProperty("restomenu.baseUrl", "http://localhost:${odd.address.port}/")
    }

    /** Builds the activity the app started with this intent, checking it is the expected one. */
    fun <T : Activity> start(cls: Class<T>, intent: Intent): ActivityController<T> {
        // An implicit Intent has no component and fails here.
        assertEquals(cls.name, intent.component!!.className)
        return build(cls, intent)
    }

    /** Launcher -> "Admin panel" -> admin login; returns the intent the login starts (BusinessActivity). */
    fun adminLogin(): Intent {
        val main = build(MainActivity::class.java).get()
        main.findViewById<View>(R.id.mb_adminPanelBtn).performClick()
        val login = start(AdminLoginActivity::class.java, shadowOf(main).nextStartedActivity).get()
        login.binding.etEmail.setText("admin@restomenu.test")
        login.binding.etPassword.setText("admin123")
        login.binding.mbLoginBtn.performClick()
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        return shadowOf(login).nextStartedActivity
    }

    /** The shorter way: after a real login, HomeActivity with business 1 as BusinessActivity passes it. */
    fun openHome(): ActivityController<HomeActivity> {
        adminLogin()
        // Runs on the test thread; execute() blocks until the answer is in, so no looper wait is
        // needed. first{} throws if business 1 is missing.
        val businesses = APIclient.getClient().create(ApiService::class.java).getAllBusinessApi(1, "Bearer ").execute().body()!!
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .putExtra("selectedBusiness", Gson().toJson(businesses.data.first { it.id == 1 }))
        return start(HomeActivity::class.java, intent)
    }

    /** Swipes a row of a timer list through the ItemTouchHelper the screen attached to it. */
    fun swipe(rv: RecyclerView, pos: Int) {
        // Runs pending main-looper work first, so the rows are bound before one is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // ItemTouchHelper adds itself as an item decoration when attached; this takes the first
        // decoration to be it.
        val helper = rv.getItemDecorationAt(0) as ItemTouchHelper
        // mCallback is the helper's private field; a rename in RecyclerView breaks this lookup.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback")
            .apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // The direction is LEFT only; SwipeToDeleteCallback handles both directions alike.
        callback.onSwiped(rv.findViewHolderForAdapterPosition(pos)!!, ItemTouchHelper.LEFT)
    }
}
