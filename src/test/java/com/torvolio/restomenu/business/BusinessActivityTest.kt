/*
 * Exercises BusinessActivity as it opens after a real admin login, checking its grid, counts, add
 * and edit form and navigation against what the BackendStub holds. openBusinesses reaches the
 * screen through TestSupport.adminLogin and then calls settle, which waits until the app's own
 * OkHttp dispatcher is idle and its callbacks have run; every check of the grid after a server
 * change depends on that. The helpers at the bottom call the backend directly with a separate
 * client, to seed businesses before a test and to read the stored result afterwards. Rows are
 * found by laying out the grid at a fixed size, because view holders exist only after layout.
 */
package com.torvolio.restomenu.business

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvolio.restomenu.R
import com.torvolio.restomenu.TestSupport
import com.torvolio.restomenu.apiclient.APIclient
import com.torvolio.restomenu.ui.MainActivity
import com.torvolio.restomenu.ui.activity.home.business.BusinessActivity
import com.torvolio.restomenu.ui.activity.home.business.model.BusinessAddrass
import com.torvolio.restomenu.ui.activity.home.home.HomeActivity
import com.torvolio.restomenu.ui.activity.home.profile.ProfileActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * BusinessActivity as the app opens it: launcher MainActivity, "Admin panel", admin login against
 * the stand-in. The stand-in lives for the whole run, so businesses made here get their own names.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessActivityTest {
    /**
     * A client of its own, apart from the app's, so that direct calls to the backend never show up
     * in the counts that settle() reads.
     */
    private val http = OkHttpClient()

    @Before
    fun setUp() {
        TestSupport.reset()
    }

    @After
    fun tearDown() = TestSupport.endAll()

    @Test
    fun showsTheAccountAndItsBusinessesWithCounts() {
        // A disabled business, so both counts are tried.
        val closed = addOnServer("Closed Cafe", listOf(1))
        // putOnServer sends the whole object back with business_Active now false, so at least one
        // business is disabled.
        putOnServer(closed.apply { addProperty("business_Active", false) })

        val activity = openBusinesses().get()

        assertEquals("Alex", activity.findViewById<TextView>(R.id.tv_userName).text.toString())
        val grid = activity.findViewById<RecyclerView>(R.id.rv_tableList)
        // The business grid is expected to show four columns.
        assertEquals(4, (grid.layoutManager as GridLayoutManager).spanCount)
        val server = serverBusinesses()
        // The grid keeps the order the server returns, with one row per business.
        assertEquals(server.map { it.get("business_BrandName").asString }, (0 until grid.adapter!!.itemCount).map { name(grid, it) })
        // Both count labels are derived from the server's list. For example, with 3 businesses of
        // which 1 is inactive, the labels read "Enabled : 2" and "Disabled : 1".
        val enabled = server.count { it.get("business_Active").asBoolean }
        assertEquals("Enabled : $enabled", activity.findViewById<TextView>(R.id.tv_enabledBusiness).text.toString())
        assertEquals("Disabled : ${server.size - enabled}", activity.findViewById<TextView>(R.id.tv_disabledBusiness).text.toString())
    }

    @Test
    fun manageTvsOpensHomeWithTheSelectedBusiness() {
        val activity = openBusinesses().get()
        val grid = activity.findViewById<RecyclerView>(R.id.rv_tableList)
        // Clicking a row selects its business, and "Manage TVs" reads that selection.
        row(grid, 0).performClick()
        activity.findViewById<View>(R.id.tv_manageTvBtn).performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // The selected business travels as a Gson JSON string in the selectedBusiness extra, and
        // it parses back into BusinessAddrass with its nested address.
        val business = Gson().fromJson(next.getStringExtra("selectedBusiness"), BusinessAddrass::class.java)
        assertEquals(1, business.id)
        assertEquals("King Street West", business.address.address_Street_name)
        val home = TestSupport.build(HomeActivity::class.java, next).get()
        // HomeActivity builds its header from the business in that extra, as this exact text
        // shows.
        assertEquals("TV Screens : Maple Bistro  1", home.findViewById<TextView>(R.id.tv_businessName).text.toString())
    }

    @Test
    fun addsABusinessThroughTheForm() {
        val activity = openBusinesses().get()
        activity.findViewById<View>(R.id.tv_addBusinessBtn).performClick()
        // The add button opens the form as a bottom sheet, which is the latest dialog shown.
        val form = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val spinner = form.findViewById<Spinner>(R.id.spinnerLanguages)!!
        // The spinner offers the server's languages.
        assertEquals(listOf("English", "French", "Spanish", "German"), (0 until spinner.count).map { spinner.getItemAtPosition(it) })

        form.findViewById<EditText>(R.id.et_brandName)!!.setText("Harbour Grill")
        form.findViewById<EditText>(R.id.et_businessAddress)!!.setText("Queens Quay")
        form.findViewById<EditText>(R.id.et_businessMail)!!.setText("grill@restomenu.test")
        // Position 2 is expected to be saved as language id 3, as the check on
        // business_Languges_id below shows.
        spinner.setSelection(2)
        val logo = byteArrayOf(1, 2, 3, 4, 5)
        pickLogo(activity, form, "content://gallery/harbour.png", logo)
        form.findViewById<View>(R.id.mb_addBtn)!!.performClick()

        val grid = activity.findViewById<RecyclerView>(R.id.rv_tableList)
        // The test waits for both the form to close and the grid to reload with the new name,
        // since the toast alone does not show that the list was fetched again.
        TestSupport.waitUntil { !form.isShowing && names(grid).contains("Harbour Grill") }
        assertEquals("Business added", ShadowToast.getTextOfLatestToast())
        val added = serverBusinesses().single { it.get("business_BrandName").asString == "Harbour Grill" }
        // The new business is tied to the logged-in account, whose id the server returns as the
        // string "1".
        assertEquals("1", added.get("business_PAccount_id").asString)
        assertEquals("Queens Quay", added.getAsJsonObject("address").get("address_Street_name").asString)
        assertEquals("grill@restomenu.test", added.get("business_Email").asString)
        assertEquals(JsonArray().apply { add(3) }, added.get("business_Languges_id"))
        assertEquals("harbour.png", added.get("bLogo_File_name").asString)
        // The logo bytes go up as Base64 with no line breaks, matching the app's encoding of the
        // picked stream.
        assertEquals(Base64.encodeToString(logo, Base64.NO_WRAP), added.get("bLogo_File_Bytes").asString)
    }

    @Test
    fun editFillsTheFormAndUpdatesThroughTheServer() {
        val made = addOnServer("Corner Deli", listOf(2))
        val activity = openBusinesses().get()
        val grid = activity.findViewById<RecyclerView>(R.id.rv_tableList)
        // The edit button sits inside the row, so the row has to be laid out before it can be
        // found.
        row(grid, names(grid).indexOf("Corner Deli")).findViewById<View>(R.id.et_editBtn).performClick()

        val form = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val brand = form.findViewById<EditText>(R.id.et_brandName)!!
        assertEquals("Corner Deli", brand.text.toString())
        assertEquals("Deli Lane", form.findViewById<TextView>(R.id.et_businessAddress)!!.text.toString())
        assertEquals("deli@restomenu.test", form.findViewById<EditText>(R.id.et_businessMail)!!.text.toString())
        // The stored language list [2] is shown as "French", the spinner's second entry.
        assertEquals("French", form.findViewById<Spinner>(R.id.spinnerLanguages)!!.selectedItem)
        brand.setText("Corner Deli & Co")
        form.findViewById<View>(R.id.mb_addBtn)!!.performClick()

        TestSupport.waitUntil { !form.isShowing && names(grid).contains("Corner Deli & Co") }
        assertEquals("Business updated", ShadowToast.getTextOfLatestToast())
        // The business is matched by its server id, since its name has just changed.
        val updated = serverBusinesses().single { it.get("id") == made.get("id") }
        assertEquals("Corner Deli & Co", updated.get("business_BrandName").asString)
        // What the form doesn't show goes back unchanged.
        assertEquals(JsonArray().apply { add(2) }, updated.get("business_Languges_id"))
        assertEquals("deli.png", updated.get("bLogo_File_name").asString)
        // The city is not on the form, yet it comes back as addOnServer set it.
        assertEquals("Toronto", updated.getAsJsonObject("address").get("address_City").asString)
    }

    @Test
    fun profileRowOpensProfile() {
        val activity = openBusinesses().get()
        activity.findViewById<View>(R.id.ll_profileLayout).performClick()
        // The profile screen is built from the intent the row started, after checking that the
        // intent names ProfileActivity.
        val profile = TestSupport.start(ProfileActivity::class.java, shadowOf(activity).nextStartedActivity).get()
        assertEquals("Alex", profile.findViewById<TextView>(R.id.tv_userName).text.toString())
    }

    @Test
    fun refusedAddAndManageWithoutASelection() {
        val controller = openBusinesses()
        val activity = controller.get()
        val grid = activity.findViewById<RecyclerView>(R.id.rv_tableList)
        // The row count before the refused add; it must not change.
        val before = grid.adapter!!.itemCount

        // Nothing selected yet.
        activity.findViewById<View>(R.id.tv_manageTvBtn).performClick()
        assertEquals("Please select a business", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        // A reload (back from another screen) builds a grid with no highlight, so the pick goes too.
        row(grid, 0).performClick()
        // Pausing and resuming makes the screen fetch its list again, and settle() waits for that
        // reload.
        controller.pause().resume()
        settle()
        // Without this reset, the latest toast would still be the earlier identical message, and
        // the check below would pass even if no new toast appeared.
        ShadowToast.reset()
        activity.findViewById<View>(R.id.tv_manageTvBtn).performClick()
        assertEquals("Please select a business", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        // The server refuses a business without a brand name: its message shows, the form stays open.
        activity.findViewById<View>(R.id.tv_addBusinessBtn).performClick()
        val form = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // The form is sent with an empty brand name, which the server refuses.
        form.findViewById<View>(R.id.mb_addBtn)!!.performClick()
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "Brand name is required" }
        settle()
        // settle() has let every callback run, so a form still showing here really stayed open
        // after the refusal.
        assertTrue(form.isShowing)
        assertEquals(before, grid.adapter!!.itemCount)
        // The refused business was not stored either.
        assertFalse(serverBusinesses().any { it.get("business_BrandName").asString.isEmpty() })
    }

    // ---------------- helpers ----------------

    /** Launcher -> "Admin panel" -> admin login -> BusinessActivity, with its calls answered. */
    private fun openBusinesses(): ActivityController<BusinessActivity> {
        // adminLogin returns the intent that the login started, and start() asserts that it names
        // BusinessActivity.
        val controller = TestSupport.start(BusinessActivity::class.java, TestSupport.adminLogin())
        // Opening the screen triggers its requests, so it is returned only after they have been
        // answered.
        settle()
        return controller
    }

    /** Waits until the app's HTTP calls are answered and their callbacks have run. */
    private fun settle() {
        // The app's Retrofit client is backed by an OkHttpClient, whose dispatcher counts the
        // calls that are running or waiting.
        val client = APIclient.getClient().callFactory() as OkHttpClient
        // A total of zero means every request has been answered, but Retrofit's callbacks may
        // still be waiting on the main looper.
        TestSupport.waitUntil { client.dispatcher.runningCallsCount() + client.dispatcher.queuedCallsCount() == 0 }
        // This final idle runs those callbacks, so the screen has applied the answers.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The gallery pick of the form's camera icon, answered with the given picture. */
    private fun pickLogo(activity: Activity, form: BottomSheetDialog, uri: String, bytes: ByteArray) {
        // The form's camera icon starts a gallery pick rather than the camera, as the asserted
        // action shows.
        form.findViewById<View>(R.id.iv_cameraIcon)!!.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        // The registered stream can be read only once, which is enough for a single pick.
        shadowOf(activity.contentResolver).registerInputStream(Uri.parse(uri), bytes.inputStream())
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.parse(uri)))
    }

    private fun row(grid: RecyclerView, position: Int): View {
        // Measuring and laying out at a fixed 1600 by 4000 makes the RecyclerView bind its rows;
        // without layout no view holder exists and the lookup below fails.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1600, 4000)
        // The !! fails the test if the position is beyond the rows laid out in that area.
        return grid.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun name(grid: RecyclerView, position: Int) =
        row(grid, position).findViewById<TextView>(R.id.tv_businessName).text.toString()

    /**
     * Gives an empty list when the grid has no adapter yet.
     */
    private fun names(grid: RecyclerView) = (0 until (grid.adapter?.itemCount ?: 0)).map { name(grid, it) }

    // Straight to the stand-in, for what a test needs there beforehand or checks afterwards.

    private fun serverBusinesses(): List<JsonObject> =
        call(Request.Builder().url(TestSupport.stub.baseUrl() + "api/accounts/1/businesses").build())
            .getAsJsonArray("data").map { it.asJsonObject }

    /**
     * Creates a business for account 1 through the backend's POST endpoint and returns the stored
     * object, including the id that the server assigned.
     */
    private fun addOnServer(brand: String, languages: List<Int>): JsonObject {
        // For example, "Closed Cafe" gives the street "Cafe Lane".
        val street = brand.substringAfter(' ') + " Lane"
        val body = JsonObject().apply {
            addProperty("business_PAccount_id", "1")
            addProperty("business_BrandName", brand)
            add("business_Address", JsonObject().apply {
                addProperty("address_City", "Toronto")
                addProperty("address_Street_name", street)
            })
            add("business_Languges_id", Gson().toJsonTree(languages))
            addProperty("business_Email", brand.substringAfter(' ').lowercase() + "@restomenu.test")
            addProperty("business_Is_Main", false)
            addProperty("bLogo_File_name", brand.substringAfter(' ').lowercase() + ".png")
            // Any logo bytes will do here; the tests check only the file name.
            addProperty("bLogo_File_Bytes", Base64.encodeToString(byteArrayOf(9, 9), Base64.NO_WRAP))
        }
        // call() asserts that the status is true, so a refused seed fails the test here instead of
        // later.
        return call(Request.Builder().url(TestSupport.stub.baseUrl() + "api/businesses").post(json(body)).build())
            .getAsJsonObject("data")
    }

    private fun putOnServer(business: JsonObject) {
        // The update body needs the business id under business_ID as well, sent as a string.
        business.addProperty("business_ID", business.get("id").asString)
        // The account id is written back in string form, which is the form addOnServer used when
        // creating it.
        business.addProperty("business_PAccount_id", business.get("business_PAccount_id").asString)
        call(Request.Builder().url(TestSupport.stub.baseUrl() + "api/businesses").put(json(business)).build())
    }

    /**
     * Gson's string form of the object, sent as a JSON body.
     */
    private fun json(o: JsonObject) = o.toString().toRequestBody("application/json".toMediaType())

    /**
     * The response is closed after reading, and every direct call must report status true; the
     * failure message is the whole body.
     */
    private fun call(request: Request): JsonObject = http.newCall(request).execute().use {
        JsonParser.parseString(it.body!!.string()).asJsonObject.also { o -> assertTrue(o.toString(), o.get("status").asBoolean) }
    }
}
