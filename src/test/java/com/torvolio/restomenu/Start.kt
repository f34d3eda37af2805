package com.torvolio.restomenu

import android.app.Activity
import android.os.Looper
import android.view.View
import com.torvolio.restomenu.ui.activity.auth.SplashScreenActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The README's start command (`mvn -B -q test -Dtest=Start`): the host's part only. Starts the
 * backend stand-in, starts the app from its launcher under Robolectric, lets the splash route and
 * prints the screen that is up and what it shows. Not one of the tests (no *Test name).
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val stub = TestSupport.reset()
        println("Backend stand-in at ${stub.baseUrl()}")
        val splash = TestSupport.build(SplashScreenActivity::class.java).get()
        println("Up: ${splash.javaClass.simpleName}")
        // Runs the splash's 4 s delay, so it has started its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        val next = shadowOf(splash).nextStartedActivity
        // Built with the splash's own Intent, so any extras reach the screen as on a device.
        val screen = TestSupport.build(Class.forName(next.component!!.className) as Class<Activity>, next).get()
        println("Up: ${screen.javaClass.simpleName}")
        val qr = screen.findViewById<View>(R.id.qrcode)
        // Only a screen with the QR view is waited on; any other screen prints nothing more.
        if (qr != null) {
            TestSupport.waitUntil { qr.visibility == View.VISIBLE }
            println("Shows: a QR code to pair this TV, a login-code field and 'Create new account'")
        }
        // This class has no @After, so it ends what it built itself.
        TestSupport.endAll()
    }
}
