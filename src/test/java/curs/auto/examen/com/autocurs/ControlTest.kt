/*
 * Robolectric tests of the driving-control screen, opened as home row 5. Its category list comes
 * from the backend, and tapping a category loads that category's page into a WebView and puts the
 * category's name in the action bar. The page address is built from the language and the list
 * position: position 1 loads moving_2 and position 3 loads moving_4, so page numbers run one ahead
 * of positions.
 */
package curs.auto.examen.com.autocurs

import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import curs.auto.examen.com.autocurs.v2.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ControlTest {
    private lateinit var main: MainActivity

    // Opens home row 5 and returns the category titles from the backend.
    private fun openCategories(): List<String> {
        main.findViewById<RecyclerView>(R.id.ads_list).findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        // The categories arrive only after a network reply, so the test polls until the adapter
        // has items. The idle after it lets the rows be laid out, so that childCount covers them.
        App.until { (main.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0 }
        App.idle()
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title_menu).text.toString() }
    }

    // Taps the category and returns the page its screen loads and the title shown.
    private fun openCategory(pos: Int): Pair<String?, String> {
        main.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        App.idle()
        // lastLoadedUrl is the address the WebView was last asked to load, which lets the test
        // check the page without fetching it.
        return shadowOf(main.findViewById<WebView>(R.id.load_web)).lastLoadedUrl to main.supportActionBar!!.title.toString()
    }

    @Test
    fun aDrivingControlCategoryOpensItsPage() {
        main = App.start()
        assertEquals(listOf("Pornirea de pe loc în rampă", "Parcarea laterală cu spatele",
            "Întoarcerea cu folosirea mersului înapoi", "Intrarea cu spatele în boxă"), openCategories())
        assertEquals("https://backend.example/scoala_auto/controll/ro/moving_2.xhtml" to "Parcarea laterală cu spatele",
            openCategory(1))
    }

    @Test
    fun inRussianTheCategoriesAndPagesAreRussian() {
        // Choosing Russian saves the language; the MainActivity from the next App.start reads it,
        // so its categories and page addresses switch to ru.
        shadowOf(App.start()).clickMenuItem(R.id.action_russian)
        App.idle()
        main = App.start()
        App.idle()
        assertEquals("Въезд в бокс задним ходом", openCategories()[3])
        assertEquals("https://backend.example/scoala_auto/controll/ru/moving_4.xhtml" to "Въезд в бокс задним ходом",
            openCategory(3))
    }
}
