/*
 * Robolectric tests for the routes screen, opened from home row 4. They check the route list,
 * which has 13 rows of which only the four city headers carry a title. They also open a route's
 * picture, wait until it is zoomable, and download it, checking both the toast and the file
 * written to the app's downloads folder. Every helper reads `main`, so `App.start()` must set it
 * before `openRoutes` runs. The Russian test picks the language from the menu and then starts a
 * new activity, so the picture served is the one ending in `_ru`.
 */
package curs.auto.examen.com.autocurs

import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import curs.auto.examen.com.autocurs.v2.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RoutesTest {
    private lateinit var main: MainActivity

    private fun openRoutes() {
        // Position 4 of the home list is the routes entry. The `!!` fails the test if that row has
        // not been laid out.
        main.findViewById<RecyclerView>(R.id.ads_list).findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        // The safe calls cover the moment before the routes screen has replaced home and
        // `recycler_view` is not there yet.
        App.until { (main.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0 }
    }

    // The row at pos, scrolled into view.
    private fun row(pos: Int): View {
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        // RecyclerView binds holders only for rows it has laid out. Without the scroll, a far
        // position gives a null holder and the `!!` below throws.
        list.scrollToPosition(pos)
        App.idle()
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    // Opens the route's picture, waits for it to be shown zoomable, downloads it and returns the toast.
    private fun openAndDownload(pos: Int): String {
        row(pos).performClick()
        App.idle()
        val picture = main.findViewById<ImageView>(R.id.mIvF)
        // The MATRIX scale type, together with a loaded drawable, is what this test takes as the
        // zoomable state of the picture.
        App.until { picture.drawable != null && picture.scaleType == ImageView.ScaleType.MATRIX }
        assertEquals(main.getString(R.string.route), main.findViewById<TextView>(R.id.tv_actionbar).text.toString())
        // On this screen, tapping `iv_delete` is what starts the download whose toast is returned.
        main.findViewById<View>(R.id.iv_delete).performClick()
        App.until { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun routesByCityOpenTheirPictureZoomableAndDownloadable() {
        main = App.start()
        openRoutes()
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(13, list.adapter!!.itemCount)
        // `mapNotNull` keeps only rows that have a `tv_title`, so the 13 rows yield exactly the
        // four headers and the other nine are routes.
        val titles = (0 until 13).mapNotNull { row(it).findViewById<TextView?>(R.id.tv_title)?.text?.toString() }
        assertEquals(listOf("Chisinau", "Balti", "Cahul", "Orhei"), titles)
        assertEquals("Traseul 1: str. Ismail – bd. Dacia", row(1).findViewById<TextView>(R.id.tv_name_route).text.toString())
        assertEquals("Downloaded: chisinau_1_ro.jpg", openAndDownload(1))
        assertTrue(File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "chisinau_1_ro.jpg").length() > 0)
        // The toast is cleared so the wait below can only be met by a new toast, raised after the
        // second download tap and the back press.
        ShadowToast.reset()
        main.findViewById<View>(R.id.iv_delete).performClick()
        main.onBackPressed()
        App.until { ShadowToast.getLatestToast() != null }
        // The toast still arrives after leaving the picture, so the download outlives the screen
        // that started it.
        assertEquals("Downloaded: chisinau_1_ro.jpg", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun inRussianARouteOpensItsRussianPicture() {
        // The language is chosen on a first activity, and `App.start()` is then called again so
        // the routes list is loaded in Russian.
        shadowOf(App.start()).clickMenuItem(R.id.action_russian)
        App.idle()
        main = App.start()
        App.idle()
        openRoutes()
        // The expected file name makes position 8 a Cahul route.
        assertEquals("Downloaded: Cahul_1_ru.jpg", openAndDownload(8))
    }
}
