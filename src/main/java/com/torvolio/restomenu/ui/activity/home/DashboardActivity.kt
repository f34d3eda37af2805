package com.torvolio.restomenu.ui.activity.home

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.google.gson.Gson
import com.torvolio.restomenu.base.BaseActivity
import com.torvolio.restomenu.comman.CombinedFirebaseMessagingService
import com.torvolio.restomenu.databinding.ActivityDashboardBinding
import com.torvolio.restomenu.interfaces.ServiceData
import com.torvolio.restomenu.ui.activity.auth.login.LoginActivity
import com.torvolio.restomenu.ui.activity.auth.login.model.Playlist
import com.torvolio.restomenu.ui.activity.home.adapter.ServiceClasss
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The TV player: ServiceClasss picks what to play and broadcasts it; this screen only shows it.
 */
class DashboardActivity : BaseActivity<ActivityDashboardBinding>(), ServiceData {

    companion object {
        private const val TAG = "Dashboard"
        /**
         * The action both this screen and BlankScreen filter on, each with a receiver that is not
         * exported.
         */
        const val ACTION_TV_NOTIFICATION = "com.torvolio.restomenu.ACTION_TV_NOTIFICATION"
    }

    /**
     * Created with the first video and reused for later ones; released in onDestroy.
     */
    private var player: ExoPlayer? = null
    /**
     * The running image fetch; any later item or stop cancels it.
     */
    private var imageJob: Job? = null

