/*
 * Builds a screen with three lists: a row of status buttons, a four-column grid of link templates,
 * and a time-grouped list whose rows can be swiped away. onCreate restores the saved customer
 * record from preferences, then wires each RecyclerView with its layout manager and adapter. The
 * timer adapter must exist before the swipe helper is attached to it. Template taps open
 * WeViewActivity with the chosen link under the key "webUrl", and status taps end in
 * onNavigationItemSelected, which turns the item id into a toast.
 */
package com.torvolio.restomenu.ui.activity.home.add_screnn

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.torvolio.restomenu.R
import com.torvolio.restomenu.base.BaseActivity
import com.torvolio.restomenu.databinding.ActivityAddScreenBinding
import com.torvolio.restomenu.ui.activity.auth.adminlogin.model.AdminLoginResponce
import com.torvolio.restomenu.ui.activity.home.home.SwipeToDeleteCallback
import com.torvolio.restomenu.ui.activity.home.home.adpter.TvTimerAdapter
import com.torvolio.restomenu.ui.activity.home.home.model.TvTimerData
import com.torvolio.restomenu.ui.activity.home.profile.ProfileActivity

class AddScreenActivity : BaseActivity<ActivityAddScreenBinding>() {
    /**
     * Created in setupRecyclerView and then handed to the swipe callback, so it is only valid
     * after that call.
     */
    private lateinit var timerAdapter: TvTimerAdapter
    /**
     * Sample schedule keyed by time string; each value lists the rows for that slot, and the whole
     * map is passed to TvTimerAdapter.
     */
    private val dataList = mutableMapOf(
        "10:10" to  mutableListOf(
            TvTimerData("T1", "Jaxson Carder","05-Aug"),
            TvTimerData("T2", "Annette","05-Aug"),
            TvTimerData("T3", "Darrell","2024-08-08")
        ),
        "11:10" to  mutableListOf(
            TvTimerData("T4", "Jaxson Carder","05-Aug"),
            TvTimerData("T5", "Annette","05-Aug")
        ),
        "12:10" to  mutableListOf(
            TvTimerData("T6", "Darrell","05-Aug")
        ),
    )

    /**
     * Public and mutable; set once from preferences in onCreate and not otherwise written here.
     */
    var mainData: AdminLoginResponce? = null

    override fun getInjectViewBinding(): ActivityAddScreenBinding {
        return ActivityAddScreenBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // With no saved CUSTOMER_DATA the default is an empty string, and Gson returns null for
        // empty input, so the field is nullable.
        val mainDataJson = appPreferences.getString("CUSTOMER_DATA", "")
        mainData = Gson().fromJson(mainDataJson,AdminLoginResponce::class.java)

        binding.rvNavigationBtn.layoutManager = LinearLayoutManager(this)
        setupNavigationAdapter()
        // Must run before enableSwipeToDeleteAndUndo, which reads timerAdapter; swapping the order
        // throws an uninitialized lateinit error.
        setupRecyclerView()
        enableSwipeToDeleteAndUndo()
        binding.llProfileLayout.setOnClickListener({
            startActivity(Intent(this,ProfileActivity::class.java))
        })
        // Routing through onBackPressedDispatcher lets any registered back callbacks run before
        // the default behaviour.
        binding.tvBackBtn.setOnClickListener({
            onBackPressedDispatcher.onBackPressed()
        })
    }

