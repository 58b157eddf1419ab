package curs.auto.examen.com.autocurs

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.PicassoProvider
import curs.auto.examen.com.autocurs.v2.SplashScreenActivity
import curs.auto.examen.com.autocurs.v2.ui.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.StubServer
import java.time.Duration

// The app's start under Robolectric (not a test): `mvn -q test -Dtest=AppStart` launches SplashScreenActivity as
// the launcher would, lets the splash finish into MainActivity and prints what the home screen shows.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppStart {
    @Test
    fun start() {
        StubServer.start()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val next = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("== ${main.supportActionBar?.title}")
        val rows = main.findViewById<RecyclerView>(R.id.ads_list)
        for (i in 0 until rows.childCount) println("  " + rows.getChildAt(i).findViewById<TextView>(R.id.tv_title).text)
        for (id in intArrayOf(R.id.lv_billet, R.id.lv_examen, R.id.lv_pdd))
            println("  [" + (main.findViewById<LinearLayout>(id).getChildAt(0) as TextView).text + "]")
    }
}
