package com.torvolio.restomenu.comman

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.torvolio.restomenu.databinding.CheckInternetDialogBinding

/**
 * Connectivity receiver: while offline it keeps the check_internet_dialog on screen until Retry
 * finds the connection back. Registered from an activity, so onReceive gets that activity as
 * context.
 */
class NetworkChangeListener : BroadcastReceiver() {
    /**
     * Each receiver instance holds at most one dialog, and a new instance starts with none.
     */
    private var dialog: AlertDialog? = null

    override fun onReceive(context: Context, intent: Intent?) {
        // When online, nothing happens here: an open dialog stays until Retry is pressed.
        if (Utils.isInternetAvailable(context)) return
        // Each connectivity broadcast arrives here, so one dialog is kept instead of stacking them.
        if (dialog?.isShowing == true) return

        // Inflated and built with the registering activity's context, so the dialog takes that
        // activity's theme.
        val dialogBinding = CheckInternetDialogBinding.inflate(LayoutInflater.from(context))
        val offlineDialog = AlertDialog.Builder(context)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .create()
        dialogBinding.btnRetry.setOnClickListener {
            // Checks again; the dialog stays up while still offline.
            if (Utils.isInternetAvailable(context)) offlineDialog.dismiss()
        }
        dialog = offlineDialog
        offlineDialog.show()
    }
}
