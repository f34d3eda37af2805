package com.torvolio.restomenu.ui.activity.home.add_screnn

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback

import com.torvolio.restomenu.base.BaseActivity
import com.torvolio.restomenu.comman.NetworkChangeListener
import com.torvolio.restomenu.databinding.ActivityWeViewBinding

/**
 * Shows the page from the "webUrl" extra in a WebView, passing links to outside apps and image
 * picks back to the page.
 */
class WeViewActivity : BaseActivity<ActivityWeViewBinding>() {

    private val FILE_CHOOSER_REQUEST_CODE = 1
    private  var mUploadMessage: ValueCallback<Uri>? = null
    private  var mUploadMessagesArray: ValueCallback<Array<Uri>>? = null
    private lateinit var webview: WebView
    private var websiteURL =""
    private var progressDialog: ProgressDialog? = null
    private val networkChangeListener = NetworkChangeListener() // Initialize NetworkChangeListener
    private val handler = Handler(Looper.getMainLooper())

    override fun getInjectViewBinding(): ActivityWeViewBinding {
        return ActivityWeViewBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        requestedOrientation=ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // The page loads 1500 ms after creation, inside initData, so the URL is read here and kept
        // until then.
        websiteURL = intent.getStringExtra("webUrl").toString()
        // webview is lateinit and is first assigned inside initData, so it stays unset for these
        // 1500 ms. onDestroy removes it if the screen goes away before.
        handler.postDelayed(
            {
                initData()
            }, 1500)
    }


    fun initData() {
        webview = binding.webView
        // Check internet connection
        if (!CheckNetwork.isInternetAvailable(this)) {
            AlertDialog.Builder(this)
                .setTitle("No internet connection available")
                .setMessage("Please check your mobile data or Wi-Fi network.")
                .setPositiveButton("Ok") { dialog, id ->
                    finish() // Exit the activity
                }
                .show()
        } else {
            // Load the URL only if there is internet connection
            setupWebView()
            webview.loadUrl(websiteURL)
        }
        // Registered even when the no-network dialog is shown; webview is assigned by then, so the
        // callback can call canGoBack.
        onBackPressedListener()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webSettings: WebSettings = webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.setGeolocationEnabled(true)
        // Custom client so that some links open outside apps and page loads drive the progress
        // dialog.
        webview.webViewClient = MyWebViewClient()
        webview.webChromeClient = object : WebChromeClient() {

            // Legacy file chooser callback used by older WebView versions
            override fun openFileChooser(
                uploadMsg: ValueCallback<Uri>?,
                acceptType: String?,
                capture: String?
            ) {
                mUploadMessage = uploadMsg
                openFileChooserIntent()
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Keeps the callback until onActivityResult answers it exactly once.
                mUploadMessagesArray = filePathCallback
                openFileChooserIntent()
                // Returning true means this activity now owns filePathCallback and must call
                // onReceiveValue.
                return true
            }
        }
    }

    private fun openFileChooserIntent() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            // Several images may come back, so onActivityResult reads both data and clipData.
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true) // Allow multiple file selection
            type = "image/*" // Accept images only
        }
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), FILE_CHOOSER_REQUEST_CODE)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
                // No pending callback means there is nothing to answer, so the result is dropped.
                if (null == mUploadMessagesArray) return
                // Check if the result code is OK and data is not null
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val clipData = data.clipData
                    val uriList = mutableListOf<Uri>()

                    // A single pick arrives in data; a multiple pick arrives in clipData, and data
                    // then repeats its first item.
                    if (clipData == null) data.data?.let { uriList.add(it) } // Handle single file

                    if (clipData != null) {
                        // Loop through clip data for multiple file selection
                        for (i in 0 until clipData.itemCount) {
                            val uri = clipData.getItemAt(i).uri
                            uriList.add(uri)
                        }
                    }

                    mUploadMessagesArray?.onReceiveValue(uriList.toTypedArray())
                } else {
                    // A null value tells the page the pick was cancelled, so it can open the
                    // chooser again.
                    mUploadMessagesArray?.onReceiveValue(null)
                }

                // Cleared so a later result is never sent to a callback that has already been
                // answered.
                mUploadMessagesArray = null
            }

    }

    private fun showProgressDialog() {
        // onPageStarted can fire many times, for example on redirects; the null check keeps it to
        // one dialog.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this).apply {
                setMessage("Loading...")
                setCanceledOnTouchOutside(false)
                show()
            }
        }
    }

    private fun hideProgressDialog() {
        // The field is reset even when the dialog was already cancelled with Back, so the next page
        // load shows a new one.
        progressDialog?.run {
            dismiss()
            progressDialog = null
        }
    }
    override fun onBackPressed() {
        // Back can be pressed during the 1500 ms delay, before webview is assigned; the
        // isInitialized check covers that.
        if (::webview.isInitialized && webview.canGoBack()) {
            webview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregisterReceiver in onStop, so the receiver is only registered while the
        // activity is started.
        registerReceiver(
            networkChangeListener,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(networkChangeListener)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun onBackPressedListener() {
        // Navigate back in the WebView history, otherwise ask before exiting
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (webview.canGoBack()) {
                        webview.goBack()
                    } else {
                        showExitDialog()
                    }
                }
            }
        )
    }
    private fun showExitDialog() {
        AlertDialog.Builder(this)
            .setTitle("Exit App")
            .setMessage("Are you sure you want to exit?")
            .setPositiveButton("Yes") { _, _ ->
                finish() // Finish the activity
            }
            .setNegativeButton("No") { dialog, _ ->
                dialog.dismiss() // Dismiss the dialog
            }
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show()
    }


    private object CheckNetwork {
        fun isInternetAvailable(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            // No active network gives null, which counts as offline.
            return networkInfo != null && networkInfo.isConnected
        }
    }


    private inner class MyWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.i("WeViewActivity","Override url $url")
            // Checks run in order: a URL containing "whatsapp" or "google" anywhere, including in
            // a query string, goes to an outside app before the scheme checks. With no app for the
            // link, startActivity throws and the link does nothing.
            when {
                // Check for WhatsApp
                url.contains("whatsapp") -> {
                    val whatsappIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    runCatching { startActivity(whatsappIntent) }
                    return true // Open in external app
                }
                // Handle other custom URL schemes
                url.startsWith("tel:") -> {
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    val telIntent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    runCatching { startActivity(telIntent) }
                    return true
                }
                url.startsWith("mailto:") -> {
                    val mailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                    runCatching { startActivity(mailIntent) }
                    return true
                }
                url.contains("google") -> {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url)) // browser intent
                runCatching { startActivity(browserIntent) } // open in an external app
                return true
            }
                else -> {
                    // For general URLs, load them in the WebView
                    view.loadUrl(url)
                    // Returning false lets the WebView handle the URL itself.
                    return false
                }
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Also runs for pages opened after the first load, so each page load shows the dialog.
            showProgressDialog() // Show loading spinner when page starts loading
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            hideProgressDialog() // Hide loading spinner when page has finished loading
        }

    }
}
