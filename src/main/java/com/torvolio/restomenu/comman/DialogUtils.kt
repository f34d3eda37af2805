package com.torvolio.restomenu.comman

import android.app.Dialog
import android.content.Context
import com.torvolio.restomenu.R

/**
 * One shared progress dialog: showProgress only builds it, callers show and dismiss it through
 * mDialog.
 */
object DialogUtils {
    /**
     * Replaced on each showProgress, so dismiss through it reaches only the latest dialog.
     */
    var mDialog: Dialog? = null

    fun showProgress(context: Context) {
        mDialog = Dialog(context, R.style.Theme_Loader_Dialog).apply {
            setContentView(R.layout.custom_progress_bar)
            // Not cancelable, so Back or a tap outside can't close it while a request runs.
            setCancelable(false)
        }
    }
}
