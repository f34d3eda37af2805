package com.torvolio.restomenu.ui.activity.home.business

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.torvolio.restomenu.R
import com.torvolio.restomenu.apiclient.APIclient
import com.torvolio.restomenu.apiclient.ApiService
import com.torvolio.restomenu.base.BaseActivity
import com.torvolio.restomenu.comman.DialogUtils
import com.torvolio.restomenu.comman.SharedPrefrence.Constant
import com.torvolio.restomenu.databinding.ActivityBusinessBinding
import com.torvolio.restomenu.databinding.SendToPayBinding
import com.torvolio.restomenu.ui.activity.auth.adminlogin.model.AdminLoginResponce
import com.torvolio.restomenu.ui.activity.auth.register.model.AddBusinessRequest
import com.torvolio.restomenu.ui.activity.auth.register.model.BusinessAddress
import com.torvolio.restomenu.ui.activity.auth.register.model.updateBusinessRequest
import com.torvolio.restomenu.ui.activity.home.business.adapter.BusinessAdapter
import com.torvolio.restomenu.ui.activity.home.business.model.AddBusinessResponce
import com.torvolio.restomenu.ui.activity.home.business.model.BusinessAddrass
import com.torvolio.restomenu.ui.activity.home.business.model.GetAllBusinessResponce
import com.torvolio.restomenu.ui.activity.home.business.model.GetAllLanguageResponce
import com.torvolio.restomenu.ui.activity.home.business.model.GetAllLanguageResponceItem
import com.torvolio.restomenu.ui.activity.home.home.HomeActivity
import com.torvolio.restomenu.ui.activity.home.profile.ProfileActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lists the account's businesses. It adds or edits one in a bottom-sheet form, and opens
 * HomeActivity for the selected one.
 */
class BusinessActivity : BaseActivity<ActivityBusinessBinding>() {
    /**
     * Read once in onCreate from CUSTOMER_DATA; its account_ID keys the list and every save.
     */
    lateinit var loginData: AdminLoginResponce
    /**
     * Set by a row tap and cleared on every list reload; Manage TV needs it.
     */
    private var selectedBusiness: BusinessAddrass? = null
    /**
     * Empty until the language call answers; a form opened before then has an empty spinner and
     * sends no language id.
     */
    private var languages: List<GetAllLanguageResponceItem> = emptyList()
    // The open add/edit form and its logo, as Base64 text with its file name.
    private var form: SendToPayBinding? = null
    /**
     * Reset each time a form opens: taken from the edited business, empty for a new one, and
     * replaced by a gallery pick.
     */
    private var logoName = ""
    private var logoBytes = ""

    override fun getInjectViewBinding(): ActivityBusinessBinding = ActivityBusinessBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // AdminLoginActivity saves an AdminLoginResponce and RegisterActivity a RegisterResponce;
        // both hold data.pAccount with account_ID and account_FName, so one shape reads either.
        loginData = Gson().fromJson(appPreferences.getString(Constant.CUSTOMER_DATA, ""), AdminLoginResponce::class.java)
        binding.tvUserName.text = loginData.data.pAccount.account_FName

