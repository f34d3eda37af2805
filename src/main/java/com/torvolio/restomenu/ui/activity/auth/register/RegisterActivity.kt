/*
 * Runs the sign-up screen: it collects a profile picture from the gallery or the camera, checks
 * the form fields, and posts a customer-creation request through Retrofit. Both picture paths fill
 * two private fields with the picture's bytes and file name, and validation() and
 * registerUserApi() read them, so a picture must be chosen before submitting. Tapping the image
 * first asks for storage and camera permissions, then shows a bottom sheet. The gallery choice
 * goes through galleryLauncher and the camera choice comes back through onActivityResult. On a
 * successful reply, the login flag, the account id and the serialized reply are saved to
 * preferences, and the business screen replaces this one.
 */
package com.torvolio.restomenu.ui.activity.auth.register

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.torvolio.restomenu.apiclient.APIclient
import com.torvolio.restomenu.apiclient.ApiService
import com.torvolio.restomenu.base.BaseActivity
import com.torvolio.restomenu.comman.DialogUtils
import com.torvolio.restomenu.comman.Utils
import com.torvolio.restomenu.databinding.ActivitySignUpBinding
import com.torvolio.restomenu.databinding.BottomSheetImageLayoutBinding
import com.torvolio.restomenu.ui.activity.auth.login.LoginActivity
import com.torvolio.restomenu.ui.activity.auth.register.model.CreateCustomerRequest
import com.torvolio.restomenu.ui.activity.auth.register.model.RegisterResponce
import com.torvolio.restomenu.ui.activity.home.business.BusinessActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.util.Base64

class RegisterActivity : BaseActivity<ActivitySignUpBinding>() {
    /**
     * Holds the Uri of the last chosen picture and is used only for the preview; the upload reads
     * the byte field instead.
     */
    var profileImageUri: Uri? = null
    /**
     * Holds the raw picture bytes: the gallery file's content as stored, or a PNG of the camera
     * thumbnail. They are Base64-encoded only at send time.
     */
    private var customerProfilePicBytes: ByteArray? = null
    /**
     * Is set only once a picture's bytes have been read. validation() treats null or empty as no
     * picture, and registerUserApi() relies on that when it dereferences this field.
     */
    private var customerProfilePicFileName: String? = null

    override fun getInjectViewBinding(): ActivitySignUpBinding {
        return ActivitySignUpBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The token request runs in the background and its result lands in myToken whenever the
        // task completes, so a sign-up sent before then carries whatever myToken held before.
        retrieveFirebaseToken()

        // Login is started on top of this screen, which stays on the back stack;
        // tvCreateNewAccount below does the same.
        binding.llLayout.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }

