/*
 * Shows a screen with two buttons built from view binding, each starting a different login
 * activity. Neither button finishes this plain Activity.
 */
package com.torvolio.restomenu.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.torvolio.restomenu.databinding.ActivityMainBinding
import com.torvolio.restomenu.ui.activity.auth.adminlogin.AdminLoginActivity
import com.torvolio.restomenu.ui.activity.auth.login.LoginActivity

class MainActivity : Activity() {

    private lateinit var binding: ActivityMainBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and the listeners use it, because reading a
        // lateinit too early throws.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.mbTvCodeBtn.setOnClickListener {
            // Back from LoginActivity returns here, since this activity stays in the stack.
            startActivity(Intent(this@MainActivity, LoginActivity::class.java))
        }

        // Opens the admin login, the entry to the admin screens, leaving this activity in the
        // back stack.
        binding.mbAdminPanelBtn.setOnClickListener {
            startActivity(Intent(this@MainActivity, AdminLoginActivity::class.java))
        }

    }
}
