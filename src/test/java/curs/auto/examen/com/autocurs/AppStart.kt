package curs.auto.examen.com.autocurs

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The app's start under Robolectric (not a test): `mvn -q test -Dtest=AppStart` launches SplashScreenActivity as
// the launcher would, lets the splash finish into MainActivity and prints what the home screen shows.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppStart {
    @Test
    fun start() {
        val main = App.start()
        App.idle()
        println("== ${main.supportActionBar?.title}")
        val rows = main.findViewById<RecyclerView>(R.id.ads_list)
        // childCount covers only the rows laid out on screen, not the whole adapter.
        for (i in 0 until rows.childCount) println("  " + rows.getChildAt(i).findViewById<TextView>(R.id.tv_title).text)
        for (id in intArrayOf(R.id.lv_billet, R.id.lv_examen, R.id.lv_pdd))
            // Expects the first child of each of these layouts to be a TextView.
            println("  [" + (main.findViewById<LinearLayout>(id).getChildAt(0) as TextView).text + "]")
    }
}