        clickEvent()
    }

    fun clickEvent() {
        // The profile image opens the camera/gallery sheet, asking first for what is missing.
        binding.profileImage.setOnClickListener {
            cameraPermissions()
        }

        binding.tvCreateNewAccount.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }

        binding.mbSignUpBtn.setOnClickListener {
            // Nothing is sent unless every check in validation() passes. The values are passed as
            // password, email, last name, first name, to match registerUserApi's parameter order.
            if (validation()) {
                if (isInternetAvailable(this@RegisterActivity)) {
                    registerUserApi(binding.etPassword.text.toString(),
                        binding.etEmail.text.toString(), binding.etLName.text.toString(),
                        binding.etFName.text.toString())
                } else {
                    Toast.makeText(this@RegisterActivity, "Check your Internet connection", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun retrieveFirebaseToken() {
        // On failure a toast is shown and myToken keeps its earlier value.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("NotificationTag", "Fetching FCM registration token failed", task.exception)
                Toast.makeText(this@RegisterActivity, "Failed to fetch token", Toast.LENGTH_SHORT).show()
                return@OnCompleteListener
            }
            // Get the token
            myToken = task.result

            // Log the token
            val msg = "Token: $myToken"
            Log.d("NotificationTagToken", msg)
        })
    }

    private fun registerUserApi(password: String, mail: String, lname: String, fname: String) {
        // The progress dialog is dismissed on every outcome: success, status false, HTTP error and
        // network failure.
        DialogUtils.showProgress(this@RegisterActivity)
        DialogUtils.mDialog?.show()

        val apiService = APIclient.client.create(ApiService::class.java)
        val bearerToken = appPreferences.getString("bearerTokens", "")
        // With no picture bytes, an empty string is sent rather than null.
        val base64Image = customerProfilePicBytes?.let { Base64.getEncoder().encodeToString(it) } ?: ""

        // The !! holds because validation() has already returned false for a null or empty name.
        // Base64 turns every three bytes into four characters, so a 30,000-byte picture is sent as
        // 40,000 characters.
        val request = CreateCustomerRequest(
            account_Profile_Picture_File_name = customerProfilePicFileName!!,
            account_Profile_Picture_File_Bytes = base64Image,
            account_Password = password,
            account_Email = mail,
            account_LName = lname,
            account_FName = fname,
            Token = myToken
        )

        val call = apiService.CreateCustomerApi(request, bearer = "Bearer $bearerToken")

        // Retrofit runs the call off the main thread and delivers both callbacks on the main
        // thread on Android, which is why Toast and startActivity are called directly inside them.
        call.enqueue(object : Callback<RegisterResponce> {
            override fun onResponse(call: Call<RegisterResponce>, response: Response<RegisterResponce>) {
                val data = response.body()
                if (response.isSuccessful && data != null) {
                    // A 2xx reply can still report failure through status. That case shares
                    // handleErrorResponse with non-2xx replies.
                    if (data.status) {
                        val gson = Gson()
                        val jsonData = gson.toJson(data)
                        appPreferences.saveString("isLogin", "true")
                        // If data, pAccount or account_ID is null, toString() on the null gives
                        // the text "null", and that text is what gets stored.
                        appPreferences.saveString("id", response.body()?.data?.pAccount?.account_ID.toString())
                        // The whole reply is stored as JSON, not only the account part.
                        appPreferences.saveString("CUSTOMER_DATA", jsonData)
                        Toast.makeText(this@RegisterActivity, data.message, Toast.LENGTH_SHORT).show()
                        DialogUtils.mDialog?.dismiss()
                        startActivity(Intent(this@RegisterActivity, BusinessActivity::class.java))
                        // finish() removes this screen, so Back from the business screen does not
                        // return to sign-up.
                        finish()
                        Log.d("LoginResponse1", data.message)

                    } else {
                        handleErrorResponse(response)
                    }
                } else {
                    handleErrorResponse(response)
                }
            }

            override fun onFailure(call: Call<RegisterResponce>, t: Throwable) {
                Toast.makeText(this@RegisterActivity, "Error: ${t.message}", Toast.LENGTH_SHORT).show()
                Log.d("LoginResponse", "${t.message}")
                DialogUtils.mDialog?.dismiss()
            }
        })
    }

    /**
     * Chooses the toast text in this order: the body's own message when a body exists, then the
     * message parsed from the error body, then the raw error text.
     */
    private fun handleErrorResponse(response: Response<RegisterResponce>) {
        val errorResponse = StringBuilder()
        // The error body is read whole into memory. When there is none, as on a 2xx with status
        // false, the builder stays empty and the body's own message is shown.
        response.errorBody()?.charStream()?.forEachLine {
            errorResponse.append(it)
        }

        var errorMessage: String? = null
        try {
            val gson = Gson()
            // An error body like {"message":"Email already used"} yields that message. Text that
            // does not fit this model throws and falls to the catch, which shows the raw text.
            // Empty text parses to null, so reading message throws as well and leaves an empty
            // string.
            val error = gson.fromJson(errorResponse.toString(), RegisterResponce::class.java)
            errorMessage = error.message
        } catch (e: Exception) {
            errorMessage = errorResponse.toString()
        }
        Toast.makeText(this@RegisterActivity, "${response.body()?.message ?: errorMessage}", Toast.LENGTH_SHORT).show()
        DialogUtils.mDialog?.dismiss()
    }

    /**
     * Checks run in order and stop at the first failure. The picture and checkbox failures show a
     * toast; the others set the error on the field concerned. The result is true only when every
     * check passes.
     */
    fun validation(): Boolean {
        if (customerProfilePicFileName.isNullOrEmpty()) {
            Toast.makeText(this, "please select profile image", Toast.LENGTH_SHORT).show()
            return false
        }
        if (Utils.isEmpty(customerProfilePicFileName.toString())) {
            Toast.makeText(
                this@RegisterActivity,
                "please select profile image",
                Toast.LENGTH_SHORT
            ).show()
            return false
        }

        if (Utils.isEmpty(binding.etBName.text.toString())) {
            binding.etBName.error = "please enter business name"
            return false
        }

        if (Utils.isEmpty(binding.etFName.text.toString())) {
            binding.etFName.error = "please enter first name"
            return false
        }
        if (Utils.isEmpty(binding.etLName.text.toString())) {
            binding.etLName.error = "please enter first last"
            return false
        }
        if (Utils.isEmpty(binding.etEmail.text.toString())) {
            binding.etEmail.error = "please enter email"
            return false
        }

        if (!Utils.isEmailFormat(binding.etEmail.text.toString())) {
            binding.etEmail.error = "please enter valid email"
            return false
        }

        if (Utils.isEmpty(binding.etPassword.text.toString())) {
            binding.etPassword.error = "please enter password"
            return false
        }

        // A mismatch is flagged on the password field, not on the repeat field.
        if (binding.etPassword.text.toString() != binding.etRePassword.text.toString()) {
            binding.etPassword.error = "please enter same password"
            return false
        }
        if (!binding.checkbox.isChecked) {
            Toast.makeText(this@RegisterActivity, "please select checkbox", Toast.LENGTH_SHORT)
                .show()
            return false
        }
        return true
    }

    /**
     * Tags the permission request so that onRequestPermissionsResult can pick out its own result.
     */
    val PERMISSION_REQUEST_CODE = 101
    fun cameraPermissions() {
        val permissionsNeeded = mutableListOf<String>()

        // From API 33, image access uses READ_MEDIA_IMAGES; below that the storage pair is used.
        // In each branch, one missing permission causes the whole set to be requested: with the
        // camera granted but images missing, both are still asked for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, CAMERA) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsNeeded.add(READ_MEDIA_IMAGES)
                permissionsNeeded.add(CAMERA)
            }
        } else {
            if (ContextCompat.checkSelfPermission(
                    this,
                    WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    this,
                    READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    this,
                    CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsNeeded.add(WRITE_EXTERNAL_STORAGE)
                permissionsNeeded.add(READ_EXTERNAL_STORAGE)
                permissionsNeeded.add(CAMERA)
            }
        }
        // The selector opens when everything is already granted, or from onRequestPermissionsResult
        // once the request is granted.
        if (permissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this@RegisterActivity,
                permissionsNeeded.toTypedArray(),
                PERMISSION_REQUEST_CODE
            )
        } else {
            showBottomSheetImageSelector()
        }
    }

    /**
     * Builds a new sheet on each call. Since it is not cancelable, neither Back nor a tap outside
     * closes it, only one of the two choices.
     */
    private fun showBottomSheetImageSelector() {
        val dialog = BottomSheetDialog(this)
        val binding = BottomSheetImageLayoutBinding.inflate(layoutInflater)
        with(binding) {
            llGalleryLayout.setOnClickListener {
                openGallery()
                dialog.dismiss()
            }
            llCameraLayout.setOnClickListener {
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // cameraRequestCode is matched in onActivityResult together with RESULT_OK.
                startActivityForResult(cameraIntent, cameraRequestCode)
                dialog.dismiss()
            }
        }
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)
        dialog.show()
    }

    /**
     * Request code for the camera intent, kept apart from PERMISSION_REQUEST_CODE.
     */
    private var cameraRequestCode = 123

    private fun openGallery() {
        galleryLauncher.launch("image/*")
    }

    /**
     * The launcher is registered in a property initializer, so registration happens during
     * construction, before the activity is started, as the Activity Result API requires. A
     * cancelled pick delivers null and changes nothing.
     */
    val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let {
                try {
                    // When getFileName returns null, "image" is used as the name.
                    val imageName = getFileName(it) ?: "image" // Extract file name
                    profileImageUri = it

                    binding.profileImage.setImageURI(profileImageUri)
                    // A null result from uriToByteArray leaves no file name, so validation() asks
                    // for an image again.
                    customerProfilePicBytes = uriToByteArray(it)
                    customerProfilePicFileName = imageName.takeIf { customerProfilePicBytes != null } // Save file name

                    Log.d("ImageSelection", "Image URI: $customerProfilePicBytes")
                    Log.d("ImageSelection", "Image Name: $imageName")
                } catch (e: Exception) {
                }
            }
        }

    // Function to get the file name from a URI
    private fun getFileName(uri: Uri): String? {
        var fileName: String? = null
        // Only content Uris are queried for DISPLAY_NAME; other schemes go straight to the path
        // fallback.
        if (uri.scheme == "content") {
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // getColumnIndex returns -1 when the provider has no DISPLAY_NAME column; the
                    // fallback below names the file then.
                    fileName = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { i -> i >= 0 }?.let { i -> cursor.getString(i) }
                }
            }
        }
        if (fileName == null) {
            // Uri decodes the last segment, so an encoded segment that decodes to
            // "primary:Pictures/a.jpg" still ends up as "a.jpg" after the split.
            fileName = uri.lastPathSegment?.split("/")?.lastOrNull() // Fallback to last segment
        }
        return fileName
    }

    // Function to convert Uri to ByteArray
    private fun uriToByteArray(uri: Uri): ByteArray? {
        return try {
            // The whole stream is read into memory. The result is null when the provider gives no
            // stream or when reading throws.
            val inputStream = contentResolver.openInputStream(uri)
            inputStream?.use { it.readBytes() } // Convert to ByteArray
        } catch (e: Exception) {
            null
        }
    }


    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Match camera request code
        if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
            // Without an output Uri, the camera app returns only a small thumbnail Bitmap under
            // the "data" extra. When that extra is missing, nothing is changed.
            val photo: Bitmap? = data?.extras?.get("data") as Bitmap?
            photo?.let {
                // Convert Bitmap to byte array
                customerProfilePicBytes = it.toByteArray()

                // Get the image file name
                val imageName = "image_${System.currentTimeMillis()}.jpg" // Example name
                Log.d("ImageCapture", "Image Name: $imageName")
                customerProfilePicFileName = imageName // Save file name

                // Save Bitmap to a file and get its URI
                val imageUri = saveBitmapToFile(it, imageName)
                if (imageUri != null) {
                    profileImageUri = imageUri
                    binding.profileImage.setImageURI(profileImageUri)
                    Log.d("ImageCapture", "Image URI: $imageUri")
                } else {
                    Log.d("ImageCapture", "Failed to save image and get URI")
                }

                Log.d("ImageCapture", "ByteArray size: ${customerProfilePicBytes?.size} bytes")
            }
        }
    }

    // Function to save the Bitmap to a file and return its URI
    private fun saveBitmapToFile(bitmap: Bitmap, fileName: String): Uri? {
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val contentResolver = applicationContext.contentResolver
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        uri?.let {
            val outputStream: OutputStream? = contentResolver.openOutputStream(it)
            outputStream?.use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream) // Compress and save to file
                stream.flush()
            }
        }
        return uri
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            val permissionsDenied = mutableListOf<String>()
            // Permissions that were denied are collected here; the selector opens only when none was.
            for (i in permissions.indices) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permissionsDenied.add(permissions[i])
                }
            }
            // An empty grantResults means the request was interrupted, so that case also keeps the
            // sheet closed.
            if (permissionsDenied.isEmpty() && grantResults.isNotEmpty()) showBottomSheetImageSelector()
        }
    }

    /**
     * PNG is lossless, so the quality argument of 100 has no effect. A camera thumbnail is
     * therefore uploaded as PNG bytes.
     */
    fun Bitmap.toByteArray(): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        return byteArrayOutputStream.toByteArray()
    }

}
