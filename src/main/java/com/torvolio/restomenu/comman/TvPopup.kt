/*
 * Shows AlertDialogs on an activity's UI thread. error allows only one dialog at a time by
 * claiming an AtomicBoolean before posting the work, and the button, the dismiss listener or a
 * build failure release it. info dialogs are independent and untracked. dismissIfShowing closes
 * the tracked error dialog and clears the flag.
 */
package com.torvolio.restomenu.comman

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.torvolio.restomenu.R
import java.util.concurrent.atomic.AtomicBoolean

object TvPopup {
    private var dialog: AlertDialog? = null
    private val showing = AtomicBoolean(false)

    fun dismissIfShowing() {
        // runCatching swallows any exception thrown while dismissing, such as one from a window
        // that is already gone.
        runCatching {
            dialog?.dismiss()
            dialog = null
            showing.set(false)
        }
    }

    fun error(activity: Activity, title: String = "Error", message: String) {
        if (activity.isFinishing) return
        // The flag is claimed on the calling thread, so a second error from any thread arrives
        // before the first is shown is dropped, not queued.
        if (!showing.compareAndSet(false, true)) return
        activity.runOnUiThread {
            runCatching {
                // The flag stays claimed until this dialog is dismissed; the listeners below clear it.
                dialog?.dismiss()
                dialog = AlertDialog.Builder(activity, R.style.InAppDialogTheme)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("OK") { d, _ ->
                        d.dismiss()
                        showing.set(false)
                        dialog = null
                    }
                    .setOnDismissListener {
                        showing.set(false)
                        dialog = null
                    }
                    .show()
            }.onFailure {
                // If building or showing fails, releasing the flag lets later errors still appear.
                showing.set(false)
                dialog = null
            }
        }
    }


    /**
     * info never touches showing or dialog, so it neither blocks error dialogs nor is closed by
     * dismissIfShowing.
     */
    fun info(activity: Activity, title: String, message: String) {
        if (activity.isFinishing) return
        activity.runOnUiThread {
            runCatching {
                AlertDialog.Builder(activity, R.style.InAppDialogTheme)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(true)
                    .setPositiveButton("OK") { d, _ -> d.dismiss() }
                    .show()
            }
        }
    }
}
