/*
 * Shows the TV screens of one business and lets the user add a screen, pick one, and request a new
 * code for it. onCreate parses the chosen business from the intent extra and the login data from
 * preferences. It then wires the click listeners and builds the swipeable timer list from the
 * in-memory dataList, and onResume loads the screen grid. Each network action shows the shared
 * DialogUtils progress dialog and sends a Retrofit call with the stored bearer token. The reply
 * either dismisses the dialog itself or goes to a matching error handler, which shows a toast and
 * dismisses it. Selection lives in isSelected and isSelectedId: a grid tap sets both, and each
 * successful screen list load clears isSelected.
 */
package com.torvolio.restomenu.ui.activity.home.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.torvolio.restomenu.apiclient.APIclient
import com.torvolio.restomenu.apiclient.ApiService
import com.torvolio.restomenu.base.BaseActivity
import com.torvolio.restomenu.comman.DialogUtils
import com.torvolio.restomenu.databinding.ActivityHomeBinding
import com.torvolio.restomenu.ui.activity.auth.adminlogin.model.AdminLoginResponce
import com.torvolio.restomenu.ui.activity.auth.register.model.AddScreen
import com.torvolio.restomenu.ui.activity.home.add_screnn.AddScreenActivity
import com.torvolio.restomenu.ui.activity.home.business.model.AddScreenResponce
import com.torvolio.restomenu.ui.activity.home.business.model.BusinessAddrass
import com.torvolio.restomenu.ui.activity.home.home.adpter.ScreenShowAdapter
import com.torvolio.restomenu.ui.activity.home.home.adpter.TvTimerAdapter
import com.torvolio.restomenu.ui.activity.home.home.model.GenerateNewCodeResponce
import com.torvolio.restomenu.ui.activity.home.home.model.GetAllScreenResponce
import com.torvolio.restomenu.ui.activity.home.home.model.TvTimerData
import com.torvolio.restomenu.ui.activity.home.home.model.UData
import com.torvolio.restomenu.ui.activity.home.profile.ProfileActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeActivity : BaseActivity<ActivityHomeBinding>() {
    lateinit var mainData: BusinessAddrass
    lateinit var loginData: AdminLoginResponce
    /**
     * Set to 1 when a grid item is tapped and back to 0 after a successful code request or screen
     * list load. tvGenerateCode only sends a request while it is 1.
     */
    var isSelected = 0
    /**
     * Screen id of the last tapped grid item. It is never cleared, so it only counts while
     * isSelected is 1.
     */
    var isSelectedId = 0
    private lateinit var timerAdapter: TvTimerAdapter

    override fun getInjectViewBinding(): ActivityHomeBinding = ActivityHomeBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Retrieve the selected business JSON string from intent
        val selectedBusiness = intent.getStringExtra("selectedBusiness")

        // Convert JSON string to BusinessAddrass object
        mainData = Gson().fromJson(selectedBusiness, BusinessAddrass::class.java)
        val mainDataJson = appPreferences.getString("CUSTOMER_DATA", "")
        loginData = Gson().fromJson(mainDataJson, AdminLoginResponce::class.java)

        // Shows the brand name, two spaces and the business id, e.g. brand "Cafe" with id 7 gives
        // "TV Screens : Cafe  7".
        binding.tvBusinessName.text = "TV Screens : ${mainData.business_BrandName}  ${mainData.id}"


        // Only registers listeners and makes no network call. The first screen load comes from
        // onResume, which runs after onCreate.
        initData()

           // setupRecyclerView must run first, because enableSwipeToDeleteAndUndo reads timerAdapter,
           // which is lateinit and would throw if not yet assigned.
           setupRecyclerView()
           enableSwipeToDeleteAndUndo()
    }

    fun initData() {
        binding.llProfileLayout.setOnClickListener {
            startActivity(Intent(this, ProfileActivity::class.java))
        }
        // This button opens a separate screen for adding, while tvAddScreenBtn below calls the add
        // API directly from here.
        binding.tvAddTemplateBtn.setOnClickListener {
            startActivity(Intent(this, AddScreenActivity::class.java))
        }
        binding.tvBackBtn.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.tvAddScreenBtn.setOnClickListener {
            addScreenApi()
        }
        binding.tvGenerateCode.setOnClickListener {
            // A code can only be requested after a tap in the screen grid has set isSelected to 1.
            // Otherwise the user gets a toast and no request is sent.
            if (isSelected==1){
                generateCodeApi(isSelectedId)
            }else{
                Toast.makeText(this,"Please select a screen",Toast.LENGTH_SHORT).show()
            }

        }

    }

    /**
     * Sends an AddScreen request built from the fixed value "3" and the business id as a string.
     * On success it only shows the server message and dismisses the dialog; the grid is refilled
     * on the next onResume.
     */
    private fun addScreenApi() {
        DialogUtils.showProgress(this)
        DialogUtils.mDialog?.show()
        val apiService = APIclient.getClient().create(ApiService::class.java)
        val bearerToken = appPreferences.getString("bearerTokens","")
        val addScreenRequest = AddScreen(
                "3",
                mainData.id.toString()
            )

        val call = apiService.AddScreenApi(addScreenRequest, "Bearer $bearerToken")
        call.enqueue(object : Callback<AddScreenResponce> {
            override fun onResponse(call: Call<AddScreenResponce>, response: Response<AddScreenResponce>) {
                if (response.isSuccessful) {
                    response.body()?.let { body ->
                        if (body.status) {
                            Toast.makeText(this@HomeActivity, body.message, Toast.LENGTH_SHORT).show()
                            DialogUtils.mDialog?.dismiss()

                        } else {
                            handleErrorResponse(response)
                        }
                    }
                } else {
                    handleErrorResponse(response)
                }
            }

            override fun onFailure(call: Call<AddScreenResponce>, t: Throwable) {
                Toast.makeText(this@HomeActivity, "Error: ${t.message}", Toast.LENGTH_SHORT).show()
                Log.d("AddBusinessError",t.message.toString())
                DialogUtils.mDialog?.dismiss()
            }
        })
    }

    /**
     * Fetches all screens for mainData.id. On a status-true reply, it renders them with
     * showScreens and then dismisses the progress dialog.
     */
    private fun showScreenApi() {
        DialogUtils.showProgress(this)
        DialogUtils.mDialog?.show()
        val apiService = APIclient.getClient().create(ApiService::class.java)
        val bearerToken = appPreferences.getString("bearerTokens","")
            val call = apiService.getAllScreen(mainData.id,"Bearer $bearerToken")
        call.enqueue(object : Callback<GetAllScreenResponce> {
            override fun onResponse(call: Call<GetAllScreenResponce>, response: Response<GetAllScreenResponce>) {
                if (response.isSuccessful) {
                    response.body()?.let { body ->
                        if (body.status) {
                            showScreens(body.data)
                            DialogUtils.mDialog?.dismiss()
                            // The grid has just been rebuilt with a new adapter, so the earlier
                            // tap no longer marks anything on screen and the selection is dropped.
                            isSelected=0
                        } else {
                            handleScreenListError(response)
                        }
                    }
                } else {
                    handleScreenListError(response)
                }
            }

            override fun onFailure(call: Call<GetAllScreenResponce>, t: Throwable) {
                Toast.makeText(this@HomeActivity, "Error: ${t.message}", Toast.LENGTH_SHORT).show()
                Log.d("AddBusinessError",t.message.toString())
                DialogUtils.mDialog?.dismiss()
            }
        })
    }
    /**
     * The parameter shadows the field of the same name; initData passes the field's value. On
     * success it clears the selection and reloads the list, so the progress dialog is shown again
     * until the screens arrive.
     */
    private fun generateCodeApi(isSelectedId: Int) {
        DialogUtils.showProgress(this)
        DialogUtils.mDialog?.show()
        val apiService = APIclient.getClient().create(ApiService::class.java)
        val bearerToken = appPreferences.getString("bearerTokens","")
        val call = apiService.generateCodeApi(isSelectedId,"Bearer $bearerToken")
        call.enqueue(object : Callback<GenerateNewCodeResponce> {
            override fun onResponse(call: Call<GenerateNewCodeResponce>, response: Response<GenerateNewCodeResponce>) {
                if (response.isSuccessful) {
                    response.body()?.let { body ->
                        if (body.status) {
                            DialogUtils.mDialog?.dismiss()
                            isSelected=0
                            showScreenApi()
                        } else {
                            handleGenerateCodeError(response)
                        }
                    }
                } else {
                    handleGenerateCodeError(response)
                }
            }

            override fun onFailure(call: Call<GenerateNewCodeResponce>, t: Throwable) {
                Toast.makeText(this@HomeActivity, "Error: ${t.message}", Toast.LENGTH_SHORT).show()
                Log.d("AddBusinessError",t.message.toString())
                DialogUtils.mDialog?.dismiss()
            }
        })
    }
    /**
     * Reads the whole error body line by line into one string, so line breaks are dropped, then
     * tries to take a message from it as JSON.
     */
    private fun handleErrorResponse(response: Response<AddScreenResponce>) {
        val err = StringBuilder()
        response.errorBody()?.charStream()?.forEachLine { err.append(it) }

        val errorMessage = try {
            val gson = Gson()
            val errorResponse = gson.fromJson(err.toString(), AddScreenResponce::class.java)
            errorResponse.message
        } catch (e: Exception) {
            err.toString() // If JSON parsing fails, show the raw error message
        }

        // response.body() only exists for a 2xx reply, so a status-false reply shows the server's
        // own message. A non-2xx reply shows the parsed or raw error text instead.
        Toast.makeText(this, response.body()?.message ?: errorMessage.toString(), Toast.LENGTH_SHORT).show()
        DialogUtils.mDialog?.dismiss()
    }
    /**
     * Same steps as handleErrorResponse, typed for the screen list call.
     */
    private fun handleScreenListError(response: Response<GetAllScreenResponce>) {
        val err = StringBuilder()
        response.errorBody()?.charStream()?.forEachLine { err.append(it) }

        val errorMessage = try {
            val gson = Gson()
            // The error bodies of all three calls are read with the AddScreenResponce shape, and
            // only its message is used. If parsing throws, the raw body text is shown instead; a
            // 2xx reply with status false shows the body's own message.
            val errorResponse = gson.fromJson(err.toString(), AddScreenResponce::class.java)
            errorResponse.message
        } catch (e: Exception) {
            err.toString() // If JSON parsing fails, show the raw error message
        }

        Toast.makeText(this, response.body()?.message ?: errorMessage.toString(), Toast.LENGTH_SHORT).show()
        DialogUtils.mDialog?.dismiss()
    }
    /**
     * Same steps again for the code request. Its error body is read with the AddScreenResponce
     * shape, not GenerateNewCodeResponce.
     */
    private fun handleGenerateCodeError(response: Response<GenerateNewCodeResponce>) {
        val err = StringBuilder()
        response.errorBody()?.charStream()?.forEachLine { err.append(it) }

        val errorMessage = try {
            val gson = Gson()
            val errorResponse = gson.fromJson(err.toString(), AddScreenResponce::class.java)
            errorResponse.message
        } catch (e: Exception) {
            err.toString() // If JSON parsing fails, show the raw error message
        }

        Toast.makeText(this, response.body()?.message ?: errorMessage.toString(), Toast.LENGTH_SHORT).show()
        DialogUtils.mDialog?.dismiss()
    }
    /**
     * Fixed sample data keyed by time label, handed to TvTimerAdapter, so the timer list does not
     * come from the network. It is a property initializer, so it is filled at construction, before
     * onCreate calls setupRecyclerView. mutableMapOf keeps insertion order, so the keys stay
     * 10:10, 11:10, 12:10.
     */
    private val dataList = mutableMapOf(
        "10:10" to mutableListOf(TvTimerData("T1", "Milo Brandt","05-Aug"), TvTimerData("T2", "Greta","05-Aug"), TvTimerData("T3", "Hollis","2024-08-08")),
        "11:10" to mutableListOf(TvTimerData("T4", "Milo Brandt","05-Aug"), TvTimerData("T5", "Greta","05-Aug")),
        "12:10" to mutableListOf(TvTimerData("T6", "Hollis","05-Aug"))
    )

    private fun setupRecyclerView() {
        binding.rvOrderData.layoutManager = LinearLayoutManager(this)
        timerAdapter = TvTimerAdapter(dataList)
    binding.rvOrderData.adapter = timerAdapter
    }

    private fun enableSwipeToDeleteAndUndo() {
        // The swipe callback gets the same adapter instance that rvOrderData displays. Swipes on
        // that list are therefore handled against timerAdapter.
        val swipeHandler = SwipeToDeleteCallback(this, timerAdapter)
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(binding.rvOrderData)
    }

    /**
     * Counts statuses by exact string match, so a status that differs in spelling or case lands in
     * none of the three totals. For example, Online, Online, Offline and Repair give Online 2,
     * Offline 1 and Under Maintenance 0, while all four still appear in the grid.
     */
    fun showScreens(screens: List<UData>) {

        val maintenanceCount = screens.filter { it.screen_Status == "Under Maintenance" }.size
        val offlineCount = screens.filter { it.screen_Status == "Offline" }.size
        val onlineCount = screens.filter { it.screen_Status == "Online" }.size

    binding.tvOnline.text = "Online : $onlineCount"
    binding.tvMaintanace.text = "Under Maintenance : $maintenanceCount"
    binding.tvOffline.text = "Offline : $offlineCount"
    // A new adapter is built on every load. Its tap callback only records the choice in the two
    // selection fields and starts no request.
    val adapter = ScreenShowAdapter(screens) { screenItem ->
        isSelected = 1
        isSelectedId = screenItem.screen_ID
    }
        // The grid has four columns and scrolls vertically.
        binding.rvTableList.layoutManager = GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
    binding.rvTableList.adapter = adapter
}
    /**
     * Runs after onCreate and after every return from ProfileActivity or AddScreenActivity, so the
     * grid and counts are refetched each time the activity comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        showScreenApi()
    }
}
