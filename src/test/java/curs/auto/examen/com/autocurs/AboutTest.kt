package curs.auto.examen.com.autocurs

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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AboutTest {
    private lateinit var main: MainActivity

    // Starts the app in the language chosen from the home menu (null: the default) and opens home row 6.
    private fun openAbout(language: Int? = null) {
        main = App.start()
        if (language != null) {
            App.idle()
            // The menu click only records the language; the second App.start builds a new
            // MainActivity, which shows that language.
            shadowOf(main).clickMenuItem(language)
            App.idle()
            main = App.start()
        }
        App.idle()
        // findViewHolderForAdapterPosition returns a holder only for a row already laid out, which
        // is why the idle above runs first.
        main.findViewById<RecyclerView>(R.id.ads_list).findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        App.idle()
    }

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()

    private fun book() = shadowOf(main.findViewById<ImageView>(R.id.iv_book).drawable).createdFromResId

    @Test
    fun aboutShowsTheVersionTheTextAndTheBook() {
        openAbout()
        assertEquals("1.3.34 (153)", text(R.id.tv_version))
        assertTrue(text(R.id.web_view_abaut).startsWith("Auto Curs vă ajută să vă pregătiți"))
        assertEquals("© Auto Curs. Toate drepturile rezervate.", text(R.id.copy))
        assertEquals(R.drawable.book_ro, book())
    }

    @Test
    fun theBookPictureFollowsTheLanguage() {
        openAbout(R.id.action_russian)
        assertTrue(text(R.id.web_view_abaut).startsWith("Auto Curs помогает"))
        assertEquals(R.drawable.book_ru, book())
        openAbout(R.id.action_english)
        // English keeps book_ro, the same picture as the default language; only Russian switched
        // it to book_ru.
        assertEquals(R.drawable.book_ro, book())
    }
}
