/*
 * Forwards error messages, with an optional throwable, to Log.e under the caller's tag.
 */
package com.torvolio.restomenu.comman

import android.util.Log

/**
 * Short-named error logging to android.util.Log.
 */
object L {
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun e(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
