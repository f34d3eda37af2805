package com.dranorel.trail.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Helper class for handling runtime permissions in the application.
 * Simplifies the process of requesting and handling permissions.
 *
 * @param activity The parent activity (null if used with fragment)
 * @param fragment The parent fragment (null if used with activity)
 * @param permissions Array of permissions to be requested
 * @param requestCode The request code identifying this permission request
 */
class PermissionHelper(
    private val activity: Activity?,
    private val fragment: Fragment?,
    private val permissions: Array<String>,
    private val requestCode: Int
) {
    companion object {
        private const val TAG = "PermissionHelper"
    }

    /** Callback interface for permission request results */
    interface PermissionCallback {
        /** Called when all requested permissions are granted */
        fun onPermissionGranted(requestCode: Int)
        
        /** Called when permissions are denied but system will continue to request */
        fun onPermissionDenied(requestCode: Int)
        
        /** Called when permissions are denied by system (don't ask again) */
        fun onPermissionDeniedBySystem(requestCode: Int)
        
        /** Called when some permissions are granted but others are denied */
        fun onIndividualPermissionGranted(grantedPermission: Array<String>, requestCode: Int)
    }

    /** Callback instance for handling permission results */
    private var mPermissionCallback: PermissionCallback? = null

    /** Flag indicating whether rational message should be shown */
    private var showRational: Boolean = false

    /**
     * Initiates the permission request process.
     * Checks current permission status and requests if necessary.
     */
    fun request(permissionCallback: PermissionCallback) {
        // The callback is kept so onRequestPermissionsResult can report to it later.
        this.mPermissionCallback = permissionCallback
        
        // Only missing permissions trigger a system request; if all are already granted the
        // callback fires at once.
        if (!checkSelfPermission(permissions)) {
            // Rationale state is captured before the dialog, because after a permanent denial the
            // system reports false and the two cases can then be told apart.
            showRational = shouldShowRational(permissions)
            
            // The activity wins when both are given; with neither, nothing is requested and no
            // callback ever fires.
            when {
                activity != null -> {
                    ActivityCompat.requestPermissions(
                        activity,
                        filterNotGrantedPermission(permissions),
                        requestCode
                    )
                }
                fragment != null -> {
                    // Uses the fragment's own request so the result comes back through the
                    // fragment's onRequestPermissionsResult.
                    fragment.requestPermissions(
                        filterNotGrantedPermission(permissions),
                        requestCode
                    )
                }
            }
        } else {
            Log.i(TAG, "PERMISSION: Permission Granted")
            mPermissionCallback?.onPermissionGranted(requestCode)
        }
    }

    /**
     * Processes the result of a permission request.
     * Determines whether permissions were granted, denied, or denied by system.
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results for other request codes are ignored, so several helpers can share one host.
        if (requestCode == this.requestCode) {
            // An interrupted request delivers empty results: it is reported as denied, so the host
            // can ask again.
            if (grantResults.isEmpty()) {
                mPermissionCallback?.onPermissionDenied(requestCode)
                return
            }
            var isPermissionDenied = false
            val grantedPermission = mutableListOf<String>()
            
            // A single denial marks the whole request denied; for example, camera granted and
            // location denied still counts as denied.
            grantResults.forEachIndexed { index, result ->
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isPermissionDenied = true
                } else {
                    // Relies on grantResults and permissions having matching indexes.
                    grantedPermission.add(permissions[index])
                }
            }

            if (isPermissionDenied) {
                val shouldShowRational = shouldShowRational(permissions)
                
                // If a rationale was due before or after the dialog, the user can still be asked
                // again; if neither, the denial is treated as permanent.
                if (showRational || shouldShowRational) {
                    Log.i(TAG, "PERMISSION: Permission Denied")
                    
                    // Partial grants are reported first, followed by the general denial.
                    if (grantedPermission.isNotEmpty()) {
                        mPermissionCallback?.onIndividualPermissionGranted(
                            grantedPermission.toTypedArray(),
                            requestCode
                        )
                    }
                    
                    mPermissionCallback?.onPermissionDenied(requestCode)
                } else {
                    Log.d(TAG, "PERMISSION: Permission Denied By System")
                    mPermissionCallback?.onPermissionDeniedBySystem(requestCode)
                }
            } else {
                Log.i(TAG, "PERMISSION: Permission Granted")
                mPermissionCallback?.onPermissionGranted(requestCode)
            }
        }
    }

    /** Gets the context from either the activity or fragment */
    private fun getContext(): Context? {
        // An activity is itself a Context; a fragment that is not attached yields null.
        return activity ?: fragment?.context
    }

    /** Filters out permissions that are already granted */
    private fun filterNotGrantedPermission(permissions: Array<String>): Array<String> {
        val array = mutableListOf<String>()
        
        permissions.forEach { permission ->
            if (ContextCompat.checkSelfPermission(getContext()!!, permission) != PackageManager.PERMISSION_GRANTED) {
                array.add(permission)
            }
        }
        return array.toTypedArray()
    }

    /** Checks if all specified permissions are granted */
    private fun checkSelfPermission(permissions: Array<String>): Boolean {
        permissions.forEach { permission ->
            if (ContextCompat.checkSelfPermission(getContext()!!, permission) != PackageManager.PERMISSION_GRANTED) {
                // Returns at the first missing permission, leaving the rest unchecked.
                return false
            }
        }
        return true
    }

    /** Checks if rational message should be shown for any of the permissions */
    private fun shouldShowRational(permissions: Array<String>): Boolean {
        permissions.forEach { permission ->
            if (activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true
            }
            // A true result from either host for any one permission is enough.
            if (fragment != null && fragment.shouldShowRequestPermissionRationale(permission)) {
                return true
            }
        }
        return false
    }

    /** Opens the system app settings screen for this app */
    fun openAppDetailsActivity() {
        // Does nothing when no context is available.
        getContext()?.let { context ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:${context.packageName}")
            // A new task is required when the context is not an activity; no-history and
            // excluded-from-recents keep the settings screen out of the back stack and the recents
            // list.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            context.startActivity(intent)
        }
    }
}
