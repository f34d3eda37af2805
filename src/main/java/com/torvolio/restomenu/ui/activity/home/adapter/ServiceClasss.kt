/*
 * Runs as a foreground service that, every 1.2 seconds on its own thread, reads the saved customer
 * data, chooses one playlist and broadcasts it within the app. The choice follows either the
 * schedule (dates, daily time windows and a live flag, evaluated in the customer's time zone) or a
 * forced mode that cycles through the supported playlists by a stored index that NEXT commands
 * advance. A token for the last broadcast, plus a flag for the last "no playlist" notice, stops
 * repeats, so receivers hear only about changes. TV stop and start broadcasts, and onDestroy, halt
 * or restart the loop through the shared serviceRunning flag.
 */
package com.torvolio.restomenu.ui.activity.home.adapter

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.ExoPlayer

import com.google.gson.Gson
import com.torvolio.restomenu.R
import com.torvolio.restomenu.comman.SharedPrefrence.AppPreferences
import com.torvolio.restomenu.ui.activity.auth.login.model.LoginResponse
import com.torvolio.restomenu.ui.activity.auth.login.model.Playlist
import com.torvolio.restomenu.ui.activity.home.DashboardActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.Job

class ServiceClasss : Service() {

    companion object {
        private const val TAG = "ServiceClasss"

        const val ACTION_SEND_PLAYLIST = "com.torvolio.ACTION_SEND_PLAYLIST"
        const val ACTION_NO_PLAYLIST = "com.torvolio.ACTION_NO_PLAYLIST"
        const val ACTION_PLAYBACK_ERROR = "com.torvolio.ACTION_PLAYBACK_ERROR"

        const val ACTION_NEXT_FORCE = "com.torvolio.ACTION_NEXT_FORCE"
        const val EXTRA_FORCE_PLAY = "forcePlay"

        const val PREF_FORCE_INDEX = "FORCE_INDEX"
        const val PREF_FORCE_PLAY = "FORCE_PLAY"

        /**
         * Read by the loop thread and written from the main thread, so it is volatile; false makes
         * the loop exit and makes onStartCommand ignore NEXT.
         */
        @Volatile var serviceRunning = true
        /**
         * Number of playlists with a supported type from the latest pass; it is sent with each
         * playlist broadcast.
         */
        @Volatile var playlistsCount = 0

        private const val CHANNEL_ID = "restomenu_playback"
        private const val NOTIF_ID = 99

        /**
         * These keys hold the last broadcast playlist, so a receiver that starts later can restore
         * what is playing; they are blanked when nothing should play.
         */
        const val PREF_LAST_PLAYLIST_JSON = "LAST_PLAYLIST_JSON"
        const val PREF_LAST_PLAYLIST_TYPE = "LAST_PLAYLIST_TYPE"

        /**
         * Assigned in onCreate, which Android runs before onStartCommand; the loop and the command
         * handling rely on this having happened first.
         */
        lateinit var appPreferences: AppPreferences
    }

    private var serviceThread: Thread? = null
    private var player: ExoPlayer? = null
    private var playbackJob: Job? = null

    // Broadcast dedup state
    private var lastBroadcastToken: String? = null
    /**
     * True once a "no playlist" notice has been sent; it stops the notice being re-sent every 1.2
     * seconds until a playlist is broadcast again.
     */
    private var lastNoPlaylistSent = false

    // Capture forcePlay changes
    private var lastForcePlayValue: Boolean? = null
    /**
     * Written on the main thread and read on the loop thread, hence volatile.
     */
    @Volatile private var forcePlay: Boolean = false

