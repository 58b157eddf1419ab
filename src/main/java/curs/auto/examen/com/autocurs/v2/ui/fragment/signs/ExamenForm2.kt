/*
 * Runs an image-answer quiz. It fetches a list of questions in the background and shows them one
 * at a time, each with three or four picture answers, marking each pick as right or wrong. Fetched
 * items go into two lists: listTestsOrigin is the pool and listTests is the round on screen. Both
 * lists hold the same objects. After an answer, nextScreen waits 3000 ms before showing the next
 * question, and onStop and onStart pause and resume that wait through handler and runnable. After
 * the last question a dialog reports the number of mistakes and offers a restart, a retry of the
 * wrong ones, or leaving.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.signs

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.navigation.fragment.findNavController

import com.squareup.picasso.Picasso

import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.databinding.FragmentSinceExamenForm2Binding
import curs.auto.examen.com.autocurs.v1.core.BaseFragmentK
import curs.auto.examen.com.autocurs.v1.model.since.RepositoryProvider
import curs.auto.examen.com.autocurs.v1.other.StringUtils
import curs.auto.examen.com.autocurs.v2.model.since.AnswerEx2
import curs.auto.examen.com.autocurs.v2.model.since.ExForm2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Random

/**
 * Each question's state lives in its ExForm2 item. status_id is -1 until answered, then holds the
 * picked image index. correct records whether that pick was right.
 */
