/*
 * Shows an empty layout while the TV is off and waits for the dashboard's TV broadcast. The
 * receiver is registered in onCreate and unregistered in onDestroy, so it lives exactly as long as
 * this activity.
 */
package com.torvolio.restomenu.ui.activity.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.torvolio.restomenu.base.BaseActivity
import com.torvolio.restomenu.databinding.ActivityBlankScreenBinding

/**
 * The "TV off" screen: blank until a TurnOffTV "false" (stopOrRun "false") brings the player back.
 */
class BlankScreen : BaseActivity<ActivityBlankScreenBinding>() {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            // Only "false" acts; "true" or a missing extra leaves the screen blank.
            if (intent.getStringExtra("stopOrRun") == "false") {
                // The dashboard restarts the playback service itself; finishing keeps one screen open.
                startActivity(Intent(this@BlankScreen, DashboardActivity::class.java))
                finish()
            }
        }
    }

    override fun getInjectViewBinding(): ActivityBlankScreenBinding {
        return ActivityBlankScreenBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        ContextCompat.registerReceiver(
            this, receiver, IntentFilter(DashboardActivity.ACTION_TV_NOTIFICATION),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(receiver)
        super.onDestroy()
    }
}
