package com.torvolio.restomenu.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.torvolio.restomenu.comman.SharedPrefrence.AppPreferences
import com.torvolio.restomenu.comman.Utils

/**
 * Inflates the subclass's binding in onCreate; the subclass still calls setContentView itself.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Both are set in onCreate; reading them before super.onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    lateinit var appPreferences: AppPreferences

    // The FCM token, filled by the subclasses once Firebase answers; empty until then.
    var myToken: String = ""

    abstract fun getInjectViewBinding(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preferences are set first, so getInjectViewBinding may already read them.
        appPreferences = AppPreferences.getInstance(this)
        binding = getInjectViewBinding()
    }

    fun isInternetAvailable(context: Context): Boolean = Utils.isInternetAvailable(context)
}
