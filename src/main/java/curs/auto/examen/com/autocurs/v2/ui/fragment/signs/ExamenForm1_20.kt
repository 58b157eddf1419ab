/*
 * Runs a timed multiple-choice sign quiz over 20 questions drawn at random from a repository list.
 * Each question has three answer buttons, an image and a page indicator. request fills
 * listTestsOrigin, and initList copies 20 entries into listTests. setViewPosition then shows one
 * entry at a time. A tap goes through selectedButton, which records status_id and correct on the
 * entry and colours the indicator. nextScreen then uses handler and runnable to advance after 3
 * seconds, or opens a results dialog after the last question. Entries whose status_id is not -1
 * are redrawn read-only through enableNext, with a manual Next button instead of taps.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.signs

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.squareup.picasso.Picasso
import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.databinding.FragmentSinceExamenForm1Binding
import curs.auto.examen.com.autocurs.v1.adapter.ViewPagerAdapter
import curs.auto.examen.com.autocurs.v1.core.BaseFragmentK
import curs.auto.examen.com.autocurs.v1.model.since.RepositoryProvider
import curs.auto.examen.com.autocurs.v1.other.StringUtils
import curs.auto.examen.com.autocurs.v2.model.since.AnswerEx1
import curs.auto.examen.com.autocurs.v2.model.since.ExForm1
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.LinkedHashSet
import java.util.Random

class ExamenForm1_20 : BaseFragmentK() {

    private val compositeDisposable = CompositeDisposable()




    /**
     * The 20 questions of the current session, in display order; every position index in this
     * class refers to this list.
     */
    private var listTests: MutableList<ExForm1>? = ArrayList()
    /**
     * The full list returned by the repository, from which random20 draws; clearCorrectBillert
     * later reuses it as a scratch buffer, so it does not keep the full set after that call.
     */
    private var listTestsOrigin: MutableList<ExForm1>? = ArrayList()

    /**
     * This property is only valid between onCreateView and
     * onDestroyView.
     */
    private var _binding: FragmentSinceExamenForm1Binding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Recreated on every pageIndicator call so the pager page count matches the current size of
     * listTests.
     */
    private var viewPagerAdapter: ViewPagerAdapter? = null
    /**
     * Together with runnable, holds the pending 3-second advance so onStop can cancel it and
     * onStart can post it again.
     */
    var handler: Handler? = null
    var runnable: Runnable? = null



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSinceExamenForm1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loading starts here, before the view exists; the success callback writes to binding, so
        // it relies on onCreateView having run by the time results arrive on the main thread.
        request()
    }

    /**
     * isSelected is the entry's status_id: -1 means unanswered, so tap listeners are attached; any
     * other value replays the stored result without accepting a new answer.
     */
    private fun setClick(positionCurrent: Int, isSelected: Int) {
        if (isSelected == -1) {

            binding.response1.setOnClickListener {
                selectedButton(positionCurrent, 0)
            }

            binding.response2.setOnClickListener {
                selectedButton(positionCurrent, 1)
            }

            binding.response3.setOnClickListener {
                selectedButton(positionCurrent, 2)
            }

        } else {

            enableNext(positionCurrent, isSelected)
        }
    }


    /**
     * Rebuilds the pager and indicator for count pages and resets both to the first page; it is
     * called again after the list shrinks to the wrong answers.
     */
    private fun pageIndicator(count: Int) {
        viewPagerAdapter = ViewPagerAdapter(activity, count)

        binding.indicator.addArrayExamens(count)
        binding.pager.setAdapter(viewPagerAdapter)
        binding.indicator.setViewPager(binding.pager)
        binding.pager.setCurrentItem(0)
    }


    /**
     * Redraws an already answered question from its stored status_id. That value is the correct
     * answer's index when the user was right and the tapped index when wrong. So
     * answer[numberChooseButton].correct again picks the same branch as the original tap.
     */
    private fun enableNext(position: Int, numberChooseButton: Int) {

        // Clears colours left over from the previous question before the result is painted.
        resetButton()

        val selectAnswer = listTests?.get(position)?.answer?.get(numberChooseButton)



        if (listTests != null && listTests?.get(position) != null &&
            listTests?.get(position)?.answer != null && selectAnswer != null && selectAnswer.correct) {

            val lis = listTests?.get(position)?.answer
            viewCorrectResponse(lis)

            binding.indicator.setColorPosition(position, 1)

        } else {
            binding.indicator.setColorPosition(position, 2)

            val listResponse = listTests?.get(position)?.answer ?: emptyList()

            viewIncorrectResponse(numberChooseButton, listResponse)

        }

        statusButton(true)

        binding.btnNext.setOnClickListener {

            // Next does not advance on its own here; on the last position it shows the finish
            // alert instead of moving.
            if (position != listTests!!.size - 1) {
                setViewPosition(position + 1)

            } else {
                val msgFinish = getString(R.string.alet_message_test_finish)
                val btn_nq = getString(R.string.alert_close_test)

                alert(msgFinish, btn_nq)


            }


        }


        binding.btnNext.setVisibility(View.VISIBLE)

    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Handles a first tap on an unanswered question. Example: tapping button 1 when answer 1 is
     * correct stores status_id 1 and correct true and colours the indicator with code 1. Tapping
     * button 0 instead stores status_id 0 and correct false, with code 2.
     */
    private fun selectedButton(position: Int, numberChooseButton: Int) {

        val selectAnswer = listTests?.get(position)?.answer?.get(numberChooseButton)
        if (listTests != null && listTests?.get(position) != null &&
            listTests?.get(position)?.answer != null && selectAnswer != null && selectAnswer.correct&& listTests != null && listTests!!.isNotEmpty()) {

                val lis = listTests?.get(position)?.answer


            listTests?.get(position).let {
                it?.status_id = (viewCorrectResponse(lis))
            }

            listTests?.get(position)?.correct = true

            binding.indicator.setColorPosition(position, 1)

        } else {

            listTests?.get(position).let {
                val listResponse = listTests?.get(position)?.answer ?: emptyList()

                it?.status_id = (viewIncorrectResponse(numberChooseButton, listResponse))
            }

            listTests?.get(position)?.correct = false

            binding.indicator.setColorPosition(position, 2)


        }

        // Buttons are disabled before the delayed advance, so only one tap per question counts.
        statusButton(true)

        nextScreen(position + 1)

    }

    /**
     * Paints every correct answer with the correct border, white text and a fade, and resets the
     * others to the plain border. It returns the index of the last correct answer among the first
     * three, or -1 when the list is null, empty or has none.
     */
    private fun viewCorrectResponse(allAnswer: List<AnswerEx1>?): Int {
        var onCorrect = -1
        if (allAnswer != null && allAnswer.isNotEmpty()) {
            allAnswer.mapIndexed { index, exam ->
                when (index) {

                    0 -> {
                        if (exam.correct) {
                            binding.response1.background =
                                activity?.let { ContextCompat.getDrawable(it, R.drawable.item_border_correct) }
                            binding.response1.setTextColor(Color.parseColor("#ffffff"))
                            fadeInAnimation(binding.response1)
                            onCorrect = 0
                        } else {
                            binding.response1.background =
                                activity?.let { ContextCompat.getDrawable(it, R.drawable.item_border) }
                        }
                    }

                    1 -> {
                        if (exam.correct) {
                            binding.response2.background =
                                activity?.let { ContextCompat.getDrawable(it, R.drawable.item_border_correct) }
                            binding.response2.setTextColor(Color.parseColor("#ffffff"))
                            fadeInAnimation(binding.response2)
                            onCorrect = 1
                        } else {
                            binding.response2.background =
                                activity?.let { ContextCompat.getDrawable(it, R.drawable.item_border) }
                        }
                    }

                    2 -> {
                        if (exam.correct) {
                            binding.response3.background =
                                activity?.let { ContextCompat.getDrawable(it, R.drawable.item_border_correct) }
                            binding.response3.setTextColor(Color.parseColor("#ffffff"))
                            fadeInAnimation(binding.response3)
                            onCorrect = 2
                        } else {
                            binding.response3.background =
                                activity?.let { ContextCompat.getDrawable(it, R.drawable.item_border) }
                        }
                    }


                }
            }

        }

        return onCorrect
    }

    /**
     * Marks the right answer with a blink, then paints the tapped button with the error style. It
     * returns positionSelected when it is 0, 1 or 2, otherwise -1.
     */
    private fun viewIncorrectResponse(positionSelected: Int, allAnswer: List<AnswerEx1>): Int {

        var onIncorrect = -1


        // only the first correct answer gets highlighted
        for ((index, exam) in allAnswer.withIndex()) {
            if (!exam.correct) continue

            when (index) {

                0 -> {

                    binding.response1.background =
                        activity?.let {
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.item_border_selected
                            )
                        }
                    blinkAnimation(binding.response1)
                }
                1 -> {
                    binding.response2.background =
                        activity?.let {
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.item_border_selected
                            )
                        }

                    blinkAnimation(binding.response2)
                }
                2 -> {
                    binding.response3.background =
                        activity?.let {
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.item_border_selected
                            )
                        }
                    blinkAnimation(binding.response3)
                }

            }

            break
        }


        // Runs after the loop, so the tapped button ends with the error border even when it was
        // also the one given the selected border.
        when (positionSelected) {
            0 -> {
                binding.response1.background =
                    activity?.let { ContextCompat.getDrawable(it, R.drawable.item_border_error) }
                binding.response1.setTextColor(Color.parseColor("#ffffff"))
                fadeInAnimation(binding.response1)
                onIncorrect = 0

            }


            1 -> {
                binding.response2.background =
                    activity?.let { ContextCompat.getDrawable(it, R.drawable.item_border_error) }
                binding.response2.setTextColor(Color.parseColor("#ffffff"))
                fadeInAnimation(binding.response2)
                onIncorrect = 1
            }

            2 -> {
                binding.response3.background =
                    activity?.let { ContextCompat.getDrawable(it, R.drawable.item_border_error) }
                binding.response3.setTextColor(Color.parseColor("#ffffff"))
                fadeInAnimation(binding.response3)
                onIncorrect = 2
            }
        }
        return onIncorrect
    }

    override fun onStop() {
        super.onStop()

        // Cancels the pending advance while the fragment is stopped; runnable stays set, so
        // onStart can post it again.
        if (handler != null && runnable != null && handler != null) handler!!.removeCallbacks(
            runnable!!
        )
    }

    override fun onStart() {
        super.onStart()

        // Re-posts with a full 3-second delay, not the time that was left; runnable is null once
        // it has run, so a finished advance is not repeated.
        if (handler != null && runnable != null) handler!!.postDelayed(runnable!!, 3000)
    }

    /**
     * Example with 20 questions: answering index 4 calls nextScreen(5), which shows index 5
     * ("6/20") after 3 s. Answering index 19 calls nextScreen(20), which equals the size and opens
     * the results dialog.
     */
    private fun nextScreen(positionNext: Int) {
        if (positionNext < listTests!!.size) {

            handler = Handler()
            runnable = Runnable {
                // Cleared first so a later onStart does not post this advance again.
                runnable = null
                // Re-enables and restyles the buttons before the next question is drawn.
                statusButton(false)
                setViewPosition(positionNext)
            }
            handler!!.postDelayed(runnable!!, 3000)

        } else {

            if (errorCount() != 0) {

                val errorCount = errorCount()

                val popupError = getString(R.string.since_popup_eror)

                // The error count is formatted into the localized message, so that string must
                // take one integer argument.
                val popupFinal = String.format(popupError, errorCount)

                val btn_nq = getString(R.string.alert_all_billet)
                val btn_nn = getString(R.string.alert_error_billet)
                val btn_nc = getString(R.string.alert_finish_billet)


                alertPNN(popupFinal, btn_nq, btn_nn, btn_nc)
            } else {


                val messageNoError = getString(R.string.alet_message_no_error)

                val btn_nc = getString(R.string.alert_finish_billet)


                alert(messageNoError, btn_nc)

            }


        }


    }

    /**
     * The positive button replays the same list from the start; entries keep their status_id, so
     * they open through enableNext. The negative button leaves the screen. The neutral button
     * narrows the list to wrongly answered entries and restarts.
     */
    private fun alertPNN(
        message: String,
        buttonNamePositive: String,
        buttonNeutrale: String,
        buttonNegative: String
    ) {

        val builder = AlertDialog.Builder(activity)

        builder.setMessage(message)
        builder.setPositiveButton(buttonNamePositive) { di, _ ->
            setViewPosition(0)

            di.dismiss()
        }


        builder.setNegativeButton(buttonNegative) { di, _ ->

            di.dismiss()
            findNavController().navigateUp()
        }

        builder.setNeutralButton(buttonNeutrale) { di, _ ->
            clearCorrectBillert()

            // The indicator and pager are rebuilt because clearCorrectBillert has just changed the
            // size of listTests.
            pageIndicator(listTests!!.size)
            setViewPosition(0)

            di.dismiss()
        }




        val dialog: AlertDialog = builder.create()
        dialog.show()


    }

    /**
     * Keeps only entries with correct false, using listTestsOrigin as a buffer. Example: 20
     * questions with 3 wrong leave both lists holding those 3. Their status_id and correct values
     * are not reset, so they are shown through enableNext.
     */
    private fun clearCorrectBillert() {

        listTestsOrigin!!.clear()
        listTestsOrigin!!
            .addAll(listTests!!.filter { !it.correct })
        listTests!!.clear()
        listTests!!.addAll(listTestsOrigin!!)

    }


    /**
     * Counts entries in listTests whose correct flag is false; an unanswered entry also counts,
     * because initList sets the flag to false.
     */
    private fun errorCount(): Int {
        var errorCount = 0

        for (i in 0 until listTests!!.size) {

            if (!listTests!![i].correct) {
                errorCount += 1
            }

        }

        return errorCount
    }

    /**
     * true locks the three buttons after an answer; false unlocks them and restores the default
     * styling for the next question.
     */
    private fun statusButton(responseuser: Boolean) {
        if (responseuser) {
            binding.response1.isEnabled = false
            binding.response2.isEnabled = false
            binding.response3.isEnabled = false
        } else {
            binding.response1.isEnabled = true
            binding.response2.isEnabled = true
            binding.response3.isEnabled = true

            resetButton()

        }

    }

    private fun resetButton() {
        binding.response3.setTextColor(Color.parseColor("#000000"))
        binding.response2.setTextColor(Color.parseColor("#000000"))
        binding.response1.setTextColor(Color.parseColor("#000000"))

        binding.response1.background =
            activity?.let { ContextCompat.getDrawable(it, R.drawable.item_border) }
        binding.response2.background =
            activity?.let { ContextCompat.getDrawable(it, R.drawable.item_border) }
        binding.response3.background =
            activity?.let { ContextCompat.getDrawable(it, R.drawable.item_border) }
    }


    /**
     * The repository call runs on the io scheduler and delivers on the main thread. On success it
     * appends to listTestsOrigin, picks the session, builds the indicator and shows index 0.
     * Failures only print a stack trace, leaving the screen empty.
     */
    private fun request() {

        val observable = RepositoryProvider.provideRepository().sinceEx1()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        // Added to compositeDisposable so onDestroy can dispose it if the fragment goes away
        // first.
        compositeDisposable.add(observable.subscribe({ result ->
            listTestsOrigin!!.addAll(result)
            initList()

            pageIndicator(listTests!!.size)
            setViewPosition()
            Log.d("Result", "There are " + result.size + " Java developers in Lagos")
        }, PrintRequestError))

    }

    /**
     * Must run after listTestsOrigin is filled, because random20 draws from it. Each chosen entry
     * is reset to unanswered (status_id -1, correct false).
     */
    private fun initList() {
        random20()

        val lang = StringUtils.getSharePref(
            "tag_lang",
            "ro",
            activity
        )
        // These are the same objects held in listTestsOrigin, so the reset and the language swap
        // affect both lists.
        listTests!!.map {

            it.status_id = -1
            it.correct = false

            // The UI always reads nameRo, so for the "ru" preference the Russian texts are copied
            // over the Romanian fields in place.
            if (lang == "ru") {

                it.question.nameRo = it.question.nameRu

                it.answer.map { ex ->
                    ex.nameRo = ex.nameRu
                }

            }
        }
    }


    /**
     * Assumes every entry has at least three answers, since indices 0 to 2 are read directly.
     */
    private fun setViewPosition(position: Int = 0) {
        clearAnimation()
        if (listTests != null && listTests!!.size > 0) {

            binding.tvTitle.setText("${position + 1}/${listTests?.size}")
            binding.response1.setText(listTests?.get(position)?.answer?.get(0)?.nameRo.toString())
            binding.response2.setText(listTests?.get(position)?.answer?.get(1)?.nameRo)
            binding.response3.setText(listTests?.get(position)?.answer?.get(2)?.nameRo)


            // The question image is fetched by the question's name into imageQuestion, replacing
            // the previous question's image.
            Picasso.get().load("https://quizhost.example/scoala_auto/sinces/image/${listTests?.get(position)?.question?.name}.png")
                .into(binding.imageQuestion)

            // A missing status_id falls back to 0, which takes the answered path through
            // enableNext.
            setClick(position, listTests?.get(position)?.status_id ?: 0)
            binding.pager.setCurrentItem(position)

        }

    }

    private fun blinkAnimation(view: View) {
        view.startAnimation(
            AnimationUtils.loadAnimation(activity, R.anim.blink)
        );
    }

    private fun fadeInAnimation(view: View) {
        view.startAnimation(
            AnimationUtils.loadAnimation(activity, R.anim.fade_in)
        );
    }

    private fun clearAnimation() {
        binding.response1.clearAnimation()
        binding.response2.clearAnimation()
        binding.response3.clearAnimation()
    }

    /**
     * The LinkedHashSet drops repeated indices and keeps insertion order. So the loop draws until
     * it has 20 distinct indices, and the draw order becomes the question order. It ends only if
     * listTestsOrigin holds at least 20 entries.
     */
    private fun random20() {
        val rnd = Random()
        val set: MutableSet<Int> = LinkedHashSet()

        while (set.size < 20) {
            set.add(rnd.nextInt(listTestsOrigin!!.size))
        }

        // Appends to listTests without clearing it first.
        set.map { i ->
            listTests!!.add(listTestsOrigin!![i])
        }


    }

    /**
     * Used as the error callback of the subscription in request.
     */
    private object PrintRequestError : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
