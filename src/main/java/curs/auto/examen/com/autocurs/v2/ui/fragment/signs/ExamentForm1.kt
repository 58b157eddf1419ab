/*
 * Runs a three-choice quiz over image-based questions loaded once from a repository, showing one
 * question at a time and colouring the answer buttons to show whether the tapped choice was right.
 * onCreate starts the request, and its result is appended to listTests, normalized by initList and
 * shown by setViewPosition. That call either wires the answer buttons for an unanswered question
 * or redraws the stored result through enableNext. A tap goes through selectedButton, which
 * records status_id and correct on the question, locks the buttons and, through nextScreen, either
 * schedules the next question after 3000 ms or offers end-of-round choices. The pending advance
 * lives in handler and runnable, which onStop cancels and onStart reposts.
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
import curs.auto.examen.com.autocurs.v1.core.BaseFragmentK
import curs.auto.examen.com.autocurs.v1.model.since.RepositoryProvider
import curs.auto.examen.com.autocurs.v1.other.StringUtils
import curs.auto.examen.com.autocurs.v2.model.since.AnswerEx1
import curs.auto.examen.com.autocurs.v2.model.since.ExForm1
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ExamentForm1 : BaseFragmentK() {
    /**
     * Runs the delayed advance to the next question; nextScreen creates a new one each time it
     * schedules an advance inside the list.
     */
    private var handler: Handler? = null
    private var _binding: FragmentSinceExamenForm1Binding? = null
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * The advance posted on handler. It sets itself to null when it runs, so a non-null value
     * means an advance is still waiting and onStart may repost it.
     */
    private var runnable: Runnable? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it after _binding is cleared
     * throws.
     */
    private val binding get() = _binding!!
    /**
     * Questions in display order plus per-question state. status_id is -1 while unanswered and
     * otherwise holds the index used to redraw the result. correct records whether the user's tap
     * was right. request fills this list in place and clearCorrectBillert shrinks it in place.
     */
    private var listTests: MutableList<ExForm1>? = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSinceExamenForm1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts in onCreate, not after the view exists; the result callback draws into
        // binding on the main thread.
        request()
    }

    /**
     * Chooses between answering and review mode from status_id. A value of -1 attaches tap
     * listeners that pass indices 0, 1 and 2. Any other value, including null, goes to enableNext
     * to redraw the stored outcome.
     */
    private fun setClick(positionCurrent: Int, isSelected: Int?) {
        if (isSelected == null || isSelected != -1) {
            enableNext(positionCurrent, isSelected)
        } else {
            binding.response1.setOnClickListener { v: View? ->
                selectedButton(
                    positionCurrent,
                    0
                )
            }
            binding.response2.setOnClickListener { v: View? ->
                selectedButton(
                    positionCurrent,
                    1
                )
            }
            binding.response3.setOnClickListener { v: View? ->
                selectedButton(
                    positionCurrent,
                    2
                )
            }
        }
    }

    /**
     * Redraws a question that already has an outcome. For a right answer, numberChooseButton holds
     * the index of the correct choice, so answer[index].correct is true and the correct highlight
     * is repeated. For a wrong answer it holds the tapped index, so the error highlight is
     * repeated. A null value is read as index 0 for the check, and no tapped button is painted.
     */
    private fun enableNext(position: Int, numberChooseButton: Int?) {
        // Clears colours left by the previous question before painting this one.
        resetButton()
        val testEx = listTests?.get(position)
        val selectAnswer = testEx?.answer?.get(numberChooseButton ?: 0)
        val allAnswer = testEx?.answer
        if (selectAnswer?.correct == true) {
            viewCorrectResponse(allAnswer)
        } else {
            viewIncorrectResponse(numberChooseButton, allAnswer)
        }
        // Review mode keeps the answer buttons locked; the user moves on only with btnNext.
        statusButton(true)
        // The listener captures position, so each redraw replaces it with one that advances from
        // this question, or shows the finish alert on the last index.
        binding.btnNext.setOnClickListener { v ->
            if (listTests == null || listTests!!.isEmpty()) return@setOnClickListener
            if (position != listTests!!.size - 1) {
                setViewPosition(position + 1)
            } else {
                val finishTest = getString(R.string.alet_message_test_finish)
                val closeTest = getString(R.string.alert_close_test)
                alert(finishTest, closeTest)
            }
        }
        binding.btnNext.visibility = View.VISIBLE
    }

    /**
     * Cancels a waiting advance while the fragment is not visible, so setViewPosition does not run
     * then.
     */
    override fun onStop() {
        super.onStop()
        if (handler != null && runnable != null) {
            handler!!.removeCallbacks(runnable!!)
        }
    }

    override fun onStart() {
        super.onStart()
        if (handler != null && runnable != null) {
            // Reposts the full 3000 ms delay, not the remaining time. runnable is null once it has
            // fired, so a completed advance is not repeated.
            handler!!.postDelayed(runnable!!, 3000)
        }
    }

    override fun onDestroy() {
        // Disposes the question request if it is still in flight.
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Handles the first tap on a question. The correct case stores the index returned by
     * viewCorrectResponse, and the wrong case stores the tapped index, which is what enableNext
     * later needs to redraw either result. Example: with answers [wrong, right, wrong], tapping 0
     * gives status_id 0 and correct false, while tapping 1 gives status_id 1 and correct true.
     */
    private fun selectedButton(numberQuestion: Int, numberChooseButton: Int) {
        val selectAnswer = listTests?.get(numberQuestion)?.answer?.get(numberChooseButton)
        if (selectAnswer?.correct == true) {
            listTests?.get(numberQuestion)?.status_id =
                viewCorrectResponse(listTests?.get(numberQuestion)?.answer)
            listTests?.get(numberQuestion)?.correct = true
        } else {
            listTests?.get(numberQuestion)?.status_id =
                viewIncorrectResponse(
                    numberChooseButton,
                    listTests?.get(numberQuestion)?.answer
                )
            listTests?.get(numberQuestion)?.correct = false
        }
        // Locks the buttons so a second tap cannot overwrite the recorded result during the 3000
        // ms delay.
        statusButton(true)

        nextScreen(numberQuestion + 1)
    }

    /**
     * Walks at most the first three answers by index i. Each correct one gets the correct border,
     * white text and a fade-in, and each other one gets the plain border. Returns the index of the
     * last correct answer among the three, or -1 when none is correct or the list is null; answers
     * past index 2 are ignored.
     */
    private fun viewCorrectResponse(allAnswer: List<AnswerEx1>?): Int {
        var i = 0
        var responseIndex = -1
        allAnswer?.let {
            for (answer in it) {
                when (i) {
                    0 -> {
                        if (answer.correct) {
                            responseIndex = 0
                            binding.response1.background = activity?.let {
                                ContextCompat.getDrawable(
                                    it,
                                    R.drawable.item_border_correct
                                )
                            }
                            binding.response1.setTextColor(Color.parseColor("#ffffff"))
                            binding.response1.fadeInAnimation()
                        } else {
                            binding.response1.background = activity?.let {
                                ContextCompat.getDrawable(
                                    it,
                                    R.drawable.item_border
                                )
                            }
                        }
                    }
                    1 -> {
                        if (answer.correct) {
                            responseIndex = 1
                            binding.response2.background = activity?.let {
                                ContextCompat.getDrawable(
                                    it,
                                    R.drawable.item_border_correct
                                )
                            }
                            binding.response2.setTextColor(Color.parseColor("#ffffff"))
                            binding.response2.fadeInAnimation()
                        } else {
                            binding.response2.background = activity?.let {
                                ContextCompat.getDrawable(
                                    it,
                                    R.drawable.item_border
                                )
                            }
                        }
                    }
                    2 -> {
                        if (answer.correct) {
                            responseIndex = 2
                            binding.response3.background = activity?.let {
                                ContextCompat.getDrawable(
                                    it,
                                    R.drawable.item_border_correct
                                )
                            }
                            binding.response3.setTextColor(Color.parseColor("#ffffff"))
                            binding.response3.fadeInAnimation()
                        } else {
                            binding.response3.background = activity?.let {
                                ContextCompat.getDrawable(
                                    it,
                                    R.drawable.item_border
                                )
                            }
                        }
                    }
                }
                i++
            }
        }
        return responseIndex
    }

    /**
     * Marks the right answer and the user's wrong choice. The first loop stops at the first
     * correct answer, painting it with the selected border and a blink when its index is 0 to 2;
     * buttons before it are left as they were. The tapped button then gets the error border, white
     * text and a fade-in. Returns positionSelected when it is 0, 1 or 2, and -1 otherwise,
     * including null.
     */
    private fun viewIncorrectResponse(
        positionSelected: Int?,
        allAnswer: List<AnswerEx1>?
    ): Int {
        var i = 0
        for (answer in allAnswer.orEmpty()) {
            when (i) {
                0 -> if (answer.correct) {
                    binding.response1.background = activity?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.item_border_selected
                        )
                    }
                    binding.response1.blinkAnimation()
                    break
                }
                1 -> if (answer.correct) {
                    binding.response2.background = activity?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.item_border_selected
                        )
                    }
                    binding.response2.blinkAnimation()
                    break
                }
                2 -> if (answer.correct) {
                    binding.response3.background = activity?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.item_border_selected
                        )
                    }
                    binding.response3.blinkAnimation()
                    break
                }
                else -> if (answer.correct) break
            }
            i++
        }
        var mresponseIndex = -1
        when (positionSelected) {
            0 -> {
                binding.response1.background = activity?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.item_border_error
                    )
                }
                binding.response1.setTextColor(Color.parseColor("#ffffff"))

                binding.response1.fadeInAnimation()
                mresponseIndex = 0
            }
            1 -> {
                binding.response2.background = activity?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.item_border_error
                    )
                }
                binding.response2.setTextColor(Color.parseColor("#ffffff"))
                binding.response2.fadeInAnimation()
                mresponseIndex = 1
            }
            2 -> {
                binding.response3.background = activity?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.item_border_error
                    )
                }
                binding.response3.setTextColor(Color.parseColor("#ffffff"))
                binding.response3.fadeInAnimation()
                mresponseIndex = 2
            }
        }
        return mresponseIndex
    }

    /**
     * Either schedules the next question or ends the round. Example with 10 questions: after index
     * 8, positionNext 9 is in range and is shown after 3000 ms. After index 9, positionNext 10
     * equals the size, so the error count decides which end dialog appears.
     */
    private fun nextScreen(positionNext: Int) {
        if (listTests == null || listTests!!.isEmpty()) return
        if (positionNext < listTests!!.size) {
            handler = Handler()
            runnable = Runnable {
                // Cleared first so onStart sees the advance as done; the buttons are then unlocked
                // and reset before the next question is shown.
                runnable = null
                statusButton(false)
                setViewPosition(positionNext)
            }
            handler!!.postDelayed(runnable!!, 3000)
        } else {
            val eroreCount = errorCount()
            // With 2 wrong answers the message is formatted with 2 and three choices are offered;
            // with none, only a closing alert is shown.
            if (eroreCount != 0) {
                val finish =
                    java.lang.String.format(getString(R.string.since_popup_eror), eroreCount)
                val buttonNamePositive = getString(R.string.alert_all_billet)
                val buttonNeutrale = getString(R.string.alert_error_billet)
                val buttonNegative = getString(R.string.alert_finish_billet)
                alertPNN(finish, buttonNamePositive, buttonNeutrale, buttonNegative)
            } else {
                val finish = getString(R.string.alet_message_no_error)
                val closeTest = getString(R.string.alert_finish_billet)
                alert(finish, closeTest)
            }
        }
    }

    /**
     * Shows the end-of-round choices. Positive restarts at index 0 with all questions. Neutral
     * first drops every correctly answered question and restarts with the rest. Negative closes
     * the dialog and navigates up. Questions keep their status_id, so a restarted question that
     * was already answered goes through enableNext.
     */
    private fun alertPNN(
        message: String,
        buttonNamePositive: String,
        buttonNeutrale: String,
        buttonNegative: String
    ) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(message)
        builder.setPositiveButton(buttonNamePositive) { dialog, id ->
            setViewPosition()
            dialog.dismiss()
        }
        builder.setNegativeButton(buttonNegative) { dialog, id ->
            dialog.dismiss()
            findNavController().navigateUp()
        }
        builder.setNeutralButton(buttonNeutrale) { dialog, id ->
            clearCorrectBillert()
            setViewPosition()
            dialog.dismiss()
        }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Keeps only questions whose correct flag is false, in their original order. It collects them
     * before clearing listTests and adds them back to the same list object. A null or empty list
     * is left as is.
     */
    private fun clearCorrectBillert() {
        if (listTests == null || listTests!!.isEmpty()) return
        val list: MutableList<ExForm1> = ArrayList()
        val errorTests = listTests!!.filter { p: ExForm1 -> !p.correct }
        list.addAll(errorTests)
        listTests!!.clear()
        listTests!!.addAll(list)
    }

    /**
     * Counts questions whose correct flag is false; unanswered ones count too, because initList
     * sets correct to false. Returns 0 for a null or empty list.
     */
    private fun errorCount(): Int {
        var count = 0
        var i = 0
        if (listTests != null && !listTests!!.isEmpty()) {
            val size = listTests!!.size
            while (i < size) {
                if (!listTests!![i].correct) count++
                i++
            }
            return count
        }
        return count
    }

    /**
     * true locks all three answer buttons and keeps their colours; false unlocks them and resets
     * their colours, which readies a fresh question.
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

    /**
     * Restores black text and the plain border on all three buttons.
     */
    private fun resetButton() {
        binding.response3.setTextColor(Color.parseColor("#000000"))
        binding.response2.setTextColor(Color.parseColor("#000000"))
        binding.response1.setTextColor(Color.parseColor("#000000"))
        binding.response1.background =
            activity?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.item_border
                )
            }
        binding.response2.background =
            activity?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.item_border
                )
            }
        binding.response3.background =
            activity?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.item_border
                )
            }
    }

    /**
     * Subscribes on the io scheduler and delivers the result on the main thread, so the success
     * lambda may touch views. Results are appended to listTests, normalized by initList, and the
     * first question is shown. Errors go to PrintRequestError, and the subscription is held in
     * compositeDisposable for onDestroy.
     */
    private fun request() {

        val apiService = RepositoryProvider.provideRepository()
        val observable = apiService.sinceEx1()
        compositeDisposable.add(observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { posts: List<ExForm1> ->
                    listTests?.addAll(posts)
                    initList()
                    setViewPosition()
                    Log.d("Result", "There are ${posts.size} Java developers in Lagos")
                }, PrintRequestError))
    }

    /**
     * Puts every question into the unanswered state (status_id -1, correct false). When the stored
     * language is "ru", the nameRu texts are copied over nameRo for each question and answer, so
     * the rest of the code reads only nameRo. Any other value, including the "ro" default, leaves
     * the texts unchanged.
     */
    private fun initList() {
        if (listTests == null || listTests!!.isEmpty()) return
        var lang = StringUtils.getSharePref("tag_lang", "ro", activity)
        listTests!!.forEach { p: ExForm1 ->
            p.status_id = -1
            p.correct = false
            if (lang == "ru") {
                p.question.nameRo = p.question.nameRu
                p.answer.forEach { a: AnswerEx1 ->
                    a.nameRo = a.nameRu
                }
            }
        }
    }

    /**
     * Shows the question at position, defaulting to the first. Example: position 4 of 20 gives the
     * title "5/20". It reads answers 0, 1 and 2 directly, so every question needs at least three
     * answers. Picasso loads the image from a fixed base address plus the question name and
     * ".png".
     */
    private fun setViewPosition(position: Int = 0) {
        // Stops blink and fade animations left from the previous question before the texts change.
        clearAnimation()
        if (listTests == null || listTests!!.isEmpty()) return
        binding.tvTitle.text = "${position + 1}/${listTests?.size}"
        binding.response1.text = listTests?.get(position)?.answer?.get(0)?.nameRo.toString()
        binding.response2.text = listTests?.get(position)?.answer?.get(1)?.nameRo.toString()
        binding.response3.text = listTests?.get(position)?.answer?.get(2)?.nameRo.toString()
        Picasso.get()
            .load("https://media.example/scoala_auto/sinces/image/" + listTests?.get(position)?.question?.name + ".png")
            .into(binding.imageQuestion)
        // setClick uses status_id to decide whether this question is answerable or shown as
        // already answered.
        val isSelected: Int? = listTests?.get(position)?.status_id
        setClick(position, isSelected)
    }

    /**
     * Plays the blink animation resource on this view; it points at the right answer after a wrong
     * tap.
     */
    private fun View.blinkAnimation() {
        this.startAnimation(
            AnimationUtils.loadAnimation(
                activity,
                R.anim.blink
            )
        )
    }

    /**
     * Plays the fade-in animation resource on the button whose outcome is being shown.
     */
    private fun View.fadeInAnimation() {
        this.startAnimation(
            AnimationUtils.loadAnimation(
                activity,
                R.anim.fade_in
            )
        )
    }

    private fun clearAnimation() {
        binding.response1.clearAnimation()
        binding.response2.clearAnimation()
        binding.response3.clearAnimation()
    }

    /**
     * Error handler for the question request. It only prints the stack trace, so a failed load
     * leaves the list empty and nothing is drawn.
     */
    private object PrintRequestError : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
