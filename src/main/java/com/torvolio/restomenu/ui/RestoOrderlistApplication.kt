/*
 * Application subclass that sets up Firebase once, as the process's application is created.
 */
package com.torvolio.restomenu.ui

import android.app.Application
import com.google.firebase.FirebaseApp

class RestoOrderlistApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Initialize Firebase
        FirebaseApp.initializeApp(this)
    }
}
