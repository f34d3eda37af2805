/*
 * Robolectric tests for the three screens reached from HomeActivity: the template picker's
 * navigation list, grid and timer list; the web page's delayed load, back handling, file chooser,
 * offline dialogs and link routing; and the profile with its fragment switching. Each test begins
 * with TestSupport.reset and ends with TestSupport.endAll. Screens are reached through real taps:
 * openHome, then openTemplates, then openWebPage. Each screen therefore gets the intent its caller
 * builds. Rows, highlights and delayed loads only change once the main looper runs, so settle or
 * idleFor comes before each read.
 */
package com.torvolio.restomenu.home

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvolio.restomenu.R
import com.torvolio.restomenu.TestSupport
import com.torvolio.restomenu.TestSupport.openHome
import com.torvolio.restomenu.TestSupport.swipe
import com.torvolio.restomenu.TestSupport.start
import com.torvolio.restomenu.comman.NetworkChangeListener
import com.torvolio.restomenu.ui.activity.home.add_screnn.AddScreenActivity
import com.torvolio.restomenu.ui.activity.home.add_screnn.WeViewActivity
import com.torvolio.restomenu.ui.activity.home.home.HomeActivity
import com.torvolio.restomenu.ui.activity.home.profile.ProfileActivity
import com.torvolio.restomenu.ui.activity.home.profile.fragment.LoginPasswordFragment
import com.torvolio.restomenu.ui.activity.home.profile.fragment.PersonalInfoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The screens HomeActivity opens: templates (AddScreenActivity), the web page (WeViewActivity), the profile. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class TemplatesWebProfileTest {

    @Before
    fun setUp() {
        TestSupport.reset()
    }

    @After
    fun tearDown() = TestSupport.endAll()

    @Test
    fun templatesScreenNavigationGridAndTimerList() {
        val screen = openTemplates()
        val nav = screen.binding.rvNavigationBtn
        settle()
        // Only the first three of the six entries are checked. The highlight is read after a
        // settle because the labels are recolored when the list is laid out again.
        assertEquals(6, nav.adapter!!.itemCount)
        assertEquals(listOf(true, false, false), (0..2).map { highlighted(nav, it) })
        row(nav, 2).performClick()
        assertEquals("Privacy Policy", ShadowToast.getTextOfLatestToast())
        settle()
        assertEquals(listOf(false, false, true), (0..2).map { highlighted(nav, it) })

        val grid = screen.binding.rvTemplateData
        // Sixteen templates in four spans make four full rows.
        assertEquals(16, grid.adapter!!.itemCount)
        assertEquals(4, (grid.layoutManager as GridLayoutManager).spanCount)
        // A tap on the first tile both starts WeViewActivity with its link in the webUrl extra and
        // toasts the tile's name.
        row(grid, 0).performClick()
        val web = shadowOf(screen).nextStartedActivity
        assertEquals(WeViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://www.netflix.com/in/", web.getStringExtra("webUrl"))
        assertEquals("Selected: TV1", ShadowToast.getTextOfLatestToast())

        // Its timer list swipes as HomeActivity's does.
        val timers = screen.binding.rvOrderData
        // Swiping row 1 drops its slot's last entry, leaving only "T4" once the list settles.
        swipe(timers, 1)
        settle()
        val slot = row(timers, 1).findViewById<LinearLayout>(R.id.itemsContainer)
        assertEquals(1, slot.childCount)
        assertEquals("T4", slot.getChildAt(0).findViewById<TextView>(R.id.tableNoTextView).text.toString())
    }

    @Test
    fun webPageLoadsAfterTheDelayGoesBackAndHandsPicksToThePage() {
        val page = openWebPage().get()
        val web = page.findViewById<WebView>(R.id.webView)
        // Nothing is loaded at creation; after 1500 ms of virtual time the template's link is
        // loaded.
        assertNull(shadowOf(web).lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals("https://www.netflix.com/in/", shadowOf(web).lastLoadedUrl)

        // Back walks the page history, then asks before closing.
        shadowOf(web).pushEntryToHistory("https://www.netflix.com/in/")
        shadowOf(web).pushEntryToHistory("https://www.netflix.com/in/title/1")
        // With two history entries, the first back calls goBack once instead of closing.
        page.onBackPressed()
        assertEquals(1, shadowOf(web).goBackInvocations)
        while (web.canGoBack()) page.onBackPressed()
        // Once history is empty, back shows the "Exit App" dialog rather than finishing.
        page.onBackPressed()
        val exit = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Exit App", shadowOf(exit).title)
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle() // the dialog's buttons answer through its handler
        // The negative button only dismisses; the page stays open.
        assertFalse(exit.isShowing)
        assertFalse(page.isFinishing)

        // The page's file chooser: the images picked come back to it.
        var picked: Array<Uri>? = null
        // Each delivery replaces picked, so the second chooser round is checked on its own.
        val callback = ValueCallback<Array<Uri>> { picked = it }
        assertTrue(shadowOf(web).webChromeClient.onShowFileChooser(web, callback, null))
        val request = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, request.action)
        assertEquals("image/*", request.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        val a = Uri.parse("content://media/1")
        val b = Uri.parse("content://media/2")
        // Several picks come in clipData, the first repeated in data; one pick comes in data alone.
        val result = Intent(null, a).apply { clipData = ClipData.newRawUri("", a).apply { addItem(ClipData.Item(b)) } }
        // a arrives in both data and clipData, yet the result holds it once, so clipData alone is
        // read when present.
        shadowOf(page).receiveResult(request, Activity.RESULT_OK, result)
        assertEquals(listOf(a, b), picked!!.toList())
        shadowOf(web).webChromeClient.onShowFileChooser(web, callback, null)
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent(null, b))
        // With no clipData, the single data Uri is the whole result.
        assertEquals(listOf(b), picked!!.toList())
    }

    @Test
    fun offlineShowsTheDialogs() {
        val controller = openWebPage()
        val page = controller.get()
        val cm = page.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the device look offline both to the listener and to the
        // page's own delayed check.
        shadowOf(cm).setActiveNetworkInfo(null)

        // NetworkChangeListener, while registered: its dialog stays up until Retry finds a network.
        // As on a device, it gets the activity it was registered from (Robolectric would pass the
        // activity's base context, which can't show a dialog).
        val connectivity = Intent(ConnectivityManager.CONNECTIVITY_ACTION)
        // single() also asserts that exactly one NetworkChangeListener was registered when the
        // page started.
        listeners().single().onReceive(page, connectivity)
        val offline = ShadowDialog.getLatestDialog()
        assertTrue(offline.isShowing)
        offline.findViewById<View>(R.id.btnRetry).performClick()
        // Retry with no network keeps the dialog up.
        assertTrue(offline.isShowing)

        // The page itself: no load, a dialog whose Ok closes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        // Offline, the delayed step skips the load and raises its own dialog.
        assertNull(shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("No internet connection available", shadowOf(dialog).title)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle() // the dialog's buttons answer through its handler
        // The positive button finishes the page.
        assertTrue(page.isFinishing)

        // Stopped, the listener is gone.
        controller.pause().stop()
        // Pausing and stopping removes the receiver, so it is unregistered by onStop at the
        // latest.
        assertTrue(listeners().isEmpty())
    }

    /**
     * Registered receivers that match CONNECTIVITY_ACTION, narrowed to NetworkChangeListener.
     */
    private fun listeners() = shadowOf(RuntimeEnvironment.getApplication())
        .getReceiversForIntent(Intent(ConnectivityManager.CONNECTIVITY_ACTION)).filterIsInstance<NetworkChangeListener>()

    @Test
    fun webPageSendsSomeLinksToOtherApps() {
        val page = openWebPage().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        val web = page.findViewById<WebView>(R.id.webView)
        // The test calls shouldOverrideUrlLoading on the page's own WebViewClient directly instead
        // of going through a real navigation.
        val client = shadowOf(web).webViewClient
        // Checked in this order: "whatsapp" anywhere, tel:, mailto:, then "google" anywhere.
        val out = listOf(
            "https://api.whatsapp.com/send?phone=14165550100" to Intent.ACTION_VIEW,
            "tel:4165550100" to Intent.ACTION_DIAL,
            "mailto:bistro@google.com" to Intent.ACTION_SENDTO,
            "https://maps.google.com/?q=Toronto" to Intent.ACTION_VIEW,
        )
        for ((url, action) in out) {
            // Each listed link is taken over: the call returns true and the page starts an
            // activity.
            assertTrue(url, client.shouldOverrideUrlLoading(web, url))
            val sent = shadowOf(page).nextStartedActivity
            // The action differs by scheme, and the link itself becomes the intent's data.
            assertEquals(url, action, sent.action)
            assertEquals(url, sent.dataString)
        }
        // Any other link stays in the page (the earlier screens' starts are dropped first).
        while (shadowOf(page).nextStartedActivity != null) continue
        // False plus the recorded lastLoadedUrl shows that the client loads other links into the
        // WebView itself.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://poki.com/en/g/1"))
        assertNull(shadowOf(page).nextStartedActivity)
        assertEquals("https://poki.com/en/g/1", shadowOf(web).lastLoadedUrl)

        // A link no app on the TV handles does nothing, and the page stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:bistro@example.com"))
        assertFalse(page.isFinishing)
    }

    @Test
    fun offlinePageLeftBeforeItsDelayShowsNoDialog() {
        val controller = openWebPage()
        // The page is destroyed before its 1500 ms delay, so the delayed offline check must not
        // raise a dialog afterward.
        shadowOf(controller.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun profileShowsTheAccountAndItsSections() {
        val home = openHome().get()
        home.binding.llProfileLayout.performClick()
        val profile = start(ProfileActivity::class.java, shadowOf(home).nextStartedActivity).get()
        assertEquals("Alex", profile.binding.tvUserName.text.toString())
        val picture = (profile.binding.profileImage.drawable as BitmapDrawable).bitmap
        assertEquals(8 to 8, picture.width to picture.height) // the seed's 8x8 PNG, not the 48x48 placeholder
        settle()
        // PersonalInfoFragment is the first fragment shown in container2.
        assertTrue(profile.supportFragmentManager.findFragmentById(R.id.container2) is PersonalInfoFragment)

        val nav = profile.binding.rvNavigationBtn
        // Entry 1 swaps in LoginPasswordFragment and takes the highlight.
        row(nav, 1).performClick()
        settle()
        assertTrue(profile.supportFragmentManager.findFragmentById(R.id.container2) is LoginPasswordFragment)
        assertTrue(highlighted(nav, 1))
        // Entries 2 to 4 each answer with a toast, read after that entry's own click and settle.
        val toasts = (2..4).map { row(nav, it).performClick(); settle(); ShadowToast.getTextOfLatestToast() }
        assertEquals(listOf("Privacy Policy", "Terms and Conditions", "Log out"), toasts)
        // Entry 0 brings PersonalInfoFragment back.
        row(nav, 0).performClick()
        settle()
        assertTrue(profile.supportFragmentManager.findFragmentById(R.id.container2) is PersonalInfoFragment)
    }

    // --- the way in: a real admin login, then HomeActivity with business 1 as BusinessActivity passes it ---


    private fun openTemplates(): AddScreenActivity {
        val home = openHome().get()
        home.binding.tvAddTemplateBtn.performClick()
        // The activity starts from the intent HomeActivity built, so it carries the same extras a
        // real tap would give it.
        return start(AddScreenActivity::class.java, shadowOf(home).nextStartedActivity).get()
    }

    /** The first template's page, opened by a tap as AddScreenActivity does. */
    private fun openWebPage(): ActivityController<WeViewActivity> {
        val templates = openTemplates()
        // View holders exist only after a layout pass; without this settle, row() would hit a null
        // holder.
        settle()
        row(templates.binding.rvTemplateData, 0).performClick()
        return start(WeViewActivity::class.java, shadowOf(templates).nextStartedActivity)
    }


    /** Lets the layout pass run (it waits for a frame). */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * The !! throws if the position has no bound holder, such as a row that is not laid out.
     */
    private fun row(rv: RecyclerView, pos: Int): View = rv.findViewHolderForAdapterPosition(pos)!!.itemView

    /** The navigation lists draw the picked item's label orange, the others gray. */
    private fun highlighted(rv: RecyclerView, pos: Int): Boolean {
        val label = row(rv, pos).findViewById<TextView>(R.id.tvButtonName)
        // Compares the label's resolved color with the orange resource; any other color counts as
        // not highlighted.
        return label.currentTextColor == ContextCompat.getColor(rv.context, R.color.orange)
    }

}
