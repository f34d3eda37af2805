package com.torvolio.restomenu.ui.activity.auth

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.torvolio.restomenu.base.BaseActivity
import com.torvolio.restomenu.databinding.ActivitySplashScreenBinding
import com.torvolio.restomenu.ui.activity.auth.login.LoginActivity
import com.torvolio.restomenu.ui.activity.home.DashboardActivity

class SplashScreenActivity : BaseActivity<ActivitySplashScreenBinding>() {

    private val handler = Handler(Looper.getMainLooper())

    override fun getInjectViewBinding(): ActivitySplashScreenBinding {
        return ActivitySplashScreenBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The route is chosen after a fixed 4000 ms delay on the main looper, and each branch
        // finishes the splash so Back cannot return to it. Leaving earlier removes it in onDestroy.
        handler.postDelayed({
            // Only the exact string "true" counts as logged in; a missing key falls back to "", so
            // a fresh install always goes to LoginActivity.
            if (appPreferences.getString("isLogin","") == "true") {
                startActivity(Intent(this, DashboardActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        }, 4000)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