    private fun setupNavigationAdapter() {
        // Six entries with ids 1 to 6 share one icon; the ids, not list positions, drive both the
        // highlight and the toast mapping.
        val items = listOf(
            NavigationProfileItem2(id = 1, imageResId = R.drawable.tv_orenge, buttonName = "Repairing..."),
            NavigationProfileItem2(id = 2, imageResId = R.drawable.tv_orenge, buttonName = "Offline"),
            NavigationProfileItem2(id = 3, imageResId = R.drawable.tv_orenge, buttonName = "Online "),
            NavigationProfileItem2(id = 4, imageResId = R.drawable.tv_orenge, buttonName = "Repairing"),
            NavigationProfileItem2(id = 5, imageResId = R.drawable.tv_orenge, buttonName = "Offline"),
            NavigationProfileItem2(id = 6, imageResId = R.drawable.tv_orenge, buttonName = "Online"),
        )

        // defaultSelectedItemId = 1 only highlights the first entry on startup;
        // onNavigationItemSelected runs only after a tap.
        val navigationAdapter = NavigationScreenAdapter(items, { selectedItemId ->
            onNavigationItemSelected(selectedItemId)
        }, defaultSelectedItemId = 1)
        binding.rvNavigationBtn.adapter = navigationAdapter

        // Four columns laid out vertically, so the sixteen templates below fill four rows.
        binding.rvTemplateData.layoutManager = GridLayoutManager(this,4,LinearLayoutManager.VERTICAL,false)

        // Numbers and links repeat across entries; the adapter binds by position, so duplicates
        // are shown as separate cells.
        val templates = listOf(
            TemplateItem(templateNo = "T1", link = "https://www.netflix.com/in/", tvNo = "TV1", status = "Active"),
            TemplateItem(templateNo = "T2", link = "https://www.primevideo.com/offers/nonprimehomepage/ref=dv_web_force_root", tvNo = "TV2", status = "Inactive"),
            TemplateItem(templateNo = "T2", link = "https://poki.com/", tvNo = "TV2", status = "Inactive"),
            TemplateItem(templateNo = "T2", link = "https://www.jiocinema.com/", tvNo = "TV2", status = "Inactive"),
            TemplateItem(templateNo = "T2", link = "https://poki.com/", tvNo = "TV2", status = "Inactive"),
            TemplateItem(templateNo = "T2", link = "https://poki.com/", tvNo = "TV2", status = "Inactive"),
            TemplateItem(templateNo = "T2", link = "https://poki.com/", tvNo = "TV2", status = "Inactive"),
            TemplateItem(templateNo = "T2", link = "https://poki.com/", tvNo = "TV2", status = "Inactive"),
            TemplateItem(templateNo = "T1", link = "https://www.netflix.com/in/", tvNo = "TV1", status = "Active"),
            TemplateItem(templateNo = "T2", link = "https://www.primevideo.com/offers/nonprimehomepage/ref=dv_web_force_root", tvNo = "TV2", status = "Inactive"),
            TemplateItem(templateNo = "T2", link = "https://poki.com/", tvNo = "TV2", status = "Inactive"),
            TemplateItem(templateNo = "T2", link = "https://www.jiocinema.com/", tvNo = "TV2", status = "Inactive"),
            TemplateItem(templateNo = "T2", link = "https://poki.com/", tvNo = "TV2", status = "Inactive"),
            TemplateItem(templateNo = "T2", link = "https://poki.com/", tvNo = "TV2", status = "Inactive"),
            TemplateItem(templateNo = "T2", link = "https://poki.com/", tvNo = "TV2", status = "Inactive"),
            TemplateItem(templateNo = "T2", link = "https://poki.com/", tvNo = "TV2", status = "Inactive"),

            )
        // A tap opens WeViewActivity with the template's link in the "webUrl" extra, then shows
        // the TV number in a short toast.
        val templateAdapter = TemplateAdapter(templates){ selectedItem ->
            startActivity(
                Intent(this,WeViewActivity::class.java)
                    .apply { putExtra("webUrl",selectedItem.link) }
            )

            Toast.makeText(this, "Selected: ${selectedItem.tvNo}", Toast.LENGTH_SHORT).show()
        }

        binding.rvTemplateData.adapter = templateAdapter
    }

    private fun onNavigationItemSelected(selectedItemId: Int) {
        // Only ids 3, 4 and 5 have labels; for example tapping id 4, shown as Repairing, yields
        // "Terms and Conditions", while ids 1, 2 and 6 give an empty string.
        val message = when (selectedItemId) {
            3 -> "Privacy Policy"
            4 -> "Terms and Conditions"
            5 -> "Log out"
            else -> ""
        }
        // The message is passed on even when empty, so a toast is always shown.
        showToast(message)
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    private fun loadFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container2, fragment)
            .commit()
    }

    private fun setupRecyclerView() {
        binding.rvOrderData.layoutManager = LinearLayoutManager(this)
        // dataList is handed over as it stands; the adapter is stored in the field so
        // enableSwipeToDeleteAndUndo can reach it.
        timerAdapter = TvTimerAdapter(dataList)
        binding.rvOrderData.adapter = timerAdapter
    }

    private fun enableSwipeToDeleteAndUndo() {
        // The callback receives this activity and the same adapter bound to rvOrderData, and
        // ItemTouchHelper then routes swipe gestures on that list to it.
        val swipeToDeleteCallback: ItemTouchHelper.Callback = SwipeToDeleteCallback(this,timerAdapter)
        val itemTouchHelper = ItemTouchHelper(swipeToDeleteCallback)
        itemTouchHelper.attachToRecyclerView(binding.rvOrderData)
    }
}
