/*
 * Runs a 20-question picture quiz. In request(), the fragment downloads the full question set into
 * listTestsOrigin, draws 20 distinct questions into listTests, and shows them one by one in the
 * pager with up to four answer images. A tap grades the chosen image, stores the result in the
 * question's status_id and correct fields, and posts a delayed move to the next question through
 * handler and runnable. After the last question, a dialog lets the user review everything, go
 * back, or keep only the wrong answers. setClick relies on status_id being -1 for unanswered
 * questions, so initList must run before the first setPosition.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.signs

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.squareup.picasso.Picasso
import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.databinding.FragmentSinceExamenForm2Binding
import curs.auto.examen.com.autocurs.v1.adapter.ViewPagerAdapter
import curs.auto.examen.com.autocurs.v1.core.BaseFragmentK
import curs.auto.examen.com.autocurs.v1.model.since.RepositoryProvider
import curs.auto.examen.com.autocurs.v1.other.StringUtils
import curs.auto.examen.com.autocurs.v2.model.since.AnswerEx2
import curs.auto.examen.com.autocurs.v2.model.since.ExForm2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Random

class ExamenForm2_20 : BaseFragmentK() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if it is used
     * outside that window.
     */
    private var _binding: FragmentSinceExamenForm2Binding? = null
    private val binding get() = _binding!!

    /**
     * Holds the repository subscription from onCreate until onDestroy clears it.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * The questions being shown. Indices here match pager pages and indicator positions.
     */
    private var listTests: MutableList<ExForm2>? = ArrayList()
    /**
     * The full downloaded set. clearCorrectBillert later replaces it with only the wrongly
     * answered questions.
     */
    private var listTestsOrigin: MutableList<ExForm2>? = ArrayList()
    /**
     * handler and runnable hold the pending delayed move to the next question, so onStop and
     * onStart can cancel and re-post it.
     */
    var handler: Handler? = null
    var runnable: Runnable? = null
    internal var viewPagerAdapter: ViewPagerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentSinceExamenForm2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        request()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    private fun request() {
        // The subscribeOn(io) call runs the fetch off the main thread, and observeOn(mainThread)
        // delivers the list where views may be touched. An error only reaches PrintRequestError,
        // which leaves both lists empty.
        val  disposable = RepositoryProvider
            .provideRepository()
            .sinceEx2()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {list: List<ExForm2>->
                    listTestsOrigin?.addAll(list)
                    // listTests gets a copy only for the moment; initList, through random20,
                    // clears it and refills it with 20 picks from listTestsOrigin.
                    listTests?.addAll(list)
                    initList()
                    // Built after initList, so the indicator and the pager are sized to the 20
                    // chosen questions, not to the whole download.
                    pageIndicator(listTests?.size ?: 0)
                    setPosition(0)
                },
                PrintRequestError
            )
        compositeDisposable.add(disposable)
    }

    internal fun pageIndicator(count: Int) {
        // Each call builds a new adapter, so calling this again after the list shrinks resizes the
        // pager and the indicator to the new count.
        viewPagerAdapter =
            ViewPagerAdapter(activity, count)
        binding.indicator.addArrayExamens(count)
        binding.pager.adapter = viewPagerAdapter
        binding.indicator.setViewPager(binding.pager)
        binding.pager.currentItem = 0
    }

    private fun setPosition(position: Int) {
        // Stops any blink or fade left on the images by the previous question.
        clearAnimation()
        listTests?.let { list->
            if(list.size > 0) {
                binding.pager.currentItem = position
                // The counter is 1-based, so position 0 of a 20-question list shows "1/20".
                binding.tvCount.text = "${position+1}/${listTests?.size}"
                binding.tvTitle.text = "${listTests?.get(position)?.question?.nameRo}"
                // Answers 0 to 2 are loaded without a size check, so each question is expected to
                // have at least three answers.
                Picasso.get().load(
                    "https://cdn.example/scoala_auto/sinces/image1/" + listTests?.get(position)?.answer?.get(0)?.name + ".png"
                ).into(binding.ivResp0)
                Picasso.get().load(
                    "https://cdn.example/scoala_auto/sinces/image1/" + listTests?.get(position)?.answer?.get(1)?.name + ".png"
                ).into(binding.ivResp1)
                Picasso.get().load(
                    "https://cdn.example/scoala_auto/sinces/image1/" + listTests?.get(position)?.answer?.get(2)?.name + ".png"
                ).into(binding.ivResp2)
                // A question with only three answers hides the fourth image. Its load then throws
                // IndexOutOfBoundsException on get(3), which the empty catch below absorbs.
                binding.ivResp3.visibility = if ((listTests?.get(position)?.answer?.size ?: 0) > 3) View.VISIBLE else View.INVISIBLE
                try {
                    Picasso.get().load(
                        "https://cdn.example/scoala_auto/sinces/image1/" + listTests?.get(position)?.answer?.get(3)?.name + ".png"
                    ).into(binding.ivResp3)
                } catch (e: IndexOutOfBoundsException) {}
                // status_id tells setClick whether this question has already been answered.
                setClick(position, listTests?.get(position)?.status_id)
            }
        }

    }

    private fun initList() {
        // random20 clears listTests first. The loop below then changes the same objects that
        // listTestsOrigin holds.
        random20()
        // The language comes from the "tag_lang" shared preference and defaults to "ro".
        val language: String =
            StringUtils.getSharePref("tag_lang", "ro", activity)
        listTests?.forEach {
            // -1 marks a question as unanswered, which is the value setClick checks to make the
            // images tappable.
            it.status_id = -1
            it.correct = false
            // Copying the Russian text into nameRo lets the display code read nameRo only,
            // whatever the language.
            if(language == "ru"){
                it.question.nameRo = it.question.nameRu
            }
        }
    }

    // Picks 20 distinct random questions from the full list
    private fun random20() {
        listTests?.clear()
        val random = Random()
        // The set rejects duplicate indices, and its insertion order decides the order in which
        // the picked questions appear.
        val set = mutableSetOf<Int>()

        while (set.size < 20){
            // The loop draws indices until it has 20 distinct ones, so it needs an origin list
            // with at least 20 entries.
            set.add(random.nextInt(listTestsOrigin?.size ?: 0))
        }
        for (itr in set){
            listTestsOrigin?.let { origin ->
                listTests?.add(origin[itr])
            }
        }

    }

    private fun setClick(positionCurrent: Int, isSelected: Int?) {
        // A status_id other than -1 means the question was answered before, so the saved choice is
        // redrawn and no new answer is taken. A null status_id only shows the Next button.
        if(isSelected == null || isSelected != -1) {
            enableNext(positionCurrent, isSelected)
        }else {
            // Each listener captures positionCurrent, so it grades the question that was on screen
            // when the listener was set.
            binding.ivResp0.setOnClickListener {
                selectedImage(positionCurrent, 0)
            }
            binding.ivResp1.setOnClickListener {
                selectedImage(positionCurrent, 1)
            }
            binding.ivResp2.setOnClickListener {
                selectedImage(positionCurrent, 2)
            }
            binding.ivResp3.setOnClickListener {
                selectedImage(positionCurrent, 3)
            }
        }
    }

    /**
     * Redraws a question that was already answered, using the index saved in status_id, and
     * enables manual navigation with the Next button.
     */
    private fun enableNext(position: Int, numberChooseButton: Int?) {
        // Clears the borders left by the question shown before, because the redraw below only
        // paints some images.
        resetButton()
        numberChooseButton?.let {
            // The saved index is treated as the chosen answer. selectedImage stores the correct
            // answer's index on a hit, so a correct answer stays green on review. For example,
            // with status_id 1 and correct answer 3, image 1 is drawn red and image 3 blinks.
            if(listTests?.get(position)?.answer?.get(it)?.correct == true){
                viewCorrectResponse(listTests?.get(position)?.answer ?: listOf())
                // Indicator colour 1 marks a correct answer and colour 2 a wrong one, the same
                // codes selectedImage uses.
                binding.indicator.setColorPosition(position, 1)
            }else{
                viewIncorrectResponse(it, listTests?.get(position)?.answer ?: listOf())
                binding.indicator.setColorPosition(position, 2)
            }
        }
        // An answered question stays locked; only the Next button moves on.
        statusButton(true)
        binding.btnNext.setOnClickListener {
            // On the last question, Next shows the finish alert instead of moving forward.
            if(position != (listTests?.size ?: 0) - 1) {
                setPosition(position + 1)
            }else {
                alert(
                    getString(R.string.alet_message_test_finish),
                    getString(R.string.alert_close_test)
                )
            }
        }
        binding.btnNext.visibility = View.VISIBLE
    }

    /**
     * Grades a tap and records the result on the question. status_id stores the value returned by
     * the view method, and correct stores the outcome that errorCount reads later.
     */
    private fun selectedImage(position: Int, numberChooseButton: Int) {
        if(listTests?.get(position)?.answer?.get(numberChooseButton)?.correct == true){
            // viewCorrectResponse returns the index of the last correct answer, which equals the
            // tapped index when exactly one answer is correct.
            listTests?.get(position)?.status_id = viewCorrectResponse(
                listTests?.get(position)?.answer ?: listOf()
            )
            listTests?.get(position)?.correct = true
            binding.indicator.setColorPosition(position, 1)
        }else{
            listTests?.get(position)?.status_id = viewIncorrectResponse(
                numberChooseButton, listTests?.get(position)?.answer ?: listOf()
            )
            listTests?.get(position)?.correct = false
            binding.indicator.setColorPosition(position, 2)
        }
        // Locks all images at once, so a second tap cannot regrade the question during the delay.
        statusButton(true)
        // Asking for one past the last index makes nextScreen show the summary dialog instead.
        nextScreen(position + 1)
    }

    /**
     * Passing true disables the four images. Passing false enables them and restores their plain
     * borders, which is what the delayed move needs before the next question.
     */
    private fun statusButton(responses: Boolean) {
        if(responses){
            binding.ivResp0.isEnabled = false
            binding.ivResp1.isEnabled = false
            binding.ivResp2.isEnabled = false
            binding.ivResp3.isEnabled = false
        }else {
            binding.ivResp0.isEnabled = true
            binding.ivResp1.isEnabled = true
            binding.ivResp2.isEnabled = true
            binding.ivResp3.isEnabled = true
            resetButton()
        }
    }

    private fun resetButton() {
        // If the fragment has no activity, the let returns null and the background is cleared
        // instead of set.
        binding.ivResp0.setBackground(
            activity?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.item_border
                )
            }
        )
        binding.ivResp1.setBackground(
            activity?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.item_border
                )
            }
        )
        binding.ivResp2.setBackground(
            activity?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.item_border
                )
            }
        )
        binding.ivResp3.setBackground(
            activity?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.item_border
                )
            }
        )
    }

    /**
     * Shows a wrong answer. Every correct image gets the selected border and a blink, then the
     * tapped image gets the error border and a fade-in. It returns the tapped index, or -1 if that
     * index is outside 0 to 3.
     */
    private fun viewIncorrectResponse(positionSelected: Int, allAnswer: List<AnswerEx2>): Int {
        val hostActivity = activity
        var result = -1
        // Answers past index 3 have no image, so the when statement skips them.
        allAnswer.forEachIndexed { index, answerEx2 ->
            if(answerEx2.correct){
                when(index){
                    0 -> {
                        binding.ivResp0.background = hostActivity?.let{containActivity->
                            ContextCompat.getDrawable(
                                containActivity,
                                R.drawable.item_border_selected
                            )
                        }
                        blinkAnimation(binding.ivResp0)
                    }
                    1 -> {
                       binding.ivResp1.background = hostActivity?.let{containActivity->
                           ContextCompat.getDrawable(
                               containActivity,
                               R.drawable.item_border_selected
                           )
                       }
                        blinkAnimation(binding.ivResp1)
                    }
                    2 -> {
                       binding.ivResp2.background = hostActivity?.let{containActivity->
                           ContextCompat.getDrawable(
                               containActivity,
                               R.drawable.item_border_selected
                           )
                       }
                        blinkAnimation(binding.ivResp2)
                    }
                    3 -> {
                       binding.ivResp3.background = hostActivity?.let{containActivity->
                           ContextCompat.getDrawable(
                               containActivity,
                               R.drawable.item_border_selected
                           )
                       }
                        blinkAnimation(binding.ivResp3)
                    }
                }
            }
        }
        // This runs after the loop, so the error styling on the tapped image is applied last.
        when(positionSelected){
            0 -> {
                result = 0
                binding.ivResp0.background = hostActivity?.let{containActivity->
                    ContextCompat.getDrawable(
                        containActivity,
                        R.drawable.item_border_error
                    )
                }
                fadeInAnimation(binding.ivResp0)
            }
            1 -> {
                result = 1
                binding.ivResp1.background = hostActivity?.let{containActivity->
                    ContextCompat.getDrawable(
                        containActivity,
                        R.drawable.item_border_error
                    )
                }
                fadeInAnimation(binding.ivResp1)
            }
            2 -> {
                result = 2
                binding.ivResp2.background = hostActivity?.let{containActivity->
                    ContextCompat.getDrawable(
                        containActivity,
                        R.drawable.item_border_error
                    )
                }
                fadeInAnimation(binding.ivResp2)
            }
            3 -> {
                result = 3
                binding.ivResp3.background = hostActivity?.let{containActivity->
                    ContextCompat.getDrawable(
                        containActivity,
                        R.drawable.item_border_error
                    )
                }
                fadeInAnimation(binding.ivResp3)
            }
        }
        return result
    }

    /**
     * Cancels a pending move to the next question while the fragment is stopped.
     */
    override fun onStop() {
        super.onStop()
        if(handler != null && runnable != null) {
            handler!!.removeCallbacks(runnable!!)
        }
    }

    /**
     * Re-posts a pending move with the full 3000 ms delay, not the time that was left. Once the
     * runnable has run it sets itself to null, so nothing is posted again.
     */
    override fun onStart() {
        super.onStart()
        if(handler != null && runnable != null) {
            handler!!.postDelayed(runnable!!, 3000)
        }
    }

    // Moves to the next question after a short delay, or shows the result at the end
    private fun nextScreen(positionNext: Int) {
        // positionNext equal to the list size means the last question was just answered.
        if(positionNext < (listTests?.size ?: 0)) {
            handler = Handler()
            runnable = Runnable {
                // Clearing runnable first keeps onStart from re-posting a step that has already
                // run.
                runnable = null
                // Enables and resets the images before setPosition, so the next question starts
                // tappable with plain borders.
                statusButton(false)
                setPosition(positionNext)
            }
            handler?.postDelayed(runnable!!, 3000)
        }else {
            // errorCount reads the correct flags set by selectedImage.
            val count = errorCount()
            if(count != 0) {
                val msg = getString(R.string.since_popup_eror)
                // The message is a format string that receives the error count. The three button
                // labels go to positive, neutral and negative in that order.
                alertPNN(
                    String.format(msg, count),
                    getString(R.string.alert_all_billet),
                    getString(R.string.alert_error_billet),
                    getString(R.string.alert_finish_billet)
                )
            }else {
                alert(
                    getString(R.string.alet_message_no_error),
                    getString(R.string.alert_finish_billet)
                )
            }
        }
    }

    private fun alertPNN(message: String, buttonNamePositive: String, buttonNeutrale: String, buttonNegative: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        builder.setMessage(message)

        // Goes back to question 0. Every question is now answered, so each one is shown through
        // enableNext.
        builder.setPositiveButton(
            buttonNamePositive
        ) {dialogInterface, _ ->
            setPosition(0)
            dialogInterface.dismiss()
        }

        // Leaves the quiz by moving up in the navigation graph.
        builder.setNegativeButton(
            buttonNegative
        ) {dialogInterface, _ ->
            dialogInterface.dismiss()
            findNavController().navigateUp()
        }

        // Shrinks both lists to the wrong answers, then rebuilds the pager and indicator for the
        // new size before showing the first question.
        builder.setNeutralButton(
            buttonNeutrale
        ) { dialogInterface, _ ->
            clearCorrectBillert()
            pageIndicator(listTests?.size ?: 0)
            setPosition(0)
            dialogInterface.dismiss()

        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Both lists end up holding only the items whose correct flag is false. For example, 20
     * questions with 3 wrong leave 3 in each list, and the rest of the download is dropped.
     */
    private fun clearCorrectBillert() {
        listTestsOrigin?.clear()
        listTestsOrigin?.addAll(
            listTests?.filter { !it.correct } ?: listOf()
        )
        listTests?.clear()
        listTests?.addAll(listTestsOrigin ?: listOf())
    }

    /**
     * Counts questions whose correct flag is false; a null entry is not counted.
     */
    private fun errorCount(): Int {
        var error = 0
        for(i in 0 until (listTests?.size ?: 0)) {
            if(listTests?.get(i)?.correct == false) {
                error++
            }
        }
        return error
    }

    /**
     * Shows the correct answers. Correct images get the correct border and a fade-in, and all
     * other images get the plain border. It returns the index of the last correct answer in 0 to
     * 3, or -1 if there is none.
     */
    private fun viewCorrectResponse(allAnswer: List<AnswerEx2>): Int {
        val hostActivity = activity
        var result = -1
        // The else branch also clears any error border left on the wrong images, since no reset
        // runs first.
        allAnswer.forEachIndexed { index, answerEx2 ->
            if(answerEx2.correct){
                when(index){
                    0 -> {
                        binding.ivResp0.background = hostActivity?.let{containActivity->
                            ContextCompat.getDrawable(
                                containActivity,
                                R.drawable.item_border_correct
                            )
                        }
                        fadeInAnimation(binding.ivResp0)
                        result = 0
                    }
                    1 -> {
                       binding.ivResp1.background = hostActivity?.let{containActivity->
                           ContextCompat.getDrawable(containActivity,
                                   R.drawable.item_border_correct
                               )
                       }
                        fadeInAnimation(binding.ivResp1)
                        result = 1
                    }
                    2 -> {
                       binding.ivResp2.background = hostActivity?.let{containActivity->
                           ContextCompat.getDrawable(containActivity,
                                   R.drawable.item_border_correct
                               )
                       }
                        fadeInAnimation(binding.ivResp2)
                        result = 2
                    }
                    3 -> {
                       binding.ivResp3.background = hostActivity?.let{containActivity->
                           ContextCompat.getDrawable(containActivity,
                                   R.drawable.item_border_correct
                               )
                       }
                        fadeInAnimation(binding.ivResp3)
                        result = 3
                    }
                }
            }else {
                when(index) {
                    0 -> binding.ivResp0.background = hostActivity?.let{containActivity->
                        ContextCompat.getDrawable(containActivity, R.drawable.item_border)
                    }
                    1 -> binding.ivResp1.background = hostActivity?.let{containActivity->
                        ContextCompat.getDrawable(containActivity, R.drawable.item_border)
                    }
                    2 -> binding.ivResp2.background = hostActivity?.let{containActivity->
                        ContextCompat.getDrawable(containActivity, R.drawable.item_border)
                    }
                    3 -> binding.ivResp3.background = hostActivity?.let{containActivity->
                        ContextCompat.getDrawable(containActivity, R.drawable.item_border)
                    }
                }
            }
        }
        return result
    }

    /**
     * Loads the animation from resources on each call. In viewIncorrectResponse it marks the
     * correct answer.
     */
    private fun blinkAnimation(view: View) {
        val animation: Animation = AnimationUtils.loadAnimation(
            activity,
            R.anim.blink
        )
        view.startAnimation(animation)
    }

    private fun fadeInAnimation(view: View) {
        val animFadeIn: Animation = AnimationUtils.loadAnimation(
            activity,
            R.anim.fade_in
        )
        view.startAnimation(animFadeIn)
    }

    /**
     * clearAnimation only stops running animations; backgrounds stay until they are reset or
     * redrawn.
     */
    private fun clearAnimation() {
        binding.ivResp0.clearAnimation()
        binding.ivResp1.clearAnimation()
        binding.ivResp2.clearAnimation()
        binding.ivResp3.clearAnimation()
    }

    /**
     * The error consumer for the fetch only prints the stack trace; no message is shown, so the
     * quiz stays empty.
     */
    private object PrintRequestError : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
