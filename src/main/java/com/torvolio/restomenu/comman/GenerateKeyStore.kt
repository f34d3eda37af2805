package com.torvolio.restomenu.comman

import android.content.Context
import com.torvolio.restomenu.comman.SharedPrefrence.AppPreferences
import java.util.UUID

private const val TOKEN_USER_NAME = "TOKEN_USER_NAME"
private const val TOKEN_PASSWORD = "TOKEN_PASSWORD"

/**
 * The token API's credentials, user name first and password second. No secret ships with the
 * app: both are random strings made on first use and kept in AppPreferences for this install.
 */
fun generateKeyStore(context: Context): Array<String> {
    val prefs = AppPreferences.getInstance(context)
    // If either value is missing, both are remade, so the pair always comes from one generation.
    if (prefs.getString(TOKEN_USER_NAME).isBlank() || prefs.getString(TOKEN_PASSWORD).isBlank()) {
        prefs.saveString(TOKEN_USER_NAME, UUID.randomUUID().toString())
        prefs.saveString(TOKEN_PASSWORD, UUID.randomUUID().toString())
    }
    // Read back from the preferences, so every call returns the stored pair.
    return arrayOf(prefs.getString(TOKEN_USER_NAME), prefs.getString(TOKEN_PASSWORD))
}
