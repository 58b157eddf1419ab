/*
 * Robolectric tests for the statistics screen, home row 2. `open` writes the counts straight into
 * the `users` table and then opens the screen, so `main` must already be set by `App.start()`. The
 * screen shows either an empty text or two bars: tickets out of 30 and themes out of 14. `drawn`
 * reads each bar's colour and fill percentage from the last rectangle it draws. The colour test
 * pins the thresholds: above 85 % is green, above 50 % is yellow, and anything else, 50 %
 * included, is red.
 */
package curs.auto.examen.com.autocurs

import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import curs.auto.examen.com.autocurs.v1.controller.Database
import curs.auto.examen.com.autocurs.v1.customview.statistic.SegmentedProgressBar
import curs.auto.examen.com.autocurs.v2.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StatisticTest {
    private lateinit var main: MainActivity

    // Opens home row 2 (statistics) for a user with these counts (no user when name is "blank").
    private fun open(name: String, tickets: Int, themes: Int) {
        // With no WHERE clause, the update sets every row of `users`. The name is passed as a
        // bound argument, while the two counts are written into the SQL text.
        Database(main).writableDatabase.execSQL(
            "UPDATE users SET user_name = ?, count_billet = $tickets, count_theme = $themes", arrayOf(name))
        main.findViewById<RecyclerView>(R.id.ads_list).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The safe calls cover the moment before the screen exists. The wait ends on either
        // outcome: the empty text shown, or the ticket count filled in.
        App.until { main.findViewById<View?>(R.id.tv_empty)?.visibility == View.VISIBLE ||
                main.findViewById<TextView?>(R.id.number_statistic)?.text?.isNotEmpty() == true }
    }

    /**
     * `back` uses the dispatcher's back handling and then lets queued work run, so the next `open`
     * starts from home.
     */
    private fun back() { main.onBackPressedDispatcher.onBackPressed(); App.idle() }

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()

    // The bar as drawn: the colour and the right edge of its progress rectangle.
    private fun drawn(id: Int): Pair<Int, Float> {
        val bar = main.findViewById<SegmentedProgressBar>(id)
        val canvas = Canvas()
        bar.draw(canvas)
        val rect = shadowOf(canvas).lastDrawnRect
        // The shadow canvas records the last rectangle drawn, and its right edge as a share of the
        // bar width gives the percentage. For 27/30 the edge sits at 90 % of the width.
        return rect.paint.color to rect.right / bar.width * 100
    }

    private fun color(id: Int) = ContextCompat.getColor(main, id)

    @Test
    fun statisticsShowTicketsOf30AndThemesOf14OrTheEmptyText() {
        main = App.start()
        // With the name "blank", the screen behaves as if there is no user and shows only the
        // empty text.
        open("blank", 0, 0)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tv_empty).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.statistic1).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.statistic2).visibility)
        back()
        open("Ion", 27, 8)
        assertEquals(View.GONE, main.findViewById<View>(R.id.tv_empty).visibility)
        assertEquals("27/30", text(R.id.number_statistic))
        assertEquals("8/14", text(R.id.number_statistic_theme))
        val (ticketColor, ticketProgress) = drawn(R.id.segment_bar)
        val (themeColor, themeProgress) = drawn(R.id.segment_bar_theme)
        assertEquals(color(R.color.colorSuccess_bilet), ticketColor)
        assertEquals(90f, ticketProgress, 0.01f)
        assertEquals(color(R.color.default_yellow), themeColor)
        // 8 of 14 themes gives 57.14 %, which is above 50 and so yellow.
        assertEquals(8 * 100f / 14, themeProgress, 0.01f)
        // Back and reopen happen while loading is still in progress, and the device is then
        // rotated. The count must still arrive on the recreated activity.
        App.whileLoading { back(); main.findViewById<RecyclerView>(R.id.ads_list).getChildAt(2).performClick(); App.idle() }
        main = App.rotate()
        App.until { text(R.id.number_statistic) == "27/30" }
    }

    @Test
    fun colourIsGreenAbove85YellowAbove50ElseRed() {
        main = App.start()
        open("Ion", 26, 12) // 86.7 % and 85.7 %
        assertEquals(color(R.color.colorSuccess_bilet), drawn(R.id.segment_bar).first)
        assertEquals(color(R.color.colorSuccess_bilet), drawn(R.id.segment_bar_theme).first)
        back()
        open("Ion", 25, 11) // 83.3 % and 78.6 %
        assertEquals(color(R.color.default_yellow), drawn(R.id.segment_bar).first)
        assertEquals(color(R.color.default_yellow), drawn(R.id.segment_bar_theme).first)
        back()
        // 15/30 and 7/14 are both exactly 50 %. They come out red, so yellow needs strictly more
        // than 50.
        open("Ion", 15, 7) // exactly 50 %
        assertEquals(color(R.color.colorError_bilet), drawn(R.id.segment_bar).first)
        assertEquals(color(R.color.colorError_bilet), drawn(R.id.segment_bar_theme).first)
    }
}