    // True when the service is in force-play with more than one playlist: a finished video then
    // asks for the next one instead of repeating.
    private var forceNext = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            when (intent.action) {
                ServiceClasss.ACTION_SEND_PLAYLIST -> {
                    // A broadcast without the playlist extra is ignored, and the current item
                    // stays up.
                    val json = intent.getStringExtra("playlist") ?: return
                    // For example, force play with playlistsCount 1 gives false, so that single
                    // video repeats instead of asking for a next one.
                    forceNext = intent.getBooleanExtra(ServiceClasss.EXTRA_FORCE_PLAY, false) &&
                            intent.getIntExtra("playlistsCount", 0) > 1
                    // A missing type becomes "", which activeData shows as a video.
                    activeData(Gson().fromJson(json, Playlist::class.java), intent.getStringExtra("type").orEmpty())
                }

                ServiceClasss.ACTION_NO_PLAYLIST -> showNoPlaylist()

                ServiceClasss.ACTION_PLAYBACK_ERROR ->
                    Log.e(TAG, "Playback error: ${intent.getStringExtra("error")}")

                // "false" needs nothing here: the service rebroadcasts the item itself.
                ACTION_TV_NOTIFICATION -> if (intent.getStringExtra("stopOrRun") == "true") {
                    // Stops the player at once instead of waiting for onDestroy to release it.
                    stopPlayback()
                    startActivity(Intent(this@DashboardActivity, BlankScreen::class.java))
                    finish()
                }

                CombinedFirebaseMessagingService.ACTION_APP_LOGOUT -> {
                    // The session is already cleared; a new task so Back cannot return here.
                    startActivity(Intent(this@DashboardActivity, LoginActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    })
                    finish()
                }
            }
        }
    }

    override fun getInjectViewBinding(): ActivityDashboardBinding {
        return ActivityDashboardBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A TV screen: no playback controls on touch.
        binding.playerView.useController = false

        // The service only broadcasts changes, so a screen opened later shows the item it saved.
        val lastJson = appPreferences.getString(ServiceClasss.PREF_LAST_PLAYLIST_JSON)
        // A blank value means nothing has been saved yet, so the no-playlist image is shown
        // instead. Otherwise, forceNext follows the same rule as the receiver, read from
        // preferences.
        if (lastJson.isNotBlank()) {
            forceNext = appPreferences.getString(ServiceClasss.PREF_FORCE_PLAY, "false") == "true" &&
                    ServiceClasss.playlistsCount > 1
            activeData(
                Gson().fromJson(lastJson, Playlist::class.java),
                appPreferences.getString(ServiceClasss.PREF_LAST_PLAYLIST_TYPE)
            )
        } else {
            showNoPlaylist()
        }

        // Registered before the service starts, so its first broadcast is not missed.
        val filter = IntentFilter().apply {
            addAction(ServiceClasss.ACTION_SEND_PLAYLIST)
            addAction(ServiceClasss.ACTION_NO_PLAYLIST)
            addAction(ServiceClasss.ACTION_PLAYBACK_ERROR)
            addAction(ACTION_TV_NOTIFICATION)
            addAction(CombinedFirebaseMessagingService.ACTION_APP_LOGOUT)
        }
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

        // ServiceClasss calls startForeground in its onCreate, so it is started as a foreground
        // service; forcePlay comes from its saved preference.
        ContextCompat.startForegroundService(this, Intent(this, ServiceClasss::class.java))
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        // A released ExoPlayer cannot be reused, so the reference is cleared with it.
        player?.release()
        player = null
        super.onDestroy()
    }

    override fun activeData(playlist: Playlist, type: String) {
        // A null URL becomes "", so every show method gets a non-null string.
        val fileUrl = playlist.fileUrl.orEmpty()
        Log.d(TAG, "Show id=${playlist.id} type=$type forceNext=$forceNext")
        // Types as ServiceClasss.detectType gives them; every other supported one is a video.
        when (type) {
            ".html" -> showWeb(fileUrl)
            ".png", ".jpg", ".jpeg", ".webp" -> showImage(fileUrl)
            else -> showVideo(fileUrl)
        }
    }

    private fun showVideo(url: String) {
        // Stops a pending image fetch from finishing after the switch to video.
        imageJob?.cancel()
        showOnly(binding.playerView)
        // Built only once; later videos reuse it and its listener.
        val p = player ?: ExoPlayer.Builder(this).build().also {
            player = it
            binding.playerView.player = it
            it.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    // Only reached with REPEAT_MODE_OFF, i.e. in force play.
                    if (state == Player.STATE_ENDED && forceNext) requestNextForce()
                }

                override fun onPlayerError(error: PlaybackException) {
                    Log.e(TAG, "Player error: ${error.message}", error)
                }
            })
        }
        // Outside force play a video repeats until the service sends another item.
        p.repeatMode = if (forceNext) Player.REPEAT_MODE_OFF else Player.REPEAT_MODE_ONE
        // Replaces whatever was queued, so the previous video stops and starts over from the new
        // item.
        p.setMediaItem(MediaItem.fromUri(url))
        p.prepare()
        // Playback starts on its own as soon as prepare has buffered enough.
        p.playWhenReady = true
    }

    private fun showImage(url: String) {
        // Stops the video and any earlier image fetch before this one starts.
        stopPlayback()
        showOnly(binding.image)
        // Fetched off the main thread; a newer item cancels this one before it is set.
        imageJob = lifecycleScope.launch(Dispatchers.IO) {
            // lifecycleScope also cancels the fetch when the activity is destroyed.
            try {
                // decodeStream gives null for data it cannot decode, and setImageBitmap(null) then
                // clears the view.
                val bitmap = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                withContext(Dispatchers.Main) { binding.image.setImageBitmap(bitmap) }
            } catch (e: Exception) {
                // Network and URL errors are only logged; the image view keeps its previous
                // bitmap.
                Log.e(TAG, "Image load failed: ${e.message}")
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun showWeb(url: String) {
        stopPlayback()
        showOnly(binding.wevView)
        binding.wevView.settings.javaScriptEnabled = true
        // Keeps the page and its redirects inside the WebView instead of opening a browser.
        binding.wevView.webViewClient = WebViewClient()
        binding.wevView.loadUrl(url)
    }

    private fun showNoPlaylist() {
        stopPlayback()
        showOnly(binding.centerImage)
    }

    private fun stopPlayback() {
        imageJob?.cancel()
        // Stopped and emptied but not released, so the next video reuses the same player.
        player?.run {
            stop()
            clearMediaItems()
        }
    }

    private fun showOnly(view: View) {
        // Afterwards exactly one of these four views is visible.
        listOf(binding.playerView, binding.image, binding.wevView, binding.centerImage).forEach {
            it.visibility = if (it == view) View.VISIBLE else View.GONE
        }
    }

    /**
     * Called from the player listener when a force-play video ends.
     */
    private fun requestNextForce() {
        // ServiceClasss reads NEXT from the start intent's action in onStartCommand; it is
        // already in the foreground, so a plain start is enough.
        startService(Intent(this, ServiceClasss::class.java).setAction(ServiceClasss.ACTION_NEXT_FORCE))
    }
}