class ExamenForm2 : BaseFragmentK() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws through the !! getter.
     */
    private var _binding: FragmentSinceExamenForm2Binding? = null
    private val binding get() = _binding!!

    /**
     * Kept as fields so onStop and onStart can reach the pending delayed step. runnable clears
     * itself when it runs, so a finished step is never posted again.
     */
    var handler: android.os.Handler? = null
    var runnable: Runnable? = null
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * listTests is what is shown and scored. listTestsOrigin is the source that the retry and
     * random selections rebuild it from.
     */
    private var listTests:MutableList<ExForm2> = mutableListOf()
    private var listTestsOrigin:MutableList<ExForm2> = mutableListOf()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentSinceExamenForm2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Started in onCreate, so the fetch runs once per fragment instance rather than on every
        // view recreation.
        request()

    }

    override fun onDestroy() {
        // Disposes pending subscriptions so a late result cannot reach views after the fragment is
        // gone.
        compositeDisposable.clear()
        super.onDestroy()
    }


    private fun request(){
        // subscribeOn moves the fetch onto the io scheduler. observeOn delivers results on the
        // main thread, where the views may be touched. On error a toast shows the connectivity
        // status text.
        compositeDisposable.add(RepositoryProvider.provideRepository().sinceEx2()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({

                    // The same item objects go into both lists, so the flags initList sets through
                    // listTests are also seen through listTestsOrigin.
                    listTestsOrigin.addAll(it)
                    listTests.addAll(it)
                    initList()
                    setPosition(0)


                },{ Toast.makeText(activity, StringUtils.getConnectivityStatusString(activity), Toast.LENGTH_SHORT).show() }))
    }


    /**
     * Shows the question at the given index. For position 2 of 20 items the counter reads "3/20".
     * Earlier animations are cleared first so a blink from the previous question does not carry
     * over.
     */
    private fun setPosition(position: Int){
        clearAnimation()
            if (listTests.size > 0) {
                binding.tvCount.text = "${position + 1}/${listTests.size}"
                binding.tvTitle.text = listTests[position].question.nameRo

                Picasso.get().load("https://images.example/scoala_auto/sinces/image1/${listTests[position].answer[0].name}.png").into(binding.ivResp0)
                Picasso.get().load("https://images.example/scoala_auto/sinces/image1/${listTests[position].answer[1].name}.png").into(binding.ivResp1)
                Picasso.get().load("https://images.example/scoala_auto/sinces/image1/${listTests[position].answer[2].name}.png").into(binding.ivResp2)
                // INVISIBLE rather than GONE keeps the fourth slot's space, so the layout does not
                // shift between three- and four-answer questions.
                binding.ivResp3.visibility = if (listTests[position].answer.size > 3) View.VISIBLE else View.INVISIBLE

                // A three-answer question has no answer[3]. The exception is caught so the missing
                // fourth image just leaves the hidden slot unloaded.
                try {
                    Picasso.get().load("https://images.example/scoala_auto/sinces/image1/${listTests[position].answer[3].name}.png").into(binding.ivResp3)
                } catch (e: IndexOutOfBoundsException){}
                // An unanswered item gets fresh click listeners. An answered one is redrawn in its
                // answered state through enableNext.
                setClick(position, listTests[position].status_id)
            }
    }




    private fun initList() {
        // Reads the language preference, "ro" by default. For "ru" the Russian text is copied into
        // nameRo, so the rest of the code only ever reads nameRo. The copy overwrites the item, so
        // the Romanian text is not kept.
        val lang = StringUtils.getSharePref("tag_lang", "ro", activity)
        listTests.forEach {
            // -1 marks a question that has not been answered yet
            it.status_id = -1
            it.correct = false
            if (lang == "ru") it.question.nameRo = it.question.nameRu
        }

    }


    /**
     * Rebuilds listTests from listTestsOrigin using random indices. The set drops repeated draws,
     * so the loop keeps drawing until it holds 20 distinct values.
     */
    private fun random20(){
        listTests.clear()
        val random = Random()
        val random20:MutableSet<Int> = mutableSetOf()
        while (random20.size < 20){
            random20.add(random.nextInt(listTestsOrigin.size)+1)
        }
        for (intg in random20){
            listTests.add(listTestsOrigin[intg])
        }
    }


    /**
     * Each lambda captures positionCurrent. Listeners are replaced every time a new unanswered
     * question is shown.
     */
    fun setClick(positionCurrent:Int, isSelected:Int){
        if (isSelected == -1) {
            binding.ivResp0.setOnClickListener { selectedImage(positionCurrent,0) }
            binding.ivResp1.setOnClickListener { selectedImage(positionCurrent,1) }
            binding.ivResp2.setOnClickListener { selectedImage(positionCurrent,2) }
            binding.ivResp3.setOnClickListener { selectedImage(positionCurrent,3) }
        } else enableNext(positionCurrent, isSelected)
    }



    /**
     * Redraws a question that was already answered. numberChooseButton is its stored status_id,
     * which is always the picked image. If the pick was right it lands on the correct answer and
     * takes the first branch; otherwise it takes the error branch.
     */
    fun enableNext(position:Int, numberChooseButton:Int){
        resetButton()
        if (listTests[position].answer[numberChooseButton].correct == true){
            viewCorrectResponse(listTests[position].answer)
        } else {
            viewIncorrectResponse(numberChooseButton, listTests[position].answer)
        }

        statusButton(true)

        // On the last index the button shows the finish alert instead of moving on.
        binding.btnNext.setOnClickListener {
            if (position != listTests.size-1) {
                setPosition(position + 1)
            } else {
                alert(getString(R.string.alet_message_test_finish), getString(R.string.alert_close_test))
            }
        }
        binding.btnNext.visibility = View.VISIBLE


    }


    /**
     * Both view helpers return the index that ends up stored in status_id. For a right pick that
     * is the correct answer's index, which equals the pick; for a wrong pick it is the picked
     * index. The answers are then locked and the next question is scheduled.
     */
    fun selectedImage(position:Int, numberChooseButton: Int){


                        if (listTests[position].answer[numberChooseButton].correct){
                            listTests[position].status_id = viewCorrectResponse(listTests[position].answer)
                            listTests[position].correct = true
                        } else {
                            listTests[position].status_id = viewIncorrectResponse(numberChooseButton, listTests[position].answer)
                            listTests[position].correct = false
                        }
                            statusButton(true)
                            nextScreen(position+1)
    }


    /**
     * true locks all four images after an answer. false unlocks them and restores plain borders
     * for the next question.
     */
    private fun statusButton(responseuser:Boolean){
            if (responseuser) {
                binding.ivResp0.isEnabled = false
                binding.ivResp1.isEnabled = false
                binding.ivResp2.isEnabled = false
                binding.ivResp3.isEnabled = false
            } else {
                binding.ivResp0.isEnabled = true
                binding.ivResp1.isEnabled = true
                binding.ivResp2.isEnabled = true
                binding.ivResp3.isEnabled = true

                resetButton()
            }
    }


    private fun resetButton(){
        // activity?.let yields a null background if the fragment is detached, which clears the
        // border instead of failing.
        binding.ivResp0.setBackground(activity?.let {   androidx.core.content.ContextCompat.getDrawable(it, R.drawable.item_border) } );
        binding.ivResp1.setBackground(activity?.let {   androidx.core.content.ContextCompat.getDrawable(it, R.drawable.item_border) } );
        binding.ivResp2.setBackground(activity?.let {   androidx.core.content.ContextCompat.getDrawable(it, R.drawable.item_border) } );
        binding.ivResp3.setBackground(activity?.let {   androidx.core.content.ContextCompat.getDrawable(it, R.drawable.item_border) } );
    }




    /**
     * First every correct answer gets the selected border and blinks, then the picked image gets
     * the error border and fades in. Returns the picked index, or -1 if it is outside 0..3.
     */
    fun viewIncorrectResponse(positionSelected:Int, allAnswer: List<AnswerEx2>):Int{
        var pos = -1
        allAnswer.forEachIndexed { index, answersX ->
            if (answersX.correct) {
                when (index) {
                    0 -> {
                        binding.ivResp0.setBackground(activity?.let {
                            androidx.core.content.ContextCompat.getDrawable(
                                    it,
                                    R.drawable.item_border_selected
                            )
                        });
                        binding.ivResp0.blinkAnimation()
                    }
                    1 -> {
                        binding.ivResp1.setBackground(activity?.let {
                            androidx.core.content.ContextCompat.getDrawable(
                                    it,
                                    R.drawable.item_border_selected
                            )
                        });
                        binding.ivResp1.blinkAnimation()
                    }
                    2 -> {
                        binding.ivResp2.setBackground(activity?.let {
                            androidx.core.content.ContextCompat.getDrawable(
                                    it,
                                    R.drawable.item_border_selected
                            )
                        });
                        binding.ivResp2.blinkAnimation()
                    }
                    3 -> {
                        binding.ivResp3.setBackground(activity?.let {
                            androidx.core.content.ContextCompat.getDrawable(
                                    it,
                                    R.drawable.item_border_selected
                            )
                        });
                        binding.ivResp3.blinkAnimation()
                    }
                }
            }
        }
        when (positionSelected) {
            0 -> {
                binding.ivResp0.setBackground(activity?.let {
                    androidx.core.content.ContextCompat.getDrawable(
                            it,
                            R.drawable.item_border_error
                    )
                });
                binding.ivResp0.fadeInAnimation()
                pos = 0
            }
            1 -> {
                binding.ivResp1.setBackground(activity?.let {
                    androidx.core.content.ContextCompat.getDrawable(
                            it,
                            R.drawable.item_border_error
                    )
                });
                binding.ivResp1.fadeInAnimation()
                pos = 1
            }
            2 -> {
                binding.ivResp2.setBackground(activity?.let {
                    androidx.core.content.ContextCompat.getDrawable(
                            it,
                            R.drawable.item_border_error
                    )
                });
                binding.ivResp2.fadeInAnimation()
                pos = 2
            }
            3 -> {
                binding.ivResp3.setBackground(activity?.let {
                    androidx.core.content.ContextCompat.getDrawable(
                            it,
                            R.drawable.item_border_error
                    )
                });
                binding.ivResp3.fadeInAnimation()
                pos = 3
            }
        }
        return pos
    }



    /**
     * Removing the callback stops the delayed step from firing while the screen is not visible.
     */
    override fun onStop() {
        super.onStop()
        if (handler != null && runnable != null) {
            handler?.removeCallbacks(runnable!!)
        }
    }

    /**
     * If a step was still pending at onStop, it is posted again with a full 3000 ms rather than
     * the time that was left.
     */
    override fun onStart() {
        super.onStart()
        if (handler != null && runnable != null) {
            handler?.postDelayed(runnable!!, 3000)
        }
    }

    /**
     * For 20 questions, answering index 19 gives positionNext 20, so the summary branch runs
     * instead of a timer.
     */
    private fun nextScreen(positionNext:Int){
        if (positionNext < listTests.size) {
            // The no-argument Handler binds to the calling thread's looper, the main thread here,
            // since this is reached from a click.
            handler = android.os.Handler()
            runnable = Runnable {
                runnable = null
                // Unlock and reset borders before drawing, so the next question starts clickable
                // with plain frames.
                statusButton(false)
                setPosition(positionNext)
            }
            handler?.postDelayed(runnable!!, 3000)
        } else {
            // With no mistakes a simple finish alert is shown; otherwise a three-button dialog
            // with the error count.
            val count = errorCount()
            if (count!= 0){
                val popup_count = String.format(getString(R.string.since_popup_eror), count)
                alertPNN(popup_count, getString(R.string.alert_all_billet), getString(R.string.alert_error_billet), getString(R.string.alert_finish_billet))
            } else alert(getString(R.string.alet_message_no_error), getString(R.string.alert_finish_billet))

        }
    }


    
    /**
     * Positive restarts from the first question without resetting status_id, so every question
     * reopens through enableNext showing its stored answer. Neutral keeps only the wrong questions
     * and starts over with them; this branch is reached only when at least one is wrong. Negative
     * leaves the screen.
     */
    private fun alertPNN(message: String, buttonNamePositive:String, buttonNeutrale:String, buttonNegative: String){
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(message)
        builder.setPositiveButton(buttonNamePositive){ dialog, _ ->
            setPosition(0)
            dialog.dismiss()
        }
        builder.setNegativeButton(buttonNegative){ dialog, _ ->
            dialog.dismiss()
            findNavController().navigateUp()
        }
        builder.setNeutralButton(buttonNeutrale){ dialog, _ ->
            clearCorrectBillert()
            setPosition(0)
            dialog.dismiss()
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }




    /**
     * Filters listTests first into listTestsOrigin, then copies that back, so both lists end up
     * holding the same wrong items.
     */
    private fun clearCorrectBillert(){
        listTestsOrigin.clear()
        listTestsOrigin.addAll(listTests.filter { !it.correct })
        listTests.clear()
        listTests.addAll(listTestsOrigin)
    }



    /**
     * Counts items whose correct flag is false. Questions never answered also count, since
     * initList sets correct to false.
     */
    private fun errorCount():Int{
        var count = 0
        for (i in 0 until listTests.size){
            if (!listTests[i].correct) count += 1
        }
        return count
    }


    /**
     * Gives each correct answer the correct border with a fade and the rest plain borders. Returns
     * the last correct index found, or -1 if none lies in 0..3.
     */
    fun viewCorrectResponse(allAnswer: List<AnswerEx2>):Int{
        var pos = -1
        allAnswer.forEachIndexed { index, answersX ->
            if (answersX.correct) {
                when (index) {
                    0 -> {
                        binding.ivResp0.setBackground(activity?.let {
                            androidx.core.content.ContextCompat.getDrawable(
                                    it,
                                    R.drawable.item_border_correct
                            )
                        });
                        binding.ivResp0.fadeInAnimation()
                        pos = 0
                    }
                    1 -> {
                        binding.ivResp1.setBackground(activity?.let {
                            androidx.core.content.ContextCompat.getDrawable(
                                    it,
                                    R.drawable.item_border_correct
                            )
                        });
                        binding.ivResp1.fadeInAnimation()
                        pos = 1
                    }
                    2 -> {
                        binding.ivResp2.setBackground(activity?.let {
                            androidx.core.content.ContextCompat.getDrawable(
                                    it,
                                    R.drawable.item_border_correct
                            )
                        });
                        binding.ivResp2.fadeInAnimation()
                        pos = 2
                    }
                    3 -> {
                        binding.ivResp3.setBackground(activity?.let {
                            androidx.core.content.ContextCompat.getDrawable(
                                    it,
                                    R.drawable.item_border_correct
                            )
                        });
                        binding.ivResp3.fadeInAnimation()
                        pos = 3
                    }
                }
            } else {
                when (index) {
                    0 -> {
                        binding.ivResp0.setBackground(activity?.let {
                            androidx.core.content.ContextCompat.getDrawable(
                                    it,
                                    R.drawable.item_border
                            )
                        });
                    }
                    1 -> {
                        binding.ivResp1.setBackground(activity?.let {
                            androidx.core.content.ContextCompat.getDrawable(
                                    it,
                                    R.drawable.item_border
                            )
                        });
                    }
                    2 -> {
                        binding.ivResp2.setBackground(activity?.let {
                            androidx.core.content.ContextCompat.getDrawable(
                                    it,
                                    R.drawable.item_border
                            )
                        });
                    }
                    3 -> {
                        binding.ivResp3.setBackground(activity?.let {
                            androidx.core.content.ContextCompat.getDrawable(
                                    it,
                                    R.drawable.item_border
                            )
                        });
                    }
                }
            }
        }
        return pos
    }


    /**
     * Both helpers load the animation from the activity each call. startAnimation replaces any
     * animation already running on the view.
     */
    private fun View.blinkAnimation() {
        startAnimation(AnimationUtils.loadAnimation(activity, R.anim.blink))
    }
    private fun View.fadeInAnimation() {
        startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in))
    }
    /**
     * Stops the blink and fade effects left on the answer images.
     */
    private fun clearAnimation(){
        binding.ivResp0.clearAnimation()
        binding.ivResp1.clearAnimation()
        binding.ivResp2.clearAnimation()
        binding.ivResp3.clearAnimation()
    }

    /**
     * A reusable Throwable handler that only prints the stack trace.
     */
    private object PrintRequestError : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
