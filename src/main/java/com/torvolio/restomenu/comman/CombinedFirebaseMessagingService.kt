package com.torvolio.restomenu.comman

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.torvolio.restomenu.R
import com.torvolio.restomenu.apiclient.APIclient
import com.torvolio.restomenu.apiclient.ApiService
import com.torvolio.restomenu.comman.SharedPrefrence.AppPreferences
import com.torvolio.restomenu.comman.SharedPrefrence.Constant
import com.torvolio.restomenu.ui.activity.auth.login.LoginActivity
import com.torvolio.restomenu.ui.activity.auth.login.model.LoginResponse
import com.torvolio.restomenu.ui.activity.home.BlankScreen
import com.torvolio.restomenu.ui.activity.home.DashboardActivity
import com.torvolio.restomenu.ui.activity.home.adapter.ServiceClasss
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Firebase Cloud Messaging = REMOTE CONTROL
 *
 * Commands received via FCM data messages:
 *  - update FORCE_PLAY + FORCE_INDEX flags
 *  - start/stop ServiceClasss (native playback service)
 *  - broadcast status to DashboardActivity
 *  - show notification that opens the relevant screen
 *
 * Supported keys in message.data:
 *  - PusePlay: "false" => FORCE_PLAY = true
 *  - PusePlay: "true"  => FORCE_PLAY = false, FORCE_INDEX = 0 (back to normal)
 *  - TurnOffTV: "true" => stop ServiceClasss + notification opening BlankScreen
 *  - TurnOffTV: "false"=> start ServiceClasss again + notification opening DashboardActivity
 *  - RestartTV: "true" => refresh login from saved code, then restart or stop playback
 *  - Logout: "true"    => logout screen on server, clear session, notify app
 *  - CheckUpdate: "true" => not implemented yet
 */
class CombinedFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "FCM_TV"

        // Broadcast action sent on logout
        const val ACTION_APP_LOGOUT = "com.torvolio.restomenu.ACTION_APP_LOGOUT"

        // Notification channel and id for command notifications
        private const val UI_CHANNEL_ID = "restomenu_commands"
        private const val UI_NOTIF_ID = 7001
    }

    private lateinit var prefs: AppPreferences
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
        prefs = AppPreferences.getInstance(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val data = remoteMessage.data
        Log.d(TAG, "From: ${remoteMessage.from}")
        Log.d(TAG, "Data payload: $data")

        if (data.isEmpty()) return

        // ---- Command handling ----
        handleCommands(data)
    }

    // ---------------------------------------------------------------------
    // Command handler
    // ---------------------------------------------------------------------
    private fun handleCommands(data: Map<String, String>) {

        // Keys are matched case-sensitively
        val pusePlay = data["PusePlay"]?.trim()
        val restartTv = data["RestartTV"]?.trim()
        val logout = data["Logout"]?.trim()
        val turnOff = data["TurnOffTV"]?.trim()
        // ---- PUSE PLAY (forced first content) ----
        if (pusePlay.equals("false", ignoreCase = true)) {
            // "false" -> pause player and show first media until resume command arrives
            Log.d(TAG, "CMD: FORCE_PLAY ON")
            setForcePlay(true)

            startPlaybackService(force = true)
            notifyDashboardStopOrRun("false")

            showOpenUiNotification(
                title = "RestoMenu",
                text = "Force Play enabled. Tap to open player.",
                target = DashboardActivity::class.java
            )
            return
        }

        if (pusePlay.equals("true", ignoreCase = true)) {
            // "true" -> resume normal playlist playback and close persistent force play mode
            Log.d(TAG, "CMD: FORCE_PLAY OFF")
            setForcePlay(false)
            // FORCE_INDEX is stored as a string, like FORCE_PLAY, so it has to be written as "0"
            // and not as the number 0.
            prefs.saveString("FORCE_INDEX", "0")

            startPlaybackService(force = false)
            // Both PusePlay branches send "false" so the dashboard stays in the running state.
            // Only the playback service extra differs between them.
            notifyDashboardStopOrRun("false")

            showOpenUiNotification(
                title = "RestoMenu",
                text = "Force Play disabled. Tap to open player.",
                target = DashboardActivity::class.java
            )
            return
        }

        // ---- TURN OFF TV (blank screen stop playback) ----
        // TurnOffTV:
        //   "true"  -> TV OFF (blank screen + stop playback)
        //   "false" -> TV ON  (start/restore playback)
        if (turnOff.equals("true", ignoreCase = true)) {
            Log.d(TAG, "CMD: TurnOffTV")

            // Stop native playback service so BlankScreen actually shows
            stopPlaybackService()

            // Dashboard should show BlankScreen
            notifyDashboardStopOrRun("true")

            showOpenUiNotification(
                title = "RestoMenu",
                text = "TV turned OFF. Tap to view.",
                target = BlankScreen::class.java,
                clearTask = true
            )
            return
        }

        if (turnOff.equals("false", ignoreCase = true)) {
            Log.d(TAG, "CMD: TurnOnTV")

            // Start native playback service again (respect force play persistence)
            val force = isForcePlayEnabled()
            startPlaybackService(force = force)

            // Bring dashboard back + let it start playback again
            notifyDashboardStopOrRun("false")

            showOpenUiNotification(
                title = "RestoMenu",
                text = "TV turned ON. Tap to open player.",
                target = DashboardActivity::class.java,
                clearTask = true
            )
            return
        }

        // ---- RESTART TV (refresh login + playlists) ----
        // RestartTV:
        //   "true" -> refresh login from saved code, then restart playback
        if (restartTv.equals("true", ignoreCase = true)) {
            Log.d(TAG, "CMD: RestartTV (refresh login & playlists)")

            // Refresh on IO, then update UI on Main
            ioScope.launch {
                // Refresh login using the saved code
                val refreshed = Utils.refreshLoginFromSavedCode(applicationContext)

                withContext(Dispatchers.Main) {
                    if (refreshed) {
                        // Reset force-play persistence
                        setForcePlay(false)

                        // Restart playback service
                        startPlaybackService(force = isForcePlayEnabled())

                        // Make sure dashboard is visible & playing
                        notifyDashboardStopOrRun("false")

                        showOpenUiNotification(
                            title = "RestoMenu",
                            text = "Refreshed playlists. Tap to open player.",
                            target = DashboardActivity::class.java,
                            clearTask = true
                        )
                    } else {
                        // If refresh failed -> stop TV + send BlankScreen
                        stopPlaybackService()
                        notifyDashboardStopOrRun("true")

                        showOpenUiNotification(
                            title = "RestoMenu",
                            text = "Login required. Tap to open login.",
                            target = LoginActivity::class.java,
                            clearTask = true
                        )
                    }
                }
            }
            return
        }

        // ---- LOGOUT ----
        if (logout.equals("true", ignoreCase = true)) {
            Log.d(TAG, "CMD: Logout")

            ioScope.launch {
                // The screen id and the bearer token, which is read inside safeLogoutScreen, both
                // come from prefs. They must be read before stopPlaybackAndClearSession wipes
                // them.
                val screenId = getScreenIdFromSavedLogin()
                // The server result is ignored. Local logout goes ahead even if the call fails or
                // the id is missing, which reads as 0.
                if (screenId > 0) safeLogoutScreen(screenId)

                // local cleanup
                stopPlaybackAndClearSession()
                notifyAppLogout()
                // This runs after clearPreferences, so FORCE_PLAY = "false" is the one key written
                // back into the freshly cleared prefs.
                setForcePlay(false)

                withContext(Dispatchers.Main) {
                    showOpenUiNotification(
                        title = "RestoMenu",
                        text = "Logged out. Tap to open login.",
                        target = LoginActivity::class.java,
                        clearTask = true
                    )
                }
            }
            return
        }
        // ---- OTA CHECK (not implemented) ----
        val checkUpdate = data["CheckUpdate"]
        // The value is not trimmed, unlike the other keys, so " true" does not match.
        if (checkUpdate.equals("true", ignoreCase = true)) {
            Log.d(TAG, "CMD: CheckUpdate (TODO)")
            return
        }

        Log.d(TAG, "CMD: Unknown/ignored: $data")
    }

    // ---------------------------------------------------------------------
    // Force-play persistence
    // ---------------------------------------------------------------------
    internal fun setForcePlay(enabled: Boolean) {
        prefs.saveString("FORCE_PLAY", if (enabled) "true" else "false")
    }


    internal fun isForcePlayEnabled(): Boolean {
        // Any stored value other than "true" in any case, including an absent key, counts as
        // disabled.
        return prefs.getString("FORCE_PLAY", "false")
            .equals("true", ignoreCase = true)
    }

    // ---------------------------------------------------------------------
    // Notifications
    // ---------------------------------------------------------------------
    private fun canPostNotifications(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true
        // On API 33 and above posting needs the runtime POST_NOTIFICATIONS grant; below 33 there
        // is no such grant to check, so it returns true.
        return checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) ==
                android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    // ---------------------------------------------------------------------
    // Playback service control
    // ---------------------------------------------------------------------
    internal fun startPlaybackService(force: Boolean) {
        val svcIntent = Intent(applicationContext, ServiceClasss::class.java)

        // Tell the service whether to force-play
        svcIntent.putExtra("forcePlay", force)

        // ---- Set service running FIRST ----
        ServiceClasss.serviceRunning = true

        // Start in background safely
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On O and above a background start must go through startForegroundService. The
                // service then has to call startForeground itself, which this class does not do.
                ContextCompat.startForegroundService(applicationContext, svcIntent)
            } else {
                startService(svcIntent)
            }
        } catch (t: Throwable) {
            Log.e(TAG, "startPlaybackService failed: ${t.message}", t)
            // A failed start still tells the dashboard to run, so the UI shows the player state.
            notifyDashboardStopOrRun("false")
        }
    }

    internal fun stopPlaybackService() {
        // The flag is cleared before stopService, so it reads false even if the service is still
        // tearing down.
        ServiceClasss.serviceRunning = false

        val i = Intent(applicationContext, ServiceClasss::class.java)
        stopService(i)
    }

    // ---------------------------------------------------------------------
    // Broadcasts to DashboardActivity / other components
    // ---------------------------------------------------------------------
    internal fun notifyDashboardStopOrRun(value: String) {
        val i = Intent("com.torvolio.restomenu.ACTION_TV_NOTIFICATION").apply {
            // setPackage limits delivery to receivers in this app, so other apps never get the
            // command.
            setPackage(packageName)
            // value must be "true" (TV OFF => show BlankScreen)
            // value must be "false" (TV ON => show DashboardActivity WebView / player)
            putExtra("stopOrRun", value)
        }
        sendBroadcast(i)
    }

    private fun notifyAppLogout() {
        val i = Intent(ACTION_APP_LOGOUT).apply {
            setPackage(packageName)
        }
        sendBroadcast(i)
    }

    // ---------------------------------------------------------------------
    // Logout helpers (only used on Logout)
    // ---------------------------------------------------------------------
    internal fun getBearerToken(): String {
        val raw = prefs.getString("bearerTokens")
        // Adds the scheme only when missing, so both "abc" and "Bearer abc" become "Bearer abc".
        return if (raw.startsWith("Bearer ")) raw else "Bearer $raw"
    }

    private fun getScreenIdFromSavedLogin(): Int {
        return try {
            // A missing value, malformed JSON, or a null data field (NPE caught below) all yield
            // 0, which the caller treats as "no screen".
            val json = prefs.getString("CUSTOMER_DATA")
            val login = Gson().fromJson(json, LoginResponse::class.java)
            login.data.id
        } catch (e: Exception) {
            0
        }
    }

    private suspend fun safeLogoutScreen(screenId: Int): Boolean = withContext(Dispatchers.IO) {
        try {
            val api = APIclient.client.create(ApiService::class.java)
            // execute() is blocking, which is why this is wrapped in Dispatchers.IO.
            val res = api.logoutScreenApi(screenId, getBearerToken()).execute()
            Log.d(TAG, "LogoutScreen(${screenId}) code=${res.code()} ok=${res.isSuccessful}")
            res.isSuccessful
        } catch (e: Exception) {
            Log.e(TAG, "LogoutScreen failed: ${e.message}")
            false
        }
    }

    private fun stopPlaybackAndClearSession() {
        stopPlaybackService()
        // This clears every saved pref, including the FCM token saved in onNewToken and the login
        // data.
        prefs.clearPreferences()
    }

    // ---------------------------------------------------------------------
    // Token refresh
    // ---------------------------------------------------------------------
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(TAG, "New FCM token received")
        // The token is stored locally only. Nothing here sends it to the server.
        prefs.saveString(Constant.tokenFireBase, token)
    }

    // ---------------------------------------------------------------------
    // Notification helper (ACTIONABLE -> opens target screen)
    // ---------------------------------------------------------------------
    internal fun showOpenUiNotification(title: String, text: String, target: Class<*>,clearTask: Boolean = false) {
        if (!canPostNotifications()) {
            Log.w(TAG, "POST_NOTIFICATIONS not granted -> skip system notification")
            return
        }

        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists is a no-op, so calling this on every
            // notification is harmless. It also means later changes to the name or importance are
            // not applied.
            val ch = NotificationChannel(
                UI_CHANNEL_ID,
                "RestoMenu Commands",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            nm.createNotificationChannel(ch)
        }

        val intent = Intent(this, target).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // CLEAR_TASK together with NEW_TASK wipes the existing task, so back does not return
            // to the previous screen such as the player after logout.
            if (clearTask) addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        // FLAG_IMMUTABLE is required when targeting API 31 and above. UPDATE_CURRENT refreshes
        // flags on an existing PendingIntent for the same target.
        val piFlags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

        // The request code is fixed, so PendingIntents are told apart only by their target
        // activity.
        val pi = PendingIntent.getActivity(this, 5001, intent, piFlags)

        val notif = NotificationCompat.Builder(this, UI_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(pi)
            .build()

        try {
            // The notification id is fixed, so each command's notification replaces the previous
            // one instead of stacking.
            nm.notify(UI_NOTIF_ID, notif)
        } catch (se: SecurityException) {
            Log.e(TAG, "notify() blocked: ${se.message}")
        } catch (t: Throwable) {
            Log.e(TAG, "notify() failed: ${t.message}")
        }
    }
}