        binding.llProfileLayout.setOnClickListener {
            startActivity(Intent(this, ProfileActivity::class.java))
        }
        binding.tvAddBusinessBtn.setOnClickListener { showBusinessForm(null) }
        binding.tvManageTvBtn.setOnClickListener {
            val business = selectedBusiness
            if (business != null) {
                // HomeActivity parses this extra back into a BusinessAddrass.
                startActivity(Intent(this, HomeActivity::class.java).putExtra("selectedBusiness", Gson().toJson(business)))
            } else {
                Toast.makeText(this, "Please select a business", Toast.LENGTH_SHORT).show()
            }
        }
        // Languages load once, while the business list reloads on every onResume.
        getLanguageApi()
    }

    override fun onResume() {
        super.onResume()
        // Reloads after returning from HomeActivity or ProfileActivity, as HomeActivity does.
        getBusinessApi()
    }

    private fun getBusinessApi() {
        // Every path below dismisses this shared dialog, whether the call succeeds, is refused or
        // fails.
        DialogUtils.showProgress(this)
        DialogUtils.mDialog?.show()
        val apiService = APIclient.getClient().create(ApiService::class.java)
        val bearerToken = appPreferences.getString(Constant.bearerTokens, "")
        // The token is stored bare, so "Bearer " is prefixed here.
        val call = apiService.getAllBusinessApi(loginData.data.pAccount.account_ID, "Bearer $bearerToken")
        call.enqueue(object : Callback<GetAllBusinessResponce> {
            override fun onResponse(call: Call<GetAllBusinessResponce>, response: Response<GetAllBusinessResponce>) {
                val body = response.body()
                // A 2xx reply whose status is false counts as a refusal too.
                if (response.isSuccessful && body != null && body.status) {
                    showBusinesses(body.data)
                    DialogUtils.mDialog?.dismiss()
                } else {
                    handleErrorResponse(response, body?.message)
                }
            }

            override fun onFailure(call: Call<GetAllBusinessResponce>, t: Throwable) {
                Toast.makeText(this@BusinessActivity, "Error: ${t.message}", Toast.LENGTH_SHORT).show()
                Log.d("GetBusinessError", t.message.toString())
                DialogUtils.mDialog?.dismiss()
            }
        })
    }

    /**
     * Runs without the progress dialog: DialogUtils holds one dialog, which the business list's
     * call started at the same time already uses.
     */
    private fun getLanguageApi() {
        val apiService = APIclient.getClient().create(ApiService::class.java)
        val bearerToken = appPreferences.getString(Constant.bearerTokens, "")
        apiService.getAllLanguageApi("Bearer $bearerToken").enqueue(object : Callback<GetAllLanguageResponce> {
            override fun onResponse(call: Call<GetAllLanguageResponce>, response: Response<GetAllLanguageResponce>) {
                // Retrofit gives a body only for 2xx replies; otherwise the old list stays.
                response.body()?.let { languages = it }
            }

            override fun onFailure(call: Call<GetAllLanguageResponce>, t: Throwable) {
                Log.d("GetLanguageError", t.message.toString())
            }
        })
    }

    private fun showBusinesses(businesses: List<BusinessAddrass>) {
        // For example, three active businesses and one inactive give "Enabled : 3" and "Disabled :
        // 1".
        binding.tvEnabledBusiness.text = "Enabled : ${businesses.count { it.business_Active }}"
        binding.tvDisabledBusiness.text = "Disabled : ${businesses.count { !it.business_Active }}"
        // The new adapter highlights nothing, so the earlier pick is dropped with it.
        selectedBusiness = null
        // The adapter highlights the row for both actions, so both select it.
        binding.rvTableList.adapter = BusinessAdapter(businesses) { business, action ->
            selectedBusiness = business
            // Any other action only selects the row.
            if (action == "btn") showBusinessForm(business)
        }
        // Four businesses per row.
        binding.rvTableList.layoutManager = GridLayoutManager(this, 4)
    }

    /**
     * The add form when business is null, else the edit form filled with it. The address field is
     * the street name; the other address parts of an edited business are sent back unchanged.
     */
    private fun showBusinessForm(business: BusinessAddrass?) {
        val dialog = BottomSheetDialog(this)
        val form = SendToPayBinding.inflate(layoutInflater)
        // Kept so logoLauncher can show the picked image in the open form.
        this.form = form
        logoName = business?.bLogo_File_name ?: ""
        logoBytes = business?.bLogo_File_Bytes ?: ""
        // Spinner positions equal indexes into languages, which both the preselection and the save
        // rely on.
        form.spinnerLanguages.adapter = ArrayAdapter(this, R.layout.spinner_item2, languages.map { it.languge_name })
        form.ivCameraIcon.setOnClickListener { logoLauncher.launch("image/*") }
        form.profileImage.setOnClickListener { logoLauncher.launch("image/*") }
        if (business != null) {
            form.etBrandName.setText(business.business_BrandName)
            form.etBusinessAddress.text = business.address.address_Street_name
            form.etBusinessMail.setText(business.business_Email)
            val imageBytes = Base64.decode(business.bLogo_File_Bytes, Base64.DEFAULT)
            // decodeByteArray gives null for bytes that are not an image, which leaves the view
            // empty.
            form.profileImage.setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size))
            // Gson reads the untyped language ids as a list of numbers or a single number.
            val languageId = ((business.business_Languges_id as? List<*>)?.firstOrNull() ?: business.business_Languges_id) as? Number
            // No match gives -1, coerced to the first entry; for example, id 2 at index 1 selects
            // position 1.
            form.spinnerLanguages.setSelection(languages.indexOfFirst { it.id == languageId?.toInt() }.coerceAtLeast(0))
        }
        form.mbAddBtn.setOnClickListener {
            // A new business sends "" for every address part except the street.
            val a = business?.address
            val address = BusinessAddress(a?.address_Country ?: "", a?.address_City ?: "", a?.address_Postal_zipCode ?: "",
                a?.address_Strees_number ?: "", form.etBusinessAddress.text.toString(), a?.address_Room_Number ?: "")
            // At most one id: the spinner's pick, or none when languages is empty.
            val languageIds = listOfNotNull(languages.getOrNull(form.spinnerLanguages.selectedItemPosition)?.id)
            val accountId = loginData.data.pAccount.account_ID.toString()
            // A new business sends an empty IP address; an edit keeps its own.
            val ipAddress = business?.business_IP_Address ?: ""
            val apiService = APIclient.getClient().create(ApiService::class.java)
            val bearer = "Bearer ${appPreferences.getString(Constant.bearerTokens, "")}"
            if (business == null) {
                saveBusinessApi(apiService.addBusinessApi(AddBusinessRequest(accountId, form.etBrandName.text.toString(),
                    address, languageIds, form.etBusinessMail.text.toString(), ipAddress, false, logoName, logoBytes), bearer),
                    dialog, { it.status }, { it.message })
            } else {
                // The id, active state and main flag come from the edited business. Name, street,
                // language, mail and logo come from the form.
                saveBusinessApi(apiService.updateBusinessApi(updateBusinessRequest(business.id.toString(), business.business_Active,
                    accountId, form.etBrandName.text.toString(), address, languageIds, form.etBusinessMail.text.toString(),
                    ipAddress, business.business_Is_Main, logoName, logoBytes), bearer),
                    dialog, { it.status }, { it.message })
            }
        }
        dialog.setContentView(form.root)
        dialog.show()
    }

    /**
     * Add and update answer with the same status/message shape, so one callback serves both. The
     * form stays open on a refusal so the user can correct it.
     */
    private fun <T> saveBusinessApi(call: Call<T>, dialog: BottomSheetDialog, status: (T) -> Boolean, message: (T) -> String) {
        // The form stays open under the progress dialog.
        DialogUtils.showProgress(this)
        DialogUtils.mDialog?.show()
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                if (response.isSuccessful && body != null && status(body)) {
                    Toast.makeText(this@BusinessActivity, message(body), Toast.LENGTH_SHORT).show()
                    DialogUtils.mDialog?.dismiss()
                    // Success closes the progress dialog and the form, then reloads the list so
                    // the change shows.
                    dialog.dismiss()
                    getBusinessApi()
                } else {
                    // A null body means a non-2xx reply, so the message comes from the error body.
                    handleErrorResponse(response, body?.let { message(it) })
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                Toast.makeText(this@BusinessActivity, "Error: ${t.message}", Toast.LENGTH_SHORT).show()
                Log.d("AddBusinessError", t.message.toString())
                DialogUtils.mDialog?.dismiss()
            }
        })
    }

    /**
     * A 2xx reply with status false brings its message in the body; any other refusal brings it
     * in the error body's JSON, or the raw text when that is not JSON.
     */
    private fun handleErrorResponse(response: Response<*>, bodyMessage: String?) {
        val err = StringBuilder()
        // An error body can be consumed only once, so it is read here a single time.
        response.errorBody()?.charStream()?.forEachLine { err.append(it) }
        // Nullable, because Gson leaves message null when the JSON has none.
        val errorMessage: String? = bodyMessage ?: try {
            // For example, {"message":"Name taken"} gives "Name taken", while JSON without message
            // gives null.
            Gson().fromJson(err.toString(), AddBusinessResponce::class.java).message
        } catch (e: Exception) {
            err.toString() // If JSON parsing fails, show the raw error message
        }
        // Falls back to the raw text, which may be empty, when no message was found.
        Toast.makeText(this, errorMessage ?: err.toString(), Toast.LENGTH_SHORT).show()
        // Only the progress dialog is dismissed; an open form stays for correction.
        DialogUtils.mDialog?.dismiss()
    }

    /**
     * The gallery pick of RegisterActivity, without its camera option: the logo is read whole
     * and Base64-encoded, named by the provider's display name.
     */
    private val logoLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let {
            try {
                // A provider that returns no stream leaves the logo empty.
                logoBytes = contentResolver.openInputStream(it)?.use { s -> Base64.encodeToString(s.readBytes(), Base64.NO_WRAP) } ?: ""
                // Uses the display name first, then the URI's last path segment, then "logo".
                logoName = contentResolver.query(it, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                    ?.use { c -> if (c.moveToFirst()) c.getString(0) else null } ?: it.lastPathSegment ?: "logo"
                // Shows the pick in the most recently opened form.
                form?.profileImage?.setImageURI(it)
            } catch (e: Exception) {
                // A failure is only logged; the user sees no message.
                Log.d("LogoSelection", e.message.toString())
            }
        }
    }
}