    // Receive TV STOP/START commands
    private val cmdReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            when (intent.action) {
                "com.torvolio.restomenu.ACTION_TURN_OFF_TV" -> {
                    Log.d(TAG, "CMD: ACTION_TURN_OFF_TV -> STOP service loop")
                    handleTvStop()
                }

                "com.torvolio.restomenu.ACTION_TV_NOTIFICATION" -> {
                    // A missing extra ends handling; "true" means stop the TV and "false" means
                    // start it, and any other value is ignored.
                    val stopOrRun = intent.getStringExtra("stopOrRun")?.trim()?.lowercase(Locale.US) ?: return
                    Log.d(TAG, "CMD: ACTION_TV_NOTIFICATION stopOrRun=$stopOrRun")
                    when (stopOrRun) {
                        "true" -> handleTvStop()
                        "false" -> handleTvStart()
                    }
                }
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()

        appPreferences = AppPreferences.getInstance(this)

        ensureChannel()
        // The foreground notification is posted as soon as the service is created, so the service
        // can keep running as a foreground service.
        startForeground(NOTIF_ID, buildNotification())

        // Register cmd receiver
        val filter = IntentFilter().apply {
            addAction("com.torvolio.restomenu.ACTION_TURN_OFF_TV")
            addAction("com.torvolio.restomenu.ACTION_TV_NOTIFICATION")
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 a dynamically registered receiver must state whether it is exported;
            // both branches keep it private to the app.
            registerReceiver(cmdReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            ContextCompat.registerReceiver(this, cmdReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // While the TV is off a NEXT request must not restart the loop, so it is dropped before
        // any state changes.
        if (!serviceRunning && intent?.action == ACTION_NEXT_FORCE) {
            Log.d(TAG, "Ignored NEXT because serviceRunning=false (TV OFF)")
            return START_STICKY
        }

        if (intent?.action != ACTION_NEXT_FORCE) {
            // Any start other than NEXT, including a sticky restart with a null intent, turns the
            // service back on.
            serviceRunning = true
        }

        // forcePlay comes from the intent extra or the saved preference
        val forceFromIntent = intent?.getBooleanExtra(EXTRA_FORCE_PLAY, false) ?: false
        // The preference lets forced mode survive restarts; either source alone is enough to
        // enable it.
        val forceFromPref = appPreferences.getString(PREF_FORCE_PLAY, "false").equals("true", true)

        val newForceValue = forceFromIntent || forceFromPref

        // Only a real change of mode resets the dedup state, so the next pass broadcasts again;
        // entering forced mode also rewinds the cycle to the first playlist.
        if (lastForcePlayValue == null || lastForcePlayValue != newForceValue) {
            lastForcePlayValue = newForceValue
            forcePlay = newForceValue

            // reset broadcast to allow refresh
            lastBroadcastToken = null
            lastNoPlaylistSent = false

            if (forcePlay) {
                setForceIndex(0)
                Log.d(TAG, "ForcePlay enabled -> index reset")
            } else {
                Log.d(TAG, "ForcePlay disabled -> back to schedule")
            }
        } else {
            forcePlay = newForceValue
        }

        // NEXT (only if force enabled)
        if (intent?.action == ACTION_NEXT_FORCE) {
            if (forcePlay) {
                // The stored index only grows; the selection takes it modulo the playlist count,
                // so with 3 playlists index 4 selects the second one.
                val next = getForceIndex() + 1
                setForceIndex(next)
                Log.d(TAG, "ACTION_NEXT_FORCE -> index $next")
                // Clearing the token makes the next pass broadcast even if the same playlist is
                // chosen again.
                lastBroadcastToken = null
                lastNoPlaylistSent = false
            }
        }

        // start thread only if ON
        if (serviceRunning && (serviceThread == null || serviceThread?.isAlive != true)) {
            startBackgroundThread()
        }

        return START_STICKY
    }

    // -----------------------------
    // TV stop/start handlers
    // -----------------------------
    private fun handleTvStop() {
        // Stop loop
        serviceRunning = false

        // Stop playback cleanly
        stopPlaybackClean()

        // Interrupt thread
        serviceThread?.interrupt()
        // Clearing the reference lets handleTvStart or onStartCommand create a fresh thread later.
        serviceThread = null
    }

    private fun handleTvStart() {
        serviceRunning = true

        // force refresh broadcast
        lastBroadcastToken = null
        lastNoPlaylistSent = false

        // Start loop
        if (serviceThread == null || serviceThread?.isAlive != true) {
            startBackgroundThread()
        }
    }

    /**
     * Cancels any pending playback job and releases the player; nulling both makes repeated calls
     * harmless.
     */
    private fun stopPlaybackClean() {
        playbackJob?.cancel()
        playbackJob = null

        player?.run {
            playWhenReady = false
            stop()
            clearMediaItems()
            release()
        }
        player = null
    }

    // -----------------------------
    // Background loop
    // -----------------------------
    private fun startBackgroundThread() {
        val runnable = Runnable {
            while (serviceRunning) {
                try {
                    checkAndPlayScheduledContent()
                    // An interrupt during the sleep ends the loop; any other failure is logged and
                    // the loop goes on to the next pass.
                    Thread.sleep(1200)
                } catch (e: InterruptedException) {
                    Log.d(TAG, "Thread interrupted -> stopping")
                    break
                } catch (e: Exception) {
                    Log.e(TAG, "Loop error: ${e.message}", e)
                }
            }
        }
        serviceThread = Thread(runnable).apply { start() }
    }

    private fun checkAndPlayScheduledContent() {
        if (!serviceRunning) return

        val customerJson = appPreferences.getString("CUSTOMER_DATA")
        if (customerJson.isNullOrBlank()) {
            // In forced mode a missing or unusable list sends no "no playlist" notice, so whatever
            // was last broadcast remains as it was.
            if (!forcePlay) sendNoPlaylistOnce("No CUSTOMER_DATA")
            return
        }

        val customer = try {
            Gson().fromJson(customerJson, LoginResponse::class.java)
        } catch (e: Exception) {
            sendErrorBroadcast("Error parsing CUSTOMER_DATA")
            if (!forcePlay) sendNoPlaylistOnce("Parse error")
            return
        }

        val tz = resolveTimeZone(customer.data.timezone)
        val now = Calendar.getInstance(tz)

        val playlists = customer.data.playlists
        if (playlists.isNullOrEmpty()) {
            if (!forcePlay) sendNoPlaylistOnce("Empty playlists")
            return
        }

        // Playlists whose type cannot be detected are dropped before selection, so both modes work
        // only on playable items.
        val cleaned = playlists.filter { detectType(it).isNotEmpty() }
        if (cleaned.isEmpty()) {
            sendErrorBroadcast("No supported playlists")
            if (!forcePlay) sendNoPlaylistOnce("Unsupported list")
            return
        }

        playlistsCount = cleaned.size

        val selected: Playlist = if (forcePlay) {
            // Example: with 4 cleaned playlists and a stored index of 6, the item at position 2 is
            // chosen.
            if (cleaned.size == 1) cleaned[0] else cleaned[getForceIndex() % cleaned.size]
        } else {
            // Live-stream playlists count as active whatever their schedule.
            val active = cleaned.filter { p -> p.tv_Menu_Playlist_StreamPlayLive || shouldPlayNow(p, now, tz) }
            if (active.isEmpty()) {
                // Unlike the other "no playlist" notices this one is sent in schedule mode only,
                // since forced mode never reaches this branch.
                sendNoPlaylistOnce("No active in window (tz=${tz.id} now=${now.time})")
                return
            }
            pickBest(active, now, tz)
        }

        val type = detectType(selected)
        if (type.isEmpty()) {
            sendErrorBroadcast("detectType empty (unexpected)")
            if (!forcePlay) sendNoPlaylistOnce("Unsupported detectType")
            return
        }

        // In forced mode with several playlists the index is part of the token, so each NEXT
        // yields a new token and a fresh broadcast even when the same playlist comes round again.
        val token = if (forcePlay && cleaned.size > 1) {
            "F:${getForceIndex()}:${selected.id}:$type"
        } else {
            "N:${selected.id}:$type"
        }

        // The same selection is skipped unless a "no playlist" notice came in between, in which
        // case it must be announced again.
        if (lastBroadcastToken == token && !lastNoPlaylistSent) return

        lastNoPlaylistSent = false
        lastBroadcastToken = token

        Log.d(TAG, "PLAY forcePlay=$forcePlay index=${getForceIndex()} id=${selected.id} type=$type size=${cleaned.size} tz=${tz.id}")
        sendPlaylistBroadcast(selected, type)
    }

    /**
     * Sorts by daily start time (0 when missing or unparsable), then by id, and returns the last
     * one whose time window contains now; if none does, it returns the one with the latest start.
     * Example: at 13:00, playlists starting at 09:00 and 12:00 and both ending at 23:00 are both
     * in window, so the 12:00 one wins.
     */
    private fun pickBest(list: List<Playlist>, now: Calendar, tz: TimeZone): Playlist {
        val nowSecs = secondsOfDay(now)
        val sorted = list.sortedWith(
            compareBy<Playlist>(
                { it.playAtTime?.let { at -> parseTimeToSeconds(at, tz) } ?: 0 },
                { it.id }
            )
        )
        return sorted
            .lastOrNull { p -> isInWindowNow(p, nowSecs, tz) }
            ?: sorted.last()
    }

    private fun isInWindowNow(p: Playlist, nowSecs: Int, tz: TimeZone): Boolean {
        // A playlist missing either time counts as always in window.
        val starts = parseTimeToSeconds(p.playAtTime ?: return true, tz)
        val ends = parseTimeToSeconds(p.endTime ?: return true, tz)
        return isNowBetween(starts, ends, nowSecs)
    }

    // -----------------------------
    // Scheduling
    // -----------------------------
    private fun shouldPlayNow(p: Playlist, now: Calendar, tz: TimeZone): Boolean {
        return try {
            // A playlist that repeats forever skips all date and time checks.
            if (p.replyForever) return true
            val today = formatYmd(now.time, tz)
            val start = p.playStartDate?.substringBefore("T") ?: return false
            // Dates are compared as "yyyy-MM-dd" strings, which sort in the same order as the
            // dates, and the part from "T" on is cut from stored ISO values first.
            if (today < start) return false
            // When the end date is not ignored, a missing end date excludes the playlist.
            if (!p.ignoreEndDate) {
                val end = p.endDate?.substringBefore("T") ?: return false
                if (today > end) return false
            }
            val startTime = p.playAtTime?.let { parseTimeToSeconds(it, tz) }
            val endTime = p.endTime?.let { parseTimeToSeconds(it, tz) }
            // With either daily time missing, a playlist that passes the date checks plays all
            // day.
            if (startTime == null || endTime == null) return true
            isNowBetween(startTime, endTime, secondsOfDay(now))
        } catch (_: Exception) {
            false
        }
    }

    private fun isNowBetween(start: Int, end: Int, now: Int): Boolean {
        // A window with start after end crosses midnight: with start 22:00 and end 02:00, 23:00
        // and 01:00 fall inside and 12:00 falls outside. Both ends count as inside.
        return if (start <= end) now in start..end else !(now < start && now > end)
    }

    private fun secondsOfDay(cal: Calendar): Int {
        val h = cal.get(Calendar.HOUR_OF_DAY)
        val m = cal.get(Calendar.MINUTE)
        val s = cal.get(Calendar.SECOND)
        return (h * 3600) + (m * 60) + s
    }

    private fun parseTimeToSeconds(timeStr: String, tz: TimeZone): Int {
        // Zero-width spaces are removed before parsing, and a blank value gives 0, which is
        // midnight.
        val clean = timeStr.replace("\u200B", "").trim()
        if (clean.isBlank()) return 0
        // The 12-hour form with AM/PM is tried first and the 24-hour form second; if both fail the
        // result is 0.
        return tryParseTimeSeconds(clean, "hh:mm:ss a", tz)
            ?: tryParseTimeSeconds(clean, "HH:mm:ss", tz)
            ?: 0
    }

    private fun tryParseTimeSeconds(value: String, pattern: String, tz: TimeZone): Int? {
        return try {
            val sdf = SimpleDateFormat(pattern, Locale.US).apply {
                isLenient = true
                timeZone = tz
            }
            val d: Date = sdf.parse(value) ?: return null
            // Parsing and reading back in the same time zone returns the hour, minute and second
            // as written, with no offset shift.
            val c = Calendar.getInstance(tz).apply { time = d }
            (c.get(Calendar.HOUR_OF_DAY) * 3600) + (c.get(Calendar.MINUTE) * 60) + c.get(Calendar.SECOND)
        } catch (_: Exception) {
            null
        }
    }

    private fun formatYmd(date: Date, tz: TimeZone): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        sdf.timeZone = tz
        return sdf.format(date)
    }

    // -----------------------------
    // Type detect
    // -----------------------------
    private fun detectType(p: Playlist): String {
        // A file extension takes precedence over the declared MIME type; an extension outside the
        // known lists makes the type empty even if the MIME type is usable.
        val declaredType = p.fileType.orEmpty().trim().lowercase(Locale.US)
        val ext = p.fileName.orEmpty().trim().lowercase(Locale.US).substringAfterLast('.', "")
        if (ext.isNotBlank()) {
            return when (ext) {
                "mp4", "mkv", "mov", "3gp", "m4v", "mpeg", "mpg", "ts", "mts", "m2ts", "webm" -> ".$ext"
                "png", "jpg", "jpeg", "webp" -> ".$ext"
                "html" -> ".html"
                else -> ""
            }
        }
        return when {
            declaredType == "text/html" || declaredType.contains("html") -> ".html"
            // Any image MIME type is reported as ".png", and any video type other than QuickTime
            // as ".mp4".
            declaredType.startsWith("image/") -> ".png"
            declaredType == "video/mp4" -> ".mp4"
            declaredType == "video/quicktime" -> ".mov"
            declaredType.startsWith("video/") -> ".mp4"
            else -> ""
        }
    }

    // -----------------------------
    // Timezone resolver
    // -----------------------------
    private fun resolveTimeZone(serverTz: String?): TimeZone {
        // A blank server value falls back to the device's zone.
        val raw = serverTz?.trim().orEmpty()
        if (raw.isBlank()) return TimeZone.getDefault()

        val direct = TimeZone.getTimeZone(raw)
        // getTimeZone returns GMT for unknown IDs, so comparing the returned id with the input is
        // how a valid ID is recognised. "EST" and "MST" are valid fixed-offset IDs with no summer
        // time, so the alias map below decides for them.
        if (direct.id == raw && windowsOrAliasToIana(raw) == null) return direct

        // Names such as "Pacific Time" or "PDT" become region IDs that follow summer time.
        val mapped = windowsOrAliasToIana(raw)
        if (mapped != null) {
            val tz = TimeZone.getTimeZone(mapped)
            if (tz.id == mapped) return tz
        }

        // Offsets such as "UTC+5" or "+0530" become fixed GMT zones; when nothing matches, the
        // device zone is used.
        val offsetGmtId = parseOffsetToGmtId(raw)
        if (offsetGmtId != null) {
            val tz = TimeZone.getTimeZone(offsetGmtId)
            if (tz.id.startsWith("GMT")) return tz
        }

        return TimeZone.getDefault()
    }

    /**
     * Matching ignores case and surrounding spaces, and unknown names give null so the caller can
     * try other forms.
     */
    private fun windowsOrAliasToIana(input: String): String? {
        return when (input.trim().lowercase(Locale.US)) {
            "eastern standard time", "eastern time", "est", "edt" -> "America/Toronto"
            "central standard time", "central time", "cst", "cdt" -> "America/Chicago"
            "mountain standard time", "mountain time", "mst", "mdt" -> "America/Denver"
            "pacific standard time", "pacific time", "pst", "pdt" -> "America/Los_Angeles"
            else -> null
        }
    }

    private fun parseOffsetToGmtId(raw: String): String? {
        val upper = raw.trim().uppercase(Locale.US)
        val offset = when {
            upper.startsWith("UTC") -> upper.removePrefix("UTC")
            upper.startsWith("GMT") -> upper.removePrefix("GMT")
            else -> upper
        }.trim()

        // A bare "UTC" or "GMT" with no offset resolves to GMT itself.
        if (offset.isBlank()) return "GMT"
        val norm = normalizeOffset(offset) ?: return null
        return "GMT$norm"
    }

    /**
     * Accepts "+05:30" as it is, turns "+0530" into "+05:30" and "-5" into "-05:00"; any other
     * shape gives null.
     */
    private fun normalizeOffset(offset: String): String? {
        val s = offset.trim()
        if (Regex("^[+-]\\d{2}:\\d{2}$").matches(s)) return s
        if (Regex("^[+-]\\d{4}$").matches(s)) return s.substring(0, 3) + ":" + s.substring(3, 5)
        if (Regex("^[+-]\\d{1,2}$").matches(s)) {
            val sign = s[0]
            val hh = s.substring(1).padStart(2, '0')
            return "$sign$hh:00"
        }
        return null
    }

    // -----------------------------
    // Broadcasts
    // -----------------------------
    private fun sendPlaylistBroadcast(playlist: Playlist, type: String) {
        // The same JSON is saved to preferences and sent in the broadcast, so a receiver restoring
        // from preferences gets the same item.
        val json = Gson().toJson(playlist)

        appPreferences.saveString(PREF_LAST_PLAYLIST_JSON, json)
        appPreferences.saveString(PREF_LAST_PLAYLIST_TYPE, type)

        Intent(ACTION_SEND_PLAYLIST).apply {
            // Limiting the broadcast to this package keeps it inside the app.
            setPackage(packageName)
            putExtra("playlist", json)
            putExtra("type", type)
            putExtra(EXTRA_FORCE_PLAY, forcePlay)
            putExtra("playlistsCount", playlistsCount)
            sendBroadcast(this)
        }
    }

    private fun sendNoPlaylistOnce(reason: String) {
        if (lastNoPlaylistSent) return
        lastNoPlaylistSent = true
        // Clearing the token means the next playable selection is broadcast even if it matches the
        // one before the gap.
        lastBroadcastToken = null
        // A receiver started later must not restore an item that is no longer playing.
        appPreferences.saveString(PREF_LAST_PLAYLIST_JSON, "")
        appPreferences.saveString(PREF_LAST_PLAYLIST_TYPE, "")

        Log.d(TAG, "NO_PLAYLIST: $reason")
        Intent(ACTION_NO_PLAYLIST).apply {
            setPackage(packageName)
            sendBroadcast(this)
        }
    }

    private fun sendErrorBroadcast(error: String) {
        Log.e(TAG, error)
        Intent(ACTION_PLAYBACK_ERROR).apply {
            setPackage(packageName)
            putExtra("error", error)
            sendBroadcast(this)
        }
    }

    // -----------------------------
    // Foreground notification
    // -----------------------------
    private fun ensureChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26; creating one with an existing ID again is harmless,
            // so this can run on every create.
            val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val ch = NotificationChannel(
                CHANNEL_ID,
                "RestoMenu Playback",
                NotificationManager.IMPORTANCE_LOW
            )
            ch.setSound(null, null)
            ch.enableVibration(false)
            ch.setShowBadge(false)
            nm.createNotificationChannel(ch)
        }
    }

    private fun buildNotification(): Notification {
        val intent = Intent(this, DashboardActivity::class.java)
        val pi = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle("RestoMenu")
            .setContentText("Playing playlist…")
            .setOngoing(true)
            .setSilent(true)
            .setContentIntent(pi)
            .build()
    }

    /**
     * The index is stored as a string; a missing or non-numeric value reads as 0.
     */
    private fun getForceIndex(): Int =
        appPreferences.getString(PREF_FORCE_INDEX, "0").toIntOrNull() ?: 0

    private fun setForceIndex(i: Int) {
        appPreferences.saveString(PREF_FORCE_INDEX, i.toString())
    }

    override fun onDestroy() {
        serviceRunning = false
        // The flag is cleared before the interrupt so that the loop exits even if the interrupt
        // lands outside sleep.
        serviceThread?.interrupt()
        serviceThread = null

        // Unregistering a receiver that is not registered throws, which would otherwise stop
        // cleanup here.
        try { unregisterReceiver(cmdReceiver) } catch (_: Throwable) {}

        stopPlaybackClean()
        super.onDestroy()
    }
}
