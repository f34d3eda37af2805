/*
 * Admin sign-in screen: on creation it starts an asynchronous Firebase Messaging token request,
 * then wires a login button and a link to registration. The login button validates the two fields
 * and checks connectivity, then sends email, password and a bearer header through Retrofit. A
 * reply with status true stores the session in appPreferences, opens BusinessActivity and closes
 * this screen; every other reply goes through handleErrorResponse. The DialogUtils progress dialog
 * is shown before the request and dismissed on each outcome path: success, error reply and network
 * failure.
 */
package com.torvolio.restomenu.ui.activity.auth.adminlogin

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.torvolio.restomenu.apiclient.APIclient
import com.torvolio.restomenu.apiclient.ApiService
import com.torvolio.restomenu.base.BaseActivity
import com.torvolio.restomenu.comman.DialogUtils
import com.torvolio.restomenu.comman.Utils
import com.torvolio.restomenu.databinding.ActivityAdminLoginBinding
import com.torvolio.restomenu.ui.activity.auth.adminlogin.model.AdminLoginResponce
import com.torvolio.restomenu.ui.activity.auth.register.RegisterActivity
import com.torvolio.restomenu.ui.activity.home.business.BusinessActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdminLoginActivity : BaseActivity<ActivityAdminLoginBinding>() {
    override fun getInjectViewBinding(): ActivityAdminLoginBinding {
        return ActivityAdminLoginBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        retrieveFirebaseToken()
        initData()
    }

    private fun initData() {
        // The request is sent only when validation passes and a connection is reported; otherwise
        // nothing is sent and no dialog appears.
        binding.mbLoginBtn.setOnClickListener {
            if (validation()){
                if (isInternetAvailable(this)) {
                    loginApi(binding.etEmail.text.toString(),binding.etPassword.text.toString())
                } else {
                    Toast.makeText(this, "Check your Internet connection", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // This screen is not finished here, so pressing back from registration returns to this
        // login form.
        binding.llLayout.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
    }


    private fun retrieveFirebaseToken() {
        // The token arrives later on its own; loginApi never reads myToken, so a login can go out
        // before this completes or after it fails.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("NotificationTag", "Fetching FCM registration token failed", task.exception)
                Toast.makeText(this, "Failed to fetch token", Toast.LENGTH_SHORT).show()
                return@addOnCompleteListener
            }

            // Token fetched successfully
            myToken = task.result
            val msg = "Token: $myToken"
            Log.d("NotificationTagToken", msg)

        }
    }

    private fun loginApi(mail: String, password: String) {
        DialogUtils.showProgress(this)
        DialogUtils.mDialog?.show()

        val apiService = APIclient.getClient().create(ApiService::class.java)
        // The header is built from whatever bearer token an earlier step saved under
        // "bearerTokens", read at the moment of the click.
        val accessToken = "Bearer ${appPreferences.getString("bearerTokens", "")}"
        val call = apiService.adminLoginApi(mail, password, accessToken)

        call.enqueue(object : Callback<AdminLoginResponce> {
            override fun onResponse(call: Call<AdminLoginResponce>, response: Response<AdminLoginResponce>) {
                val responseData = response.body()

                // A 2xx reply whose body could not be read also counts as an error and goes to
                // handleErrorResponse.
                if (response.isSuccessful && responseData != null) {
                    if (responseData.status) {

                        val gson = Gson()
                        // The whole response object is stored as JSON under CUSTOMER_DATA, with an
                        // "isLogin" flag saved beside it.
                        val jsonData = gson.toJson(responseData)
                        appPreferences.saveString("isLogin","true")
                        appPreferences.saveString("CUSTOMER_DATA", jsonData )

                        Toast.makeText(this@AdminLoginActivity, responseData.message, Toast.LENGTH_SHORT).show()
                        DialogUtils.mDialog?.dismiss()
                        startActivity(Intent(this@AdminLoginActivity,BusinessActivity::class.java))
                        // Finishing removes the login screen from the back stack, so back from
                        // BusinessActivity does not return here.
                        finish()
                        Log.d("LoginResponse1", responseData.message)
                    } else {
                        handleErrorResponse(response)
                    }
                } else {
                    handleErrorResponse(response)
                }
            }

            // Runs for transport errors and for replies that could not be converted, so the dialog
            // must be closed here as well.
            override fun onFailure(call: Call<AdminLoginResponce>, t: Throwable) {
                Toast.makeText(this@AdminLoginActivity, "Error: ${t.message}", Toast.LENGTH_SHORT).show()
                Log.d("LoginResponse", t.message.toString())
                DialogUtils.mDialog?.dismiss()
            }
        })
    }

    private fun handleErrorResponse(response: Response<AdminLoginResponce>) {
        // Error-body lines are joined with no separator, which is enough for a single JSON object.
        val errorBody = StringBuilder()
        // Only non-2xx replies carry an error body; a 2xx reply with status false has its message in
        // the body itself.
        response.errorBody()?.charStream()?.forEachLine { line ->
            errorBody.append(line)
        }
        // The message comes from the parsed body when there is one. Otherwise the error body is
        // read as an AdminLoginResponce, and if that parse throws, the raw error text is shown.
        val message = response.body()?.message ?: try {
            val errorResponse = Gson().fromJson(errorBody.toString(), AdminLoginResponce::class.java)
            errorResponse.message
        } catch (e: Exception) {
            errorBody.toString()
        }
        Toast.makeText(this, "$message", Toast.LENGTH_SHORT).show()
        Log.e("LoginResponse", "Response error: $message")
        DialogUtils.mDialog?.dismiss()
    }

    /**
     * Fields are checked in order and the check stops at the first empty one, so only one field
     * shows an error at a time.
     */
    fun validation(): Boolean {
        if (Utils.isEmpty(binding.etEmail.text.toString())) {
            binding.etEmail.error = "please enter email address"
            return false
        }
        if (Utils.isEmpty(binding.etPassword.text.toString())) {
            binding.etPassword.error = "please enter password"
            return false
        }
        return true
    }
}
