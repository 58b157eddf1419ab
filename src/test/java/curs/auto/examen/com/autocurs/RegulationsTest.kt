/*
 * Robolectric tests of the traffic regulations. Home row 0 starts the chapter list, and its rows
 * open a page activity that loads a chapter file from the app's assets into a WebView. Each
 * started activity is built from the intent the shadow recorded. The tests read the asset files to
 * check their links, and drive the page's WebViewClient directly for the next, previous and
 * picture links. A last test scrolls the list on a small screen to check the sticky header.
 */
package curs.auto.examen.com.autocurs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import curs.auto.examen.com.autocurs.v1.activity.ProcesingRegulament
import curs.auto.examen.com.autocurs.v2.ui.activity.TrafficRegulationsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RegulationsTest {
    /**
     * Prefix of the addresses the WebView loads; content strips it to open the same file through
     * AssetManager.
     */
    private val asset = "file:///android_asset/"

    // Home row 0 -> the chapter list, as the home screen starts it.
    private fun chapters(): TrafficRegulationsActivity {
        val main = App.start()
        App.idle()
        main.findViewById<RecyclerView>(R.id.ads_list).getChildAt(0).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(TrafficRegulationsActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(TrafficRegulationsActivity::class.java, intent).setup().get()
    }

    private fun rows(list: Activity) = list.findViewById<RecyclerView>(R.id.rvStickyHeader)
    /**
     * Each child of the list is itself a TextView, so the cast reads the row texts; only laid-out
     * rows are counted.
     */
    private fun texts(list: Activity) = rows(list).let { rv -> (0 until rv.childCount).map { (rv.getChildAt(it) as TextView).text.toString() } }

    // Row `row` of the chapter list -> its page.
    private fun page(row: Int): ProcesingRegulament {
        val list = chapters()
        rows(list).getChildAt(row).performClick()
        return Robolectric.buildActivity(ProcesingRegulament::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    /**
     * Reads the asset behind a loaded address; for example, asset + "ro_002.xhtml" opens
     * ro_002.xhtml.
     */
    private fun content(page: Activity, url: String) = page.assets.open(url.removePrefix(asset)).reader().readText()

    @Test
    fun chapterListOpensTheChapterPageFromAssets() {
        val list = chapters()
        assertEquals(list.getString(R.string.regulamention), list.supportActionBar?.title.toString())
        // Nine rows in Romanian, the default, with chapter headers among the entries. Rows 0 and 3
        // are headers, which the sticky-header test relies on.
        assertEquals(listOf("Dispoziții generale", "Noțiuni de bază", "Obligațiile conducătorului", "Semnale de circulație",
            "Semafoare", "Indicatoare rutiere", "Viteza și depășirea", "Limitele de viteză", "Depășirea"), texts(list))
        assertEquals("Dispoziții generale", list.findViewById<TextView>(R.id.tvHeader).text)
        // Row 5 opens ro_004.xhtml, titled with its chapter, Semnale de circulație; the page
        // itself holds the Indicatoare rutiere heading.
        rows(list).getChildAt(5).performClick()
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(ProcesingRegulament::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(ProcesingRegulament::class.java, intent).setup().get()
        assertEquals("Semnale de circulație", page.supportActionBar?.title.toString())
        val url = shadowOf(page.findViewById<WebView>(R.id.load_web)).lastLoadedUrl
        assertEquals(asset + "ro_004.xhtml", url)
        assertTrue(content(page, url).contains("<h3>Indicatoare rutiere</h3>"))
    }

    // The page's links as a tap on them reaches the WebViewClient: next / previous load the neighbour pages (which hold
    // the links back), a picture link opens the picture dialog, and share offers the app's link.
    @Test
    fun pageLinksNextPreviousPictureAndShare() {
        val page = page(2)
        val web = page.findViewById<WebView>(R.id.load_web)
        val client = shadowOf(web).webViewClient
        assertEquals(asset + "ro_002.xhtml", shadowOf(web).lastLoadedUrl)
        assertTrue(content(page, asset + "ro_002.xhtml").contains("href=\"next\""))
        // Starting at ro_002, next twice reaches 004, then previous three times walks back to 001.
        // Each call must return true, meaning the client handled the link itself.
        for ((link, expected) in listOf("next" to 3, "next" to 4, "previous" to 3, "previous" to 2, "previous" to 1)) {
            assertTrue(client.shouldOverrideUrlLoading(web, asset + link))
            assertEquals(asset + "ro_00$expected.xhtml", shadowOf(web).lastLoadedUrl)
        }
        // The first page has no previous link, so 001 is where going back stops.
        assertTrue(!content(page, asset + "ro_001.xhtml").contains("href=\"previous\""))
        assertTrue(content(page, asset + "ro_004.xhtml").contains("href=\"picture;1\""))
        // picture;1 opens a dialog whose horizontal row holds one image. The image loads in the
        // background, so the test polls until its drawable is set.
        client.shouldOverrideUrlLoading(web, asset + "picture;1")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val row = (dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as HorizontalScrollView).getChildAt(0) as LinearLayout
        assertEquals(1, row.childCount)
        App.until { (row.getChildAt(0) as ImageView).drawable != null }
        dialog.dismiss()
        // Share must open a chooser that wraps an ACTION_SEND intent whose text is the app's store
        // address.
        page.findViewById<View>(R.id.iv_share).performClick()
        val chooser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=md.auto.curs", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    // The sticky header: hidden while a chapter header is the first whole row, showing the chapter of the rows below
    // once its header is scrolled partly away.
    @Test
    @Config(qualifiers = "w320dp-h300dp")
    fun stickyHeaderFollowsTheChapterScrolledTo() {
        // The small screen set by @Config leaves rows below the visible area, so the list can
        // scroll.
        val list = chapters()
        val rv = rows(list)
        val header = list.findViewById<TextView>(R.id.tvHeader)
        fun scrollTo(y: Int) {
            // smoothScrollBy takes a distance, not a position, hence the target minus the current
            // offset. until waits for the scroll to stop exactly at y.
            rv.smoothScrollBy(0, y - rv.computeVerticalScrollOffset())
            App.until { rv.scrollState == RecyclerView.SCROLL_STATE_IDLE && rv.computeVerticalScrollOffset() == y }
        }
        // The offset at which child 3, the second chapter's header, sits at the top of the padded
        // area. For example, a header top of 300 px with paddingTop 0 gives 300.
        val chapter2 = rv.layoutManager!!.getDecoratedTop(rv.getChildAt(3)) - rv.paddingTop
        scrollTo(chapter2)
        // With that header as the first whole row, the sticky header is hidden.
        assertEquals(View.GONE, header.visibility)
        // Five pixels further, that header is partly scrolled away, and the sticky header shows
        // its chapter.
        scrollTo(chapter2 + 5)
        assertEquals(View.VISIBLE, header.visibility)
        assertEquals("Semnale de circulație", header.text)
    }
}
