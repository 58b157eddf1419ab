/*
 * Runs a timed multiple-choice exam. LoadExamen draws 20 distinct question numbers from 1 to 564,
 * reads those questions through Noun.getExamen and shows the first. If that read gives nothing,
 * requestExamen fetches questions from the API, InsertExamen tasks store each one, and LoadExamen
 * runs again. setView fills the response list behind adapterResponse, and the answer button
 * alternates between grading the current question in verifyResponse and moving position to the
 * next one. A 30-minute ExamTimer starts once questions load. All view work goes through _binding,
 * which exists only between onCreateView and onDestroyView, so async callbacks check it first.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.squareup.picasso.Picasso

import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.databinding.FragmentExamenBinding
import curs.auto.examen.com.autocurs.v1.adapter.AdapterNumber
import curs.auto.examen.com.autocurs.v1.adapter.AdapterVariantResponse
import curs.auto.examen.com.autocurs.v1.api.API
import curs.auto.examen.com.autocurs.v1.api.RetrofitProvider
import curs.auto.examen.com.autocurs.v1.controller.AsyncProcesData
import curs.auto.examen.com.autocurs.v1.controller.HorizontalItemDecoration
import curs.auto.examen.com.autocurs.v1.customview.VerticalSpaceItemDecoration
import curs.auto.examen.com.autocurs.v1.fragment.FragmentBase
import curs.auto.examen.com.autocurs.v1.model.allbilet.CountBiletIndicator
import curs.auto.examen.com.autocurs.v1.model.allbilet.Noun
import curs.auto.examen.com.autocurs.v1.model.allbilet.question.Question
import curs.auto.examen.com.autocurs.v1.other.StringUtils
import curs.auto.examen.com.autocurs.v2.ui.dialog.DialogFragmentExamen

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Arrays
import java.util.Random

class FragmentExamen : FragmentBase() {

    /**
     * Holds the view binding from onCreateView until onDestroyView and is null otherwise; async
     * callbacks test it before touching views.
     */
    internal var _binding: FragmentExamenBinding? = null

    /**
     * Throws if read while _binding is null, so use it only while the view exists.
     */
    private val binding get() = _binding!!

    var adapterResponse: AdapterVariantResponse? = null
    var adapterNumber: AdapterNumber? = null
    /**
     * Number of questions answered wrongly; once it exceeds 3, the next tap of the button ends the
     * exam.
     */
    var errorExamen = 0
    /**
     * Index into bilets and numberBillet of the question on screen.
     */
    var position: Int = 0
    private var timerDown: CountDownTimer? = null
    private var disposable: Disposable? = null
    var lang: String = "ro"
    var number: String = "0"
    /**
     * Button labels, replaced in onCreate by string resources; verifyResponse decides its phase by
     * comparing the button text with next.
     */
    var answer = "Answer"
    var next = "Next"

    /**
     * Questions of the current exam, cleared and refilled by LoadExamen and by the network success
     * handler.
     */
    var bilets: MutableList<Noun> = ArrayList()
    /**
     * Options of the current question; this is the list passed to AdapterVariantResponse, and
     * setView refills it in place rather than assigning a new list.
     */
    var response: MutableList<Question> = ArrayList()
    /**
     * One indicator per question for the horizontal strip, indexed like bilets.
     */
    var numberBillet: ArrayList<CountBiletIndicator> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFont()
        onClickListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        next = resources.getString(R.string.nextBilet)
        answer = resources.getString(R.string.answerBilet)
        // Language code from the shared preference "tag_lang", defaulting to "ro"; it is sent to
        // the API and to the local insert and read calls.
        lang = StringUtils.getSharePref("tag_lang", "ro", activity)

        // Both adapters are built over lists held in fields, so later changes are shown by calling
        // notifyDataSetChanged on them.
        adapterResponse = AdapterVariantResponse(
            activity, response,
            ContextCompat.getColor(
                requireActivity(),
                R.color.color_text_item_question
            )
        )
        adapterNumber = AdapterNumber(
            activity,
            numberBillet
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentExamenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer and subscription are stopped before the binding is dropped, so their callbacks
        // stop driving this view.
        timerDown?.cancel()
        timerDown = null
        disposable?.dispose()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Recyclers are set up once the view exists, using the adapters made in onCreate.
        changeRecycler()
        changeRecyclerHorizontal()
    }

    fun visibilityCircularLader() {
        binding.progressBar.setVisibility(View.VISIBLE)
    }

    fun hideCircularLader() {
        // Checked because the network error handler can run after onDestroyView.
        if (_binding != null)
            binding.progressBar.setVisibility(View.GONE)
    }

    fun setFont() {
        val typeface =
            Typeface.createFromAsset(requireActivity().getAssets(), "jersey.ttf")
        binding.tvTitleAction.setTypeface(typeface)
    }

    /**
     * Builds indicators numbered from 1; for number = 20 it yields 1 to 20, all with the
     * unselected background and the text_bilet colour.
     */
    fun getAllNumber(number: Int): ArrayList<CountBiletIndicator> {
        val countBiletIndicators = ArrayList<CountBiletIndicator>()
        for (i in 0 until number) {
            val indicator = CountBiletIndicator()
            indicator.countBilet = i + 1
            indicator.baground = R.drawable.round_question_non_select
            indicator.textColor = ContextCompat.getColor(
                requireActivity(),
                R.color.text_bilet
            )
            countBiletIndicators.add(indicator)
        }
        return countBiletIndicators
    }

    override fun lazyLoad() {

    }

    override fun ProgressLoad() {
        // LoadExamen falls back to the network when the local read returns nothing.
        LoadExamen().execute()
    }

    fun setView(bilets: List<Noun>, position: Int) {
        // Shows the question's text, the hidden help text taken from the first correct response's
        // description, the rebuilt options and the image, then registers the option click listener
        // again.
        if (position <= bilets.size) {
            binding.help.setVisibility(View.GONE)
            val noun = bilets[position]
            binding.title.setText(noun.question)
            binding.help.setText(noun.correctResponse[0].description)
            response.clear()
            response.addAll(addAll(noun))

            // An image name longer than one character means the question has a picture; a shorter
            // name hides the image view.
            if (noun.image.length > 1) {
                binding.ivPhoto.setVisibility(View.VISIBLE)
                val imageUrl: String =
                    "https://quizhost.example/teste/examenauto/img/" + noun.image
                Log.d("imageUrl", imageUrl)
                // The loaded name has " copy." replaced by ".", so "sign copy.png" loads as
                // "sign.png"; the logged URL above shows the unchanged name.
                Picasso.get()
                    .load(
                        "https://quizhost.example/teste/examenauto/img/" + noun.image.replace(
                            " copy.", "."
                        )
                    )
                    .into(binding.ivPhoto)
            } else {
                binding.ivPhoto.setVisibility(View.GONE)
            }
            adapterResponse?.notifyDataSetChanged()
            onClickItem()
        }
    }

    fun addAll(nounResponse: Noun): List<Question> {
        val questionResponses: MutableList<Question> = ArrayList()
        for (i in nounResponse.response.indices) {
            val questionResponse = Question()
            questionResponse.question = nounResponse.response.get(i)
            // correctResponsePosition holds 1-based positions, so option index i is correct when
            // it equals a position minus one; with positions [2, 3], options 1 and 2 are marked.
            for (index in nounResponse.correctResponsePosition.indices) if (i == nounResponse.correctResponsePosition[index] - 1) questionResponse.isCorrectResponse =
                true
            // Options start with results hidden; the answer phase in verifyResponse sets
            // isShowResponse.
            questionResponse.isShowResponse = false
            questionResponses.add(questionResponse)
        }
        return questionResponses
    }

    fun changeRecycler() {
        binding.adsList.setLayoutManager(LinearLayoutManager(activity))
        binding.adsList.addItemDecoration(VerticalSpaceItemDecoration(15))
        binding.adsList.setHasFixedSize(true)
        binding.adsList.setItemAnimator(DefaultItemAnimator())
        binding.adsList.setAdapter(adapterResponse)
    }

    fun changeRecyclerHorizontal() {
        binding.reciclerNumber.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(HorizontalItemDecoration(10))
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            setNestedScrollingEnabled(false)
            adapter = adapterNumber
        }
    }

    fun onClickItem() {
        // Each tap on an option toggles its selection; setView registers this listener again after
        // every question change.
        adapterResponse?.SetOnItemClickListener(AdapterVariantResponse.RecyclerItemClick { position, view ->
            response[position].isSelected = !response[position].isSelected
            adapterResponse?.notifyDataSetChanged()
        })
    }

    private fun verifyResponse() {
        // The button text doubles as state: if it reads next, the current question is already
        // graded.
        if (binding.buttonResponse.text.toString() == next) {
            // After this increment, position equals the number of questions answered, which the
            // dialog below uses.
            position++
            if (errorExamen > 3) {
                val iDialogActions: DialogFragmentExamen.IDialogActions = object : DialogFragmentExamen.IDialogActions {
                    override fun addClick() {
                        // Confirming the dialog leaves this screen.
                        findNavController().navigateUp()
                    }
                }

                val dialogus: DialogFragmentExamen = DialogFragmentExamen(
                    requireActivity(),
                    getString(R.string.invalit_tiket),
                    position - errorExamen,
                    bilets.size,
                    lang,
                    iDialogActions
                )
                dialogus.show()
            } else {
                if (position <= bilets.size - 1) {
                    setView(bilets, position)
                    binding.buttonResponse.text = answer
                } else {
                    // Past the last question the timer is cancelled and its onFinish is called
                    // directly, so the end-of-exam step of ExamTimer runs now instead of when the
                    // 30 minutes run out.
                    timerDown?.cancel()
                    timerDown?.onFinish()
                }
            }
            // Keeps the indicator of the new question in view.
            binding.reciclerNumber.scrollToPosition(position)
        } else {
            // Answer phase: each option gets a drawable and a text colour for one of four cases
            // (chosen and correct, chosen and wrong, correct but missed, neither chosen nor
            // correct) and is switched to show its result.
            var countResponseUser = 0
            var countResponseCorrect = 0
            for (i in response.indices) {
                if (response[i].isSelected) countResponseUser++
                if (response[i].isSelected && response[i].isCorrectResponse) {
                    response[i].color = R.drawable.round_question_success
                    response[i].colorText = ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                    countResponseCorrect++
                } else if (response[i].isSelected && !response[i].isCorrectResponse) {
                    response[i].color = R.drawable.round_question_error
                    response[i].colorText = ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                } else if (!response[i].isSelected && response[i].isCorrectResponse) {
                    response[i].color = R.drawable.round_question_error_success
                    response[i].colorText = ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_text_item_question
                    )
                } else if (!response[i].isSelected && !response[i].isCorrectResponse) {
                    response[i].color = R.drawable.round_question_non_select
                    response[i].colorText = ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_text_item_question
                    )
                }
                response[i].isShowResponse = true
            }
            // A question counts as right only when the user chose as many options as there are
            // correct positions and every choice is correct; with correct positions [1, 3],
            // choosing options 1 and 3 gives 2, 2 and 2 and passes, while choosing only option 1
            // gives 1 against 2 and fails.
            if (!(bilets[position].correctResponsePosition.size == countResponseUser && countResponseUser == countResponseCorrect)) {
                bilets[position].isResponseuserCorrect = false
                numberBillet[position].baground = R.drawable.round_question_error
                numberBillet[position].textColor = ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
                errorExamen++
            } else {
                bilets[position].isResponseuserCorrect = true
                numberBillet[position].baground = R.drawable.round_question_success
                numberBillet[position].textColor = ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            }
            // The next tap advances to another question instead of grading this one again.
            binding.buttonResponse.text = next
            adapterResponse?.notifyDataSetChanged()
            adapterNumber?.notifyDataSetChanged()
        }
    }

    fun requestExamen() {
        // The request runs on the IO scheduler, and its callbacks arrive on the main thread.
        val observable = RetrofitProvider.retrofitAdapter(activity)
            .create(API::class.java)
            .getBilletExamen(lang)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        disposable = observable.subscribe(
            { posts ->
                bilets.clear()
                bilets.addAll(posts.noun)
                insertData(bilets)
            },
            { err: Throwable ->
                err.printStackTrace()
                // Messages appear only while the view exists, the fragment is attached and there
                // is no network; the progress bar is hidden after any error.
                if (_binding != null){
                    if (isAdded) {
                        if (!isNetworkAvailable()) {
                            alert?.showDialog(requireActivity(), "no internet connection")
                            Toast.makeText(
                                requireActivity(),
                                getConnectivityStatusString(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
                hideCircularLader()
            }
        )
    }

    fun insertData(bilets: List<Noun>) {
        val context = activity
        AsyncProcesData()
        // One InsertExamen task per question stores it under its list index and the current
        // language.
        for (index in bilets.indices) {
            context?.let { InsertExamen(context, bilets[index], index, lang).execute() }
        }
        // AsyncTask.execute runs tasks one after another on a shared serial executor, so this
        // LoadExamen reads only after the inserts queued above have run; an empty fetch reloads
        // nothing, which ends the cycle.
        if (bilets.isNotEmpty()) {
            LoadExamen().execute()
        }
    }

    // Picks `count` distinct random question numbers in 1..max.
    private fun getExamenNumber(max: Int, count: Int): Array<Int> {
        // Rejects a request for more distinct numbers than the range holds; the loop below could
        // never finish otherwise.
        if ((max) < count) {
            throw IllegalArgumentException("numarul maxim nu trebuie sa fie mai mare")
        }
        val counterRandom = Random()
        // The set drops repeats, so drawing continues until it holds count distinct values;
        // LinkedHashSet keeps them in the order drawn.
        val set: MutableSet<Int> = LinkedHashSet()
        while (set.size < count) {
            // nextInt(max) returns 0 to max - 1, so adding 1 gives 1 to max.
            val idx: Int = counterRandom.nextInt(max) + 1
            set.add(idx)
            Log.d(
                "getnerate_random", """
     $idx
     
     """.trimIndent()
            )
        }
        return set.toTypedArray()
    }


    /**
     * Serializes one question to JSON with Gson in the background and passes it to Noun.insertNoun
     * with its index and language.
     */
    inner class InsertExamen(
        var context: Context,
        question: Noun,
        position: Int,
        lang: String
    ) :
        AsyncTask<Void?, Void?, Void?>() {
        lateinit var question: Noun
        var position: Int = 0
        var lang: String = ""

        init {
            this.question = question
            this.position = position
            this.lang = lang
        }

        override fun onPreExecute() {
            super.onPreExecute()
            System.out.println("insert started")
        }

        override fun doInBackground(vararg params: Void?): Void? {
            val gson = Gson()
            var jsonInString = ""
            try {
                jsonInString = gson.toJson(question)
            } catch (e: JsonParseException) {
            }
            Noun().insertNoun(context, jsonInString, position, lang)
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            System.out.println("insert finish $position")
        }
    }

    fun timerExam() {
        // 1800000 ms is 30 minutes; the timer is kept so that onDestroyView and the last-question
        // step can cancel it.
        timerDown = ExamTimer(1800000L, this).start()
    }

    fun onClickListener() {
        binding.buttonResponse.setOnClickListener {
            if (bilets.isNotEmpty()) verifyResponse()
        }
    }

    /**
     * Loads a fresh exam: on the main thread it clears bilets and shows the progress bar, in the
     * background it draws and reads the questions, then back on the main thread it either starts
     * the exam or falls back to requestExamen.
     */
    inner class LoadExamen : AsyncTask<Void?, Void?, Void?>() {
        var re: Noun? = null
        var list: MutableList<Noun>? = ArrayList()
        override fun onPreExecute() {
            super.onPreExecute()
            bilets.clear()
            re = Noun()
            list?.clear()
            visibilityCircularLader()
        }

        override fun doInBackground(vararg params: Void?): Void? {
            val nuber = getExamenNumber(564, 20)
            Log.d("getnerate", Arrays.toString(nuber))
            // The numbers reach getExamen as one string in the form Arrays.toString produces, such
            // as "[12, 7, 301]".
            list = re?.getExamen(activity, lang, Arrays.toString(nuber))
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            // The view may already be gone when the background read ends.
            if (_binding == null) return
            if (list != null && list!!.isNotEmpty()) {
                bilets.addAll(list!!)
                numberBillet.addAll(getAllNumber(bilets.size))
                position = 0
                setView(bilets, 0)
                adapterNumber?.notifyDataSetChanged()
                // The timer starts only once the first question is on screen.
                timerExam()
                hideCircularLader()
            } else {
                // A null or empty read sends the request to the network; insertData then stores
                // the result and runs LoadExamen again.
                requestExamen()
            }
        }
    }


}
