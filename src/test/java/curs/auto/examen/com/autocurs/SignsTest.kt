/*
 * Robolectric tests for the signs section, reached from home row 1. It has five screens: a
 * searchable catalogue of 14 signs, two exercise forms of 24 questions, and two tests of 20.
 * `open` starts a fresh activity and taps into the menu or one of its screens. `answerAll` drives
 * a whole exercise with one fixed answer view and records what was shown and whether it was
 * coloured correct, which the end-dialog and indicator checks then compare against. The colour
 * checks read which drawable resource a view's background came from, and `dots` captures the
 * circles the page indicator draws.
 */
package curs.auto.examen.com.autocurs

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import curs.auto.examen.com.autocurs.v2.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SignsTest {
    /**
     * `main` is reassigned by `open`, `App.start()` and `App.leaveAndReturn()`, so every helper
     * always queries the activity that is live now.
     */
    private lateinit var main: MainActivity


    // Home row 1 -> the signs menu; item `item` of it -> its screen.
    private fun open(item: Int? = null) {
        main = App.start()
        App.idle()
        // `getChildAt` counts laid-out children, not adapter positions. They match here only
        // because the fixed screen size lets every row fit without scrolling.
        main.findViewById<RecyclerView>(R.id.ads_list).getChildAt(1).performClick()
        App.idle()
        if (item != null) {
            main.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(item).performClick()
            App.idle()
        }
    }

    private fun nav(): NavController =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
    private fun view(id: Int) = main.findViewById<View>(id)
    /**
     * This gives the resource id the background drawable was inflated from, or null when there is
     * no background. The colour assertions compare it with `R.drawable` ids.
     */
    private fun bg(id: Int) = view(id).background?.let { shadowOf(it).createdFromResId }
    private fun rows(): RecyclerView = main.findViewById(R.id.recycler_view)
    /**
     * Only laid-out rows are read, so with a long list this can be shorter than the adapter's item
     * count.
     */
    private fun titles() = (0 until rows().childCount).map { rows().getChildAt(it).findViewById<TextView>(R.id.tv_name_since).text.toString() }

    // The fill colours of the indicator's dots, as it draws them.
    private fun dots(): List<Int> {
        val indicator = view(R.id.indicator)
        val fills = ArrayList<Int>()
        // The canvas overrides `drawCircle` to record colours instead of painting. Only FILL
        // paints are kept, so any stroked circle the indicator draws is left out of the result.
        indicator.draw(object : Canvas(Bitmap.createBitmap(indicator.width, indicator.height, Bitmap.Config.ARGB_8888)) {
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
                if (paint.style == Paint.Style.FILL) fills.add(paint.color)
            }
        })
        return fills
    }

    // Answers every question of an exercise with `answer` (a person not knowing the signs); returns, per question,
    // what was shown (from `shown`) and whether the pick came out right (coloured correct) or wrong (coloured error).
    private fun answerAll(counter: Int, answer: Int, shown: () -> String): List<Pair<String, Boolean>> {
        // The total is parsed from the first counter text: "1/24" gives 24 questions to answer.
        App.until { text(counter).startsWith("1/") }
        val total = text(counter).substringAfter("/").toInt()
        return (1..total).map {
            // Checking the counter before every pick makes the run fail if a question is skipped
            // or repeated.
            assertEquals("$it/$total", text(counter))
            val item = shown()
            view(answer).performClick()
            // The colour is read at once after the click, before the idle below lets the screen
            // move to the next question and reset the borders.
            val right = bg(answer) == R.drawable.item_border_correct
            assertTrue(right || bg(answer) == R.drawable.item_border_error)
            // Three seconds of idle time lets the delayed step to the next question run. After the
            // last question, this is when the end dialog appears.
            App.idle(3000)
            item to right
        }
    }

    /**
     * The three answer texts joined with "|" serve as the identity of a form-1 question.
     */
    private fun answers() = listOf(R.id.response1, R.id.response2, R.id.response3).joinToString("|") { text(it) }

    @Test
    fun signsMenuOpensItsFiveScreens() {
        open()
        val items = main.resources.getStringArray(R.array.menu_since).toList()
        assertEquals(items, (0 until rows().childCount).map { rows().getChildAt(it).findViewById<TextView>(R.id.nameBilet).text.toString() })
        // Each destination is paired with a view that is filled once its content has loaded. That
        // is the list for the catalogue and a title or counter text for the other four screens.
        val screens = listOf(R.id.fragment_since1 to R.id.recycler_view, R.id.fragment_examen_form_1 to R.id.tv_title,
            R.id.fragment_examen_form_2 to R.id.tv_count, R.id.fragment_ex_f_1 to R.id.tv_title, R.id.fragment_ex_f_2 to R.id.tv_count)
        screens.forEachIndexed { i, (destination, content) ->
            rows().getChildAt(i).performClick()
            App.idle()
            assertEquals(destination, nav().currentDestination?.id)
            assertEquals(items[i], main.supportActionBar?.title.toString())
            // Waiting for content makes sure each screen has finished loading before back is
            // pressed.
            App.until { if (content == R.id.recycler_view) rows().childCount > 0 else text(content).isNotEmpty() }
            main.onBackPressed()
            App.idle()
            // Back must return to the menu every time; otherwise the next `getChildAt(i)` would
            // tap a row of a different screen.
            assertEquals(R.id.fragment_since, nav().currentDestination?.id)
        }
    }

    @Test
    fun catalogueShowsTheSignsFromTheBackend() {
        open(0)
        App.until { rows().childCount > 0 }
        // The adapter count covers the whole list, while `titles()` only sees the laid-out rows.
        assertEquals(14, rows().adapter!!.itemCount)
        assertEquals("Trecere la nivel cu calea ferată cu bariere", titles()[0])
        App.until { rows().getChildAt(0).findViewById<ImageView>(R.id.iv_since).drawable != null }
    }

    @Test
    fun searchKeepsOnlyMatchingTitlesAndTheEmptyQueryRestoresAll() {
        open(0)
        App.until { rows().adapter!!.itemCount == 14 }
        val search = main.findViewById<EditText>(R.id.ev_search)
        // The match ignores case and finds the word inside a title. "TRECERE" matches four titles,
        // among them "Cedează trecerea".
        search.setText("TRECERE")
        App.until { rows().adapter!!.itemCount == 4 }
        App.idle()
        assertEquals(listOf("Trecere la nivel cu calea ferată cu bariere", "Trecere la nivel cu calea ferată fără bariere",
            "Trecere pentru pietoni", "Cedează trecerea"), titles())
        search.setText("interzis")
        App.until { rows().adapter!!.itemCount == 3 }
        App.idle()
        assertEquals(listOf("Accesul interzis", "Depășirea interzisă", "Oprirea interzisă"), titles())
        search.setText("")
        App.until { rows().adapter!!.itemCount == 14 }
    }

    @Test
    fun exerciseForm1ColoursTheAnswerAndGoesOn() {
        open(1)
        App.until { text(R.id.tv_title) == "1/24" }
        // These are the three choices of question 1. The assertions below show that `response1` is
        // the right one.
        assertEquals("Trecere la nivel cu calea ferată cu bariere|Trecere pentru pietoni|Prioritate pentru circulația din sens opus", answers())
        view(R.id.response2).performClick()
        assertEquals(R.drawable.item_border_error, bg(R.id.response2))
        // After a wrong pick, the right answer is marked with the selected border so the user sees
        // it.
        assertEquals(R.drawable.item_border_selected, bg(R.id.response1))
        App.idle(3000)
        assertEquals("2/24", text(R.id.tv_title))
        // Moving to question 2 resets every answer border to plain.
        assertEquals(listOf(R.drawable.item_border, R.drawable.item_border), listOf(bg(R.id.response1), bg(R.id.response2)))
        view(R.id.response2).performClick()
        // On question 2, `response2` is the right answer, so the same tap is now coloured correct.
        assertEquals(R.drawable.item_border_correct, bg(R.id.response2))
    }

    @Test
    fun exerciseEndDialogOffersOnlyTheErrorsAndKeepsJustTheWrongOnes() {
        open(1)
        val answered = answerAll(R.id.tv_title, R.id.response1, ::answers)
        val wrong = answered.filter { !it.second }.map { it.first }
        // Always picking `response1` must give some errors but not only errors. Otherwise the
        // errors-only replay below would be empty or the same as the full run.
        assertTrue(wrong.isNotEmpty() && wrong.size < answered.size)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(main.getString(R.string.since_popup_eror).format(wrong.size), shadowOf(dialog).message)
        // The positive, neutral and negative buttons must carry the "all", "errors" and "finish"
        // labels in that order.
        assertEquals(listOf(R.string.alert_all_billet, R.string.alert_error_billet, R.string.alert_finish_billet).map { main.getString(it) },
            listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE).map { dialog.getButton(it).text })
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        App.idle()
        val again = wrong.indices.map {
            assertEquals("${it + 1}/${wrong.size}", text(R.id.tv_title))
            // The replay shows each earlier mistake, with the pick still coloured as an error. It
            // is stepped through with `btn_next` rather than by answering.
            assertEquals(R.drawable.item_border_error, bg(R.id.response1))
            answers().also { view(R.id.btn_next).performClick(); App.idle() }
        }
        // The replay must hold exactly the wrongly answered questions, in their original order.
        assertEquals(wrong, again)
        assertEquals(main.getString(R.string.alet_message_test_finish), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    // "Finish" in the end dialog of each exercise and test leads back to the signs menu, which still opens its screens.
    @Test
    fun finishingAnExerciseReturnsToTheSignsMenu() {
        // Each triple gives a menu item, its counter view and the answer view to tap. The picture
        // forms use `tv_count` as their counter because `tv_title` holds the question.
        for ((item, counter, answer) in listOf(Triple(1, R.id.tv_title, R.id.response1), Triple(2, R.id.tv_count, R.id.iv_resp0),
                Triple(3, R.id.tv_title, R.id.response1), Triple(4, R.id.tv_count, R.id.iv_resp0))) {
            open(item)
            answerAll(counter, answer) { "" }
            // The negative button is "finish".
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            App.idle()
            assertEquals(main.getString(R.string.text_since_), main.supportActionBar?.title.toString())
            // Tapping the first menu row afterwards proves the menu still navigates after an
            // exercise has been finished.
            rows().getChildAt(0).performClick()
            App.idle()
            assertEquals(R.id.fragment_since1, nav().currentDestination?.id)
        }
    }

    @Test
    fun exerciseForm2ShowsFourPicturesAndColoursTheAnswer() {
        open(2)
        App.until { text(R.id.tv_count) == "1/24" }
        assertEquals("Care indicator înseamnă «Trecere la nivel cu calea ferată cu bariere»?", text(R.id.tv_title))
        val pictures = listOf(R.id.iv_resp0, R.id.iv_resp1, R.id.iv_resp2, R.id.iv_resp3)
        // All four answer pictures must have loaded before one is tapped.
        App.until { pictures.all { main.findViewById<ImageView>(it).drawable != null } }
        view(R.id.iv_resp3).performClick()
        assertEquals(R.drawable.item_border_error, bg(R.id.iv_resp3))
        // `iv_resp0` is the right picture for question 1, so it gets the selected border after the
        // wrong pick of `iv_resp3`.
        assertEquals(R.drawable.item_border_selected, bg(R.id.iv_resp0))
        App.idle(3000)
        assertEquals("2/24", text(R.id.tv_count))
        assertEquals(List(4) { R.drawable.item_border }, pictures.map { bg(it) })
    }

    // Form 2's second question has three answers: no fourth picture is left from the first one; the third has four.
    @Test
    fun exerciseForm2ShowsNoFourthPictureForAQuestionOfThree() {
        open(2)
        App.until { text(R.id.tv_count) == "1/24" }
        view(R.id.iv_resp0).performClick()
        App.idle(3000)
        assertEquals("2/24", text(R.id.tv_count))
        // The fourth picture is made INVISIBLE rather than GONE, so it keeps its place in the
        // layout.
        assertEquals(View.INVISIBLE, view(R.id.iv_resp3).visibility)
        view(R.id.iv_resp0).performClick()
        App.idle(3000)
        assertEquals(View.VISIBLE, view(R.id.iv_resp3).visibility)
    }

    // Each exercise and test: leaving the app while an answer is shown, the next question still comes on return.
    @Test
    fun leavingTheAppWhileAnAnswerIsShownGoesOnOnReturn() {
        for ((item, counter, answer) in listOf(Triple(1, R.id.tv_title, R.id.response1), Triple(2, R.id.tv_count, R.id.iv_resp0),
                Triple(3, R.id.tv_title, R.id.response1), Triple(4, R.id.tv_count, R.id.iv_resp0))) {
            open(item)
            App.until { text(counter).startsWith("1/") }
            view(answer).performClick()
            // `leaveAndReturn` hands back the activity to query from now on, which is why `main`
            // is reassigned.
            main = App.leaveAndReturn()
            App.idle(3000)
            assertTrue(text(counter).startsWith("2/"))
            // After returning, the answer view is enabled again, so the pending step to the next
            // question has completed.
            assertTrue(view(answer).isEnabled)
        }
    }

    @Test
    fun testOf20Form1DrawsQuestionsAndMovesThePageIndicator() {
        open(3)
        App.until { text(R.id.tv_title) == "1/20" }
        val pager = main.findViewById<ViewPager>(R.id.pager)
        assertEquals(20, pager.adapter!!.count)
        // The indicator draws one filled dot per question: 20 in all.
        assertEquals(20, dots().size)
        view(R.id.response1).performClick()
        App.idle(3000)
        assertEquals("2/20", text(R.id.tv_title))
        // `currentItem` is 0-based, so the second question is page 1.
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun testOf20Form2DrawsQuestionsAndMovesThePageIndicator() {
        open(4)
        App.until { text(R.id.tv_count) == "1/20" }
        val pager = main.findViewById<ViewPager>(R.id.pager)
        assertEquals(20, pager.adapter!!.count)
        view(R.id.iv_resp2).performClick()
        App.idle(3000)
        assertEquals("2/20", text(R.id.tv_count))
        assertEquals(1, pager.currentItem)
    }

    // Both tests of 20: 20 different questions of the 24, each dot green when answered right (1), red when wrong (2);
    // "only mistakes" leaves a dot for each mistake.
    @Test
    fun testsOf20DrawTwentyDifferentItemsAndMarkRightAndWrongOnTheIndicator() {
        checkTestOf20(3, R.id.tv_title, R.id.response1, ::answers)
        // In the picture form, `tv_title` holds the question text, and that serves as the
        // question's identity.
        checkTestOf20(4, R.id.tv_count, R.id.iv_resp0) { text(R.id.tv_title) }
    }

    private fun checkTestOf20(item: Int, counter: Int, answer: Int, shown: () -> String) {
        open(item)
        val answered = answerAll(counter, answer, shown)
        // Twenty distinct shown items out of 20 answers means no question was drawn twice.
        assertEquals(20, answered.map { it.first }.toSet().size)
        // The dots must follow the answers in order: #4caf50 for right and #f44336 for wrong.
        assertEquals(answered.map { Color.parseColor(if (it.second) "#4caf50" else "#f44336") }, dots())
        val wrong = answered.count { !it.second }
        assertEquals(main.getString(R.string.since_popup_eror).format(wrong), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        App.idle()
        // In errors-only mode, both the counter and the indicator shrink to the number of
        // mistakes. For example, 5 wrong gives "1/5" and five dots.
        assertEquals("1/$wrong", text(counter))
        assertEquals(wrong, dots().size)
    }
}
