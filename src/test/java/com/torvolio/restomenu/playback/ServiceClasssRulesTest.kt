/*
 * Checks how ServiceClasss chooses a playlist item. Each case saves a schedule as CUSTOMER_DATA,
 * runs the service once and reads the first ACTION_SEND_PLAYLIST or ACTION_NO_PLAYLIST broadcast
 * it sends. The service uses the real clock, so the test builds a fixed GMT offset in which it is
 * about 23:00 now and writes times and dates relative to that offset's today. item fills in
 * defaults so that a case states only what differs, and pick saves, runs, waits and destroys the
 * service. describe reduces a broadcast to a string such as "3.png" or "none".
 */
package com.torvolio.restomenu.playback

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.google.gson.Gson
import com.torvolio.restomenu.TestSupport
import com.torvolio.restomenu.comman.SharedPrefrence.AppPreferences
import com.torvolio.restomenu.ui.activity.auth.login.model.LoginResponse
import com.torvolio.restomenu.ui.activity.auth.login.model.Playlist
import com.torvolio.restomenu.ui.activity.auth.login.model.ScreenData
import com.torvolio.restomenu.ui.activity.home.adapter.ServiceClasss
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import kotlin.math.abs

/**
 * The rules ServiceClasss picks an item by, seen through its broadcasts. Its clock is the real one,
 * so the schedules are set relative to now.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceClasssRulesTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var prefs: AppPreferences
    private val seen = mutableListOf<Intent>()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) { seen += intent }
    }

    // A fixed-offset zone where it is about 23:00 now, so the windows can be plain strings.
    private val offsetMin = (23 * 60 - LocalTime.now(ZoneOffset.UTC).toSecondOfDay() / 60).mod(1440).let { if (it > 720) it - 1440 else it }
    /**
     * Formats the offset as GMT±hh:mm, so -390 gives "GMT-06:30".
     */
    private val zone = "GMT%s%02d:%02d".format(if (offsetMin < 0) "-" else "+", abs(offsetMin) / 60, abs(offsetMin) % 60)
    /**
     * Today's date in that same offset, so the date cases agree with the zone the service is
     * given.
     */
    private val today = LocalDate.now(ZoneOffset.ofTotalSeconds(offsetMin * 60))

    @Before
    fun setUp() {
        TestSupport.reset()
        prefs = AppPreferences.getInstance(app)
        ServiceClasss.serviceRunning = true
        // Both actions are registered so that a case with nothing to show still produces a
        // broadcast for pick to wait on.
        val filter = IntentFilter().apply {
            addAction(ServiceClasss.ACTION_SEND_PLAYLIST)
            addAction(ServiceClasss.ACTION_NO_PLAYLIST)
        }
        app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }

    @After
    fun tearDown() {
        app.unregisterReceiver(receiver)
    }

    @Test
    fun timeWindowsIncludingAcrossMidnight() {
        // With now near 23:00, 22:00–02:00 contains it, 23:30–22:30 wraps but leaves 23:00 in the
        // gap, and 01:00–03:00 has not begun. Items 2 and 3 both cover 23:00 and 3 starts later,
        // while item 1 loses despite being forever.
        listOf(
            "across midnight, now inside" to listOf(item(1, "22:00:00", "02:00:00")) to "1.png",
            "12-hour times" to listOf(item(1, "10:00:00 PM", "02:00:00 AM")) to "1.png",
            "across midnight, now in the gap" to listOf(item(1, "23:30:00", "22:30:00")) to "none",
            "later window" to listOf(item(1, "01:00:00", "03:00:00")) to "none",
            "no times: all day" to listOf(item(1)) to "1.png",
            "latest start in its window wins" to listOf(
                item(1, "23:30:00", "23:45:00", forever = true), item(2, "22:00:00", "23:59:59"), item(3, "22:30:00", "23:30:00")
            ) to "3.png",
            "none in window: latest start" to listOf(
                item(2, "03:00:00", "04:00:00", forever = true), item(1, "01:00:00", "02:00:00", forever = true)
            ) to "2.png",
        ).forEach { (case, want) -> assertEquals(case.first, want, pick(zone, case.second)) }
    }

    @Test
    fun dateRangesForeverAndLive() {
        // Plain yyyy-MM-dd strings; item appends the time part.
        val tomorrow = today.plusDays(1).toString()
        val yesterday = today.minusDays(1).toString()
        // A missing start or end date alone hides the item, ignoreEnd lets a past end pass, and
        // replyForever or live skips dates and times entirely.
        listOf(
            "today only" to item(1) to "1.png",
            "starts tomorrow" to item(1, start = tomorrow, end = tomorrow) to "none",
            "ended yesterday" to item(1, start = yesterday, end = yesterday) to "none",
            "ended yesterday, end ignored" to item(1, start = yesterday, end = yesterday, ignoreEnd = true) to "1.png",
            "no start date" to item(1, start = null) to "none",
            "no end date" to item(1, end = null) to "none",
            "replyForever ignores dates and times" to item(1, "01:00:00", "02:00:00", start = tomorrow, forever = true) to "1.png",
            "live ignores dates and times" to item(1, "01:00:00", "02:00:00", start = tomorrow, live = true) to "1.png",
        ).forEach { (case, want) -> assertEquals(case.first, want, pick(zone, listOf(case.second))) }
    }

    @Test
    fun typeDetectionTheExtensionDecides() {
        // A known extension beats fileType, case-insensitively ("menu.PNG" with video/mp4 gives
        // png). Only without an extension does the MIME type decide: image types report png and
        // matroska reports mp4. A PDF in either field gives none.
        listOf(
            ("menu.PNG" to "video/mp4") to "1.png",
            ("clip.mov" to "image/png") to "1.mov",
            ("promo.webm" to null) to "1.webm",
            ("doc.pdf" to "image/png") to "none",
            (null to "image/jpeg") to "1.png",
            ("" to "video/quicktime") to "1.mov",
            ("specials" to "text/html") to "1.html",
            (null to "video/x-matroska") to "1.mp4",
            (null to "application/pdf") to "none",
        ).forEach { (file, want) ->
            assertEquals("$file", want, pick(zone, listOf(item(1, forever = true, name = file.first, type = file.second))))
        }
    }

    @Test
    fun forcePlayStartsAtTheFirstWrapsAndMovesOnNext() {
        prefs.saveString(ServiceClasss.PREF_FORCE_PLAY, "true")
        // An index of 5 is beyond the two playable items, yet the first broadcast is still item 1.
        prefs.saveString(ServiceClasss.PREF_FORCE_INDEX, "5")
        // Off schedule (they start tomorrow): force play ignores the schedule. The PDF does not count.
        val tomorrow = today.plusDays(1).toString()
        // Items 1 and 3 are off schedule, so only force play can show them.
        save(zone, listOf(item(1, start = tomorrow), item(2, name = "doc.pdf"), item(3, start = tomorrow, name = "clip.mp4")))
        // An intent with no action starts playback; ACTION_NEXT_FORCE commands then advance it.
        val service = Robolectric.buildService(ServiceClasss::class.java, Intent()).create().startCommand(0, 1)
        try {
            TestSupport.waitUntil { seen.size == 1 }
            // n is both the start id and the broadcast count to wait for, so each step waits for
            // exactly one new broadcast.
            for (n in 2..3) {
                service.withIntent(Intent(ServiceClasss.ACTION_NEXT_FORCE)).startCommand(0, n)
                TestSupport.waitUntil { seen.size == n }
            }
        } finally {
            service.destroy()
        }
        // The PDF is skipped, and after item 3 the order wraps back to item 1.
        assertEquals(listOf("1.png", "3.mp4", "1.png"), seen.map { describe(it) })
        // Every broadcast is flagged forcePlay and counts 2 playable items, leaving out doc.pdf.
        assertEquals(listOf(true to 2), seen.map { it.getBooleanExtra("forcePlay", false) to it.getIntExtra("playlistsCount", 0) }.distinct())
        // The service persists its position in preferences as it advances.
        assertEquals("2", prefs.getString(ServiceClasss.PREF_FORCE_INDEX))
    }

    @Test
    fun timezoneNamesAliasesAndOffsets() {
        // The default zone is JVM-wide, so it is restored in finally for later tests.
        val saved = TimeZone.getDefault()
        // A default far from every case, so falling back to it shows.
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Chatham"))
        try {
            listOf(
                "Asia/Kolkata" to "Asia/Kolkata",
                "Pacific Standard Time" to "America/Los_Angeles",
                "eastern time" to "America/Toronto",
                "EST" to "America/Toronto", // with summer time, unlike Java's fixed "EST"
                "cdt" to "America/Chicago",
                "UTC+0930" to "GMT+09:30",
                "gmt-3" to "GMT-03:00",
                "+10:45" to "GMT+10:45",
                "UTC" to "UTC",
                "Mars/Olympus" to "Pacific/Chatham",
                "" to "Pacific/Chatham",
            ).forEach { (name, id) ->
                // A 20-minute window around now in the zone the name should resolve to.
                val now = LocalTime.now(TimeZone.getTimeZone(id).toZoneId())
                val hms = DateTimeFormatter.ofPattern("HH:mm:ss")
                // An early start date with ignoreEnd means dates never exclude the item, so only
                // the time window decides.
                val p = item(1, now.minusMinutes(10).format(hms), now.plusMinutes(10).format(hms), start = "2024-01-01", ignoreEnd = true)
                // A name resolved to the wrong zone moves now outside the ±10 minute window;
                // unknown and empty names pass only by falling back to the default set above.
                assertEquals(name, "1.png", pick(name, listOf(p)))
            }
        } finally {
            TimeZone.setDefault(saved)
        }
    }

    /**
     * The defaults give a dated item for today only, with no times, named menu.png and with no
     * fileType.
     */
    private fun item(
        id: Int, from: String? = null, to: String? = null, start: String? = today.toString(), end: String? = today.toString(),
        forever: Boolean = false, live: Boolean = false, ignoreEnd: Boolean = false, name: String? = "menu.png", type: String? = null,
    ) = Playlist(
        id = id, fileUrl = "http://localhost/$id", fileName = name, fileType = type, playAtTime = from, endTime = to,
        playStartDate = start?.let { "${it}T00:00:00" }, endDate = end?.let { "${it}T00:00:00" },
        replyForever = forever, tv_Menu_Playlist_StreamPlayLive = live, ignoreEndDate = ignoreEnd,
    )

    private fun save(tz: String, items: List<Playlist>) {
        // The whole schedule is wrapped as a successful login response for screen 1 in the given
        // zone.
        prefs.saveString("CUSTOMER_DATA", Gson().toJson(LoginResponse(true, "", ScreenData(id = 1, timezone = tz, playlists = items))))
    }

    /** Runs the service on this schedule and returns its first broadcast. */
    private fun pick(tz: String, items: List<Playlist>): String {
        save(tz, items)
        // Cleared first so that seen.first() belongs to this run.
        seen.clear()
        val service = Robolectric.buildService(ServiceClasss::class.java, Intent()).create().startCommand(0, 1)
        try {
            TestSupport.waitUntil { seen.isNotEmpty() }
        } finally {
            // Destroyed in finally so that a timed-out wait does not leave playback running into
            // the next case.
            service.destroy()
        }
        return describe(seen.first())
    }

    /** "1.png" for playlist 1 shown as .png; "none" for the no-playlist broadcast. */
    private fun describe(broadcast: Intent): String =
        if (broadcast.action == ServiceClasss.ACTION_NO_PLAYLIST) "none"
        else Gson().fromJson(broadcast.getStringExtra("playlist"), Playlist::class.java).id.toString() + broadcast.getStringExtra("type")
}
