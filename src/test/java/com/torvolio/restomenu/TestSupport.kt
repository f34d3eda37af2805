package com.torvolio.restomenu

import android.os.Looper
import com.torvolio.restomenu.comman.SharedPrefrence.AppPreferences
import com.torvolio.restomenu.stub.BackendStub
import org.robolectric.Shadows.shadowOf

/** Shared by the tests: the backend stand-in on this machine, and waiting on the main looper. */
object TestSupport {
    lateinit var stub: BackendStub

    /** A fresh stand-in (seed state) for each test, the app pointed at it, and static state forgotten. */
    fun reset(): BackendStub {
        if (::stub.isInitialized) stub.stop()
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
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met in $timeoutMs ms")
    }
}
