/*
 * Robolectric tests of the language choice. choose picks an item of the home menu and starts the
 * app again. After that, the saved preference tag_lang follows the choice, and so do the texts of
 * the home list, the sign catalogue, the tickets, and the regulation chapters and their asset
 * pages. A third test shows LanguageDialog on its own: it checks the window's y position and that
 * the tapped language code reaches the Listener before the dialog closes.
 */
package curs.auto.examen.com.autocurs

import android.preference.PreferenceManager
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import curs.auto.examen.com.autocurs.v1.activity.ProcesingRegulament
import curs.auto.examen.com.autocurs.v1.listener.Listener
import curs.auto.examen.com.autocurs.v2.ui.activity.MainActivity
import curs.auto.examen.com.autocurs.v2.ui.activity.TrafficRegulationsActivity
import curs.auto.examen.com.autocurs.v2.ui.dialog.LanguageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LanguageTest {

    private fun rows(main: MainActivity, id: Int) = main.findViewById<RecyclerView>(id)
    /**
     * Reads the view `text` of the i-th laid-out child, so i counts visible rows, not adapter
     * positions.
     */
    private fun row(main: MainActivity, id: Int, i: Int, text: Int) = rows(main, id).getChildAt(i).findViewById<TextView>(text).text.toString()

    // Chooses `item` of the home screen's language menu; the app (restarted) then shows the chosen language.
    private fun choose(item: Int): MainActivity {
        val main = App.start()
        App.idle()
        shadowOf(main).clickMenuItem(item)
        App.idle()
        return App.start().also { App.idle() }
    }

    /**
     * tag_lang holds the language code written by the menu, such as "ru" or "en"; it is null
     * before any choice.
     */
    private fun saved(main: MainActivity) = PreferenceManager.getDefaultSharedPreferences(main).getString("tag_lang", null)

    // Home row 0 -> the regulations' chapter list -> its first chapter's page.
    private fun regulations(main: MainActivity): Pair<TrafficRegulationsActivity, WebView> {
        rows(main, R.id.ads_list).getChildAt(0).performClick()
        // Robolectric does not start activities by itself. The intent recorded by the tap is taken
        // from the shadow and built into a real activity, and the page below is built the same
        // way.
        val list = Robolectric.buildActivity(TrafficRegulationsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Child 0 is the first chapter's header, so child 1 is its first entry, whose page is
        // <language>_001.xhtml.
        list.findViewById<RecyclerView>(R.id.rvStickyHeader).getChildAt(1).performClick()
        val page = Robolectric.buildActivity(ProcesingRegulament::class.java, shadowOf(list).nextStartedActivity).setup().get()
        return list to page.findViewById(R.id.load_web)
    }

    @Test
    fun languageMenuSavesTheChoiceAndTheAppFollowsIt() {
        val main = choose(R.id.action_russian)
        assertEquals("ru", saved(main))
        assertEquals("Правила дорожного движения", row(main, R.id.ads_list, 0, R.id.tv_title))
        // Home row 1 opens the ticket list in place: row 0 is the sign catalogue, and row 1 starts
        // a ticket.
        rows(main, R.id.ads_list).getChildAt(1).performClick()
        App.idle()
        assertEquals("Каталог знаков", row(main, R.id.recycler_view, 0, R.id.nameBilet))
        rows(main, R.id.recycler_view).getChildAt(1).performClick()
        // The ticket loads in the background; the counter in tv_title reads "1/…" once its first
        // question is shown, and response1 then holds that question's first answer.
        App.until { main.findViewById<TextView>(R.id.tv_title).text.startsWith("1/") }
        assertEquals("Железнодорожный переезд со шлагбаумом", main.findViewById<TextView>(R.id.response1).text)
    }

    // The regulations read tag_lang back: chapters and pages (also those reached by the page links) in English, then
    // in Romanian again.
    @Test
    fun regulationsReadTheChosenLanguageBack() {
        val en = choose(R.id.action_english)
        assertEquals("en", saved(en))
        val (list, web) = regulations(en)
        assertEquals("General provisions", list.findViewById<TextView>(R.id.tvHeader).text)
        assertEquals("file:///android_asset/en_001.xhtml", shadowOf(web).lastLoadedUrl)
        // Calls the page's WebViewClient as a tap on the next link would. The client loads the
        // following page, en_002, still in English, which shows that the links also read tag_lang.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "file:///android_asset/next")
        assertEquals("file:///android_asset/en_002.xhtml", shadowOf(web).lastLoadedUrl)
        val ro = choose(R.id.action_romanian)
        assertEquals("ro", saved(ro))
        val (roList, roWeb) = regulations(ro)
        assertEquals("Dispoziții generale", roList.findViewById<TextView>(R.id.tvHeader).text)
        assertEquals("file:///android_asset/ro_001.xhtml", shadowOf(roWeb).lastLoadedUrl)
    }

    @Test
    fun languageDialogPassesTheTappedLanguageToItsListener() {
        val main = App.start()
        App.idle()
        val chosen = ArrayList<String>()
        // attachTo gets a two-value position array; the test expects the second value, 120, to
        // become the dialog window's y.
        LanguageDialog.attachTo(intArrayOf(0, 120), Listener().apply { setSelectionItem { chosen.add(it) } })
            .show(main.supportFragmentManager, "language")
        App.idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(120, dialog.window!!.attributes.y)
        // Tapping the ru view must give the listener "ru" exactly once and dismiss the dialog.
        dialog.findViewById<TextView>(R.id.ru).performClick()
        App.idle()
        assertEquals(listOf("ru"), chosen)
        assertFalse(dialog.isShowing)
    }
}
