/*
 * Checks where the splash screen sends the user once its delay has passed: LoginActivity when no
 * login is saved, and DashboardActivity once the isLogin preference holds "true". Each call to
 * routeFromSplash builds a new splash through TestSupport, steps the main looper just short of the
 * delay and then past it, and returns the class of the started screen. setUp gives every test a
 * fresh backend and AppPreferences instance, and tearDown ends every screen that was built.
 */
package com.torvolio.restomenu

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.torvolio.restomenu.comman.SharedPrefrence.AppPreferences
import com.torvolio.restomenu.ui.activity.auth.SplashScreenActivity
import com.torvolio.restomenu.ui.activity.auth.login.LoginActivity
import com.torvolio.restomenu.ui.activity.home.DashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before
    fun setUp() {
        TestSupport.reset()
    }

    @After
    fun tearDown() = TestSupport.endAll()

    private fun routeFromSplash(): String {
        val splash = TestSupport.build(SplashScreenActivity::class.java).get()
        // The splash shows its own layout: activity_splash_screen with the app's name.
        val root = splash.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals("RestoMenu", (root.getChildAt(0) as TextView).text.toString())
        // Nothing is started before the 4 s delay has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900))
        assertNull(shadowOf(splash).peekNextStartedActivity())
        assertFalse(splash.isFinishing)
        // The further 200 ms takes the clock to 4100 ms, past the 4 s mark, so the delayed routing
        // has run and has finished the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(splash.isFinishing)
        // nextStartedActivity takes the intent off the queue, unlike peekNextStartedActivity
        // above.
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun freshInstallGoesToLoginAndSavedLoginGoesToDashboard() {
        assertEquals(LoginActivity::class.java.name, routeFromSplash())

        // Only the saved preference changes before the second call, which builds a new splash, so
        // the second route can differ from the first only because of what was saved.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveString("isLogin", "true")
        assertEquals(DashboardActivity::class.java.name, routeFromSplash())
    }
}
