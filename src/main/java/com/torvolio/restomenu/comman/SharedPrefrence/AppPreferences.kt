/*
 * Keeps one app-private SharedPreferences file behind a process-wide singleton that getInstance
 * creates lazily with double-checked locking. Writes from saveString finish before it returns,
 * while clearPreferences and removePreference only queue their change and return at once.
 */
package com.torvolio.restomenu.comman.SharedPrefrence

import android.content.Context
import android.content.SharedPreferences

class AppPreferences private constructor(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun saveString(key: String, value: String) {
        // commit blocks the caller until the value is written and returns a success flag, which is
        // ignored here.
        sharedPreferences.edit().putString(key, value).commit()
    }

    fun getString(key: String, defaultValue: String = ""): String {
        // The elvis only matters if the stored value comes back null, and then the caller gets the
        // default instead.
        return sharedPreferences.getString(key, defaultValue) ?: defaultValue
    }

    fun clearPreferences() {
        sharedPreferences.edit().clear().apply()
    }

    fun removePreference(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    companion object {
        private const val PREFS_NAME = "MyAppPreferences"

        @Volatile
        private var instance: AppPreferences? = null

        /**
         * Only the first call's context is used; later calls return the same instance whatever
         * context they pass.
         */
        fun getInstance(context: Context): AppPreferences {
            return instance ?: synchronized(this) {
                instance ?: AppPreferences(context).also { instance = it }
            }
        }
    }
}
