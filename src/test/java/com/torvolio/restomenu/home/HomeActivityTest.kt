package com.torvolio.restomenu.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvolio.restomenu.R
import com.torvolio.restomenu.TestSupport
import com.torvolio.restomenu.TestSupport.adminLogin
import com.torvolio.restomenu.TestSupport.openHome
import com.torvolio.restomenu.TestSupport.swipe
import com.torvolio.restomenu.TestSupport.start
import com.torvolio.restomenu.ui.MainActivity
import com.torvolio.restomenu.ui.activity.home.add_screnn.AddScreenActivity
import com.torvolio.restomenu.ui.activity.home.business.BusinessActivity
import com.torvolio.restomenu.ui.activity.home.home.HomeActivity
import com.torvolio.restomenu.ui.activity.home.home.model.UData
import com.torvolio.restomenu.ui.activity.home.profile.ProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** HomeActivity: the screens of a business, and its timer list (swipe to delete, Undo). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class HomeActivityTest {

    @Before
    fun setUp() {
        TestSupport.reset()
    }

    @After
    fun tearDown() = TestSupport.endAll()

    /**
     * Starts from the admin login so the business list and the manage button are exercised as a
     * user reaches them.
     */
    @Test
    fun homeListsScreensAddsOneAndGeneratesACode() {
        // The whole way in: Admin panel -> login -> business 1 -> manage TVs.
        val business = start(BusinessActivity::class.java, adminLogin()).get()
        // The business rows arrive off the main thread, so wait for them before settle lays them
        // out; until then findViewHolderForAdapterPosition returns null and the !! below throws.
        TestSupport.waitUntil { (business.binding.rvTableList.adapter?.itemCount ?: 0) > 0 }
        settle()
        business.binding.rvTableList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        business.binding.tvManageTvBtn.performClick()
        val controller = start(HomeActivity::class.java, shadowOf(business).nextStartedActivity)
        val home = controller.get()
        val b = home.binding
        assertEquals("TV Screens : Maple Bistro  1", b.tvBusinessName.text.toString())

        TestSupport.waitUntil { (b.rvTableList.adapter?.itemCount ?: 0) >= 2 }
        settle()
        val screens = b.rvTableList.adapter!!.itemCount
        // Each label reads "Name : n", and the split takes n ("Online : 2" gives 2), so the three
        // counts must add up to the row count.
        val counted = listOf(b.tvOnline, b.tvOffline, b.tvMaintanace).sumOf { it.text.split(" : ")[1].toInt() }
        assertEquals(screens, counted)

        // None picked yet.
        b.tvGenerateCode.performClick()
        assertEquals("Please select a screen", ShadowToast.getTextOfLatestToast())

        // Add a screen: the server's message, and the list has it once it reloads.
        b.tvAddScreenBtn.performClick()
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "Screen added" }
        // Adding only answers with a toast; the list is fetched again on resume, so the new row
        // appears only after this.
        controller.pause().resume()
        TestSupport.waitUntil { b.rvTableList.adapter!!.itemCount == screens + 1 }
        settle()
        assertEquals(R.drawable.tv_orenge, iconOf(cell(b.rvTableList, screens))) // a new screen is Offline

        // Pick the new screen and get it a new code; the list reloads with it.
        val oldCode = code(cell(b.rvTableList, screens))
        // Kept to spot the reload, which arrives as a new adapter and is compared by identity
        // below.
        val shown = b.rvTableList.adapter
        cell(b.rvTableList, screens).performClick()
        b.tvGenerateCode.performClick()
        TestSupport.waitUntil { b.rvTableList.adapter !== shown }
        settle()
        assertNotEquals(oldCode, code(cell(b.rvTableList, screens)))
        // The reload drops the pick.
        b.tvGenerateCode.performClick()
        assertEquals("Please select a screen", ShadowToast.getTextOfLatestToast())

        // A refusal given as 200 with status false: the body's message.
        TestSupport.odd("/api/screens" to (200 to """{"status":false,"message":"Screen limit reached"}"""))
        b.tvAddScreenBtn.performClick()
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "Screen limit reached" }
    }

    @Test
    fun profileTemplatesAndBackButtons() {
        val home = openHome().get()
        home.binding.llProfileLayout.performClick()
        assertEquals(ProfileActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.binding.tvAddTemplateBtn.performClick()
        assertEquals(AddScreenActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.binding.tvBackBtn.performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun swipeDeletesTheSlotsLastEntryAndUndoPutsItBack() {
        val home = openHome().get()
        val rv = home.binding.rvOrderData
        swipe(rv, 0)
        assertEquals(listOf("T1", "T2"), entries(rv, 0))
        undo(home)
        assertEquals(listOf("T1", "T2", "T3"), entries(rv, 0))
    }

    @Test
    fun statusCountsAndIconsFollowTheExactStatus() {
        val home = openHome().get()
        TestSupport.waitUntil { home.binding.rvTableList.adapter != null }
        // Exact names only: "online" is counted nowhere (and drawn green); a hidden inactive
        // screen is still counted.
        val statuses = listOf("Online", "Online", "Offline", "Under Maintenance", "online", "Offline")
        // Fed straight to showScreens with no server in the way; row 5 is inactive.
        home.showScreens(statuses.mapIndexed { i, s -> screen(i + 1, s, active = i != 5) })
        settle()
        val b = home.binding
        assertEquals("Online : 2", b.tvOnline.text.toString())
        assertEquals("Offline : 2", b.tvOffline.text.toString())
        assertEquals("Under Maintenance : 1", b.tvMaintanace.text.toString())
        // Only rows 0 to 4 are checked because row 5 is hidden; lowercase "online" still draws
        // green.
        val icons = listOf(R.drawable.tv_green, R.drawable.tv_green, R.drawable.tv_orenge, R.drawable.tv_yellow, R.drawable.tv_green)
        assertEquals(icons, (0..4).map { iconOf(cell(b.rvTableList, it)) })
        assertEquals(View.GONE, cell(b.rvTableList, 5).visibility)
    }

    @Test
    fun swipeOnTheThirdRowAndAnEmptiedSlot() {
        val home = openHome().get()
        val rv = home.binding.rvOrderData
        // The third row's slot holds one entry; it used to be read at index 2 and threw.
        swipe(rv, 2)
        assertEquals(2, rv.adapter!!.itemCount)
        // The emptied slot is gone; Undo brings it back with its entry.
        undo(home)
        assertEquals(listOf("T6"), entries(rv, 2))
        swipe(rv, 1)
        assertEquals(listOf("T4"), entries(rv, 1))
    }

    // --- the way in ---

    /** MainActivity -> Admin panel -> admin login; returns the intent it starts (BusinessActivity). */



    // --- lists ---

    /** Lets the layout pass run (it waits for a frame). */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Only laid-out rows have a holder, so call settle first or the !! throws.
     */
    private fun cell(rv: RecyclerView, pos: Int): View = rv.findViewHolderForAdapterPosition(pos)!!.itemView

    private fun iconOf(cell: View): Int =
        shadowOf(cell.findViewById<android.widget.ImageView>(R.id.iv_screen).drawable).createdFromResId

    private fun code(cell: View) = cell.findViewById<TextView>(R.id.tv_tvCode).text.toString()

    private fun entries(rv: RecyclerView, pos: Int): List<String> {
        settle()
        val container = cell(rv, pos).findViewById<LinearLayout>(R.id.itemsContainer)
        return (0 until container.childCount).map {
            container.getChildAt(it).findViewById<TextView>(R.id.tableNoTextView).text.toString()
        }
    }


    /**
     * The Snackbar's action view exists only after a frame, hence the settle.
     */
    private fun undo(activity: Activity) {
        settle()
        activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
    }

    /**
     * Only the id, active flag and status differ per screen; the code is "1000" plus the id, e.g.
     * 10003 for id 3.
     */
    private fun screen(id: Int, status: String, active: Boolean) =
        UData(1, "", 1, active, "", id, "", "1000$id", id, "", 0, status, "", 3)
}
