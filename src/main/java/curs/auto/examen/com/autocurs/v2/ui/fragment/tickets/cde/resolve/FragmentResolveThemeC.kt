/*
 * Runs a quiz over the questions of one numbered ticket. onCreate reads the ticket number and
 * title, builds the answer and indicator adapters, and starts a background read of the previously
 * stored score. lazyLoad fetches the questions with RxJava; setView then shows one question at a
 * time from bilets. The single answer button alternates between grading the current question and
 * moving to the next one. After the last question, callbackDataInCategory counts the correct
 * answers, may save the new score and shows a results dialog whose action navigates back.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.tickets.cde.resolve

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.databinding.FragmentBiletBinding
import curs.auto.examen.com.autocurs.v1.adapter.AdapterNumber
import curs.auto.examen.com.autocurs.v1.adapter.AdapterVariantResponse
import curs.auto.examen.com.autocurs.v1.api.API
import curs.auto.examen.com.autocurs.v1.api.RetrofitProvider
import curs.auto.examen.com.autocurs.v1.controller.AsyncProcesData
import curs.auto.examen.com.autocurs.v1.controller.HorizontalItemDecoration
import curs.auto.examen.com.autocurs.v1.customview.VerticalSpaceItemDecoration
import curs.auto.examen.com.autocurs.v1.customview.ViewDialog
import curs.auto.examen.com.autocurs.v1.fragment.FragmentBase
import curs.auto.examen.com.autocurs.v1.model.allbilet.CountBiletIndicator
import curs.auto.examen.com.autocurs.v1.model.allbilet.Noun
import curs.auto.examen.com.autocurs.v1.model.allbilet.RequestBilet
import curs.auto.examen.com.autocurs.v1.model.allbilet.question.Question
import curs.auto.examen.com.autocurs.v1.other.StringUtils
import curs.auto.examen.com.autocurs.v2.ui.dialog.DialogFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FragmentResolveThemeC : FragmentBase() {

    /**
     * Non-null only between onCreateView and onDestroyView; the network callbacks check it before
     * touching views.
     */
    private var _binding : FragmentBiletBinding? = null
    private val binding get() = _binding!!

    var adapterResponse: AdapterVariantResponse? = null
    var adapterNumber: AdapterNumber? = null
    var lang = "ro"
    var number : String? = "0"
    var titleHeader : String? = ""
    /**
     * Questions of the ticket in display order; position indexes into it and numberBillet, which
     * has one indicator per question.
     */
    var bilets: MutableList<Noun?> = mutableListOf()
    /**
     * Answer rows of the question on screen, rebuilt in place by setView and mutated by selection
     * and grading, each change followed by notifyDataSetChanged.
     */
    var response: MutableList<Question?> = mutableListOf()
    var numberBillet = ArrayList<CountBiletIndicator>()
    var position = 0
    var processData: AsyncProcesData? = null
    /**
     * Score stored earlier for this ticket, filled in asynchronously by LoadBiletStatistic; until
     * it arrives it stays 0, so any result is treated as an improvement.
     */
    var oldResultat = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        val args = arguments
        number = args?.getString("send_number_billet")
        titleHeader = args?.getString("tag_title_send")
        lang = StringUtils.getSharePref("tag_lang", "ro", activity)
        adapterResponse = AdapterVariantResponse(activity, response, ContextCompat.getColor(requireActivity(), R.color.color_text_item_question))
        adapterNumber = AdapterNumber(activity, numberBillet)
        processData = AsyncProcesData()
        // Started here so the old score is normally loaded before the user finishes the ticket and
        // callbackDataInCategory compares against it.
        activity?.let {
            LoadBiletStatistic(it).execute()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBiletBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onClickListener()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        changeRecycler()
        changeRecyclerHorizontal()
    }

    /**
     * Builds one indicator per question, labelled from 1, so a count of 3 yields indicators 1, 2
     * and 3, all in the unselected style.
     */
    fun getAllNumber(number: Int): ArrayList<CountBiletIndicator> {
        val aux: ArrayList<CountBiletIndicator> = ArrayList()
        for (i in 0 until number) {
            val indicator = CountBiletIndicator()
            indicator.countBilet = i + 1
            indicator.baground = R.drawable.round_question_non_select
            indicator.textColor = ContextCompat.getColor(requireActivity(), R.color.text_bilet)
            aux.add(indicator)
        }
        return aux
    }

    override fun ProgressLoad() {

    }

    override fun lazyLoad() {
        // Requests only while nothing is loaded, so repeated calls do not append a second copy of
        // the questions.
        if (bilets.size < 1) {
            requestCategory()
        }
    }

    fun requestCategory() {
        val observable = RetrofitProvider.retrofitAdapter(activity).create(API::class.java)
                .getTheme("teme_speciale", lang, "2", number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe({ posts: RequestBilet ->
            if (_binding == null) return@subscribe
            // The indicators are built from the loaded question count, keeping numberBillet and
            // bilets the same length for the position-based lookups in verifyResponse.
            bilets.addAll(posts.noun)
            numberBillet.addAll(getAllNumber(bilets.size))
            position = 0
            setView(bilets, position)
            adapterNumber?.notifyDataSetChanged()
        }) { err: Throwable ->
            err.printStackTrace()
            if (_binding == null) return@subscribe
            // The no-connection dialog appears only when the network is unavailable; the
            // connectivity toast is shown for every failure.
            if (!isNetworkAvailable()) {
                val dialog = ViewDialog()
                dialog.showDialog(activity, getString(R.string.noInternetConnection))
            }
            Toast.makeText(activity, getConnectivityStatusString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows the question at pos, or a "finish" toast when pos is past the end.
     */
    fun setView(bilets: List<Noun?>, pos: Int) {
            if (pos < bilets.size) {
                // The hint is hidden for each new question and filled with the description of the
                // first correct response; the info menu item toggles it.
                binding.help.visibility = View.GONE
                val nounResponse = bilets[pos]
                binding.title.text = nounResponse!!.question
                binding.help.text = nounResponse.correctResponse[0].description
                response.clear()
                response.addAll(addAll(nounResponse))
                // Images with names of one character or fewer are treated as absent and the photo
                // view is hidden.
                if (nounResponse.image.isNotEmpty() && nounResponse.image.length>1)  {
                    binding.ivPhotoTicket.setVisibility(View.VISIBLE);
                    Log.d("imageUrl",  "https://media.example/teste/examenauto/img/"+nounResponse.image)
                    // The file name has " copy." replaced by "." before loading, while the log
                    // line prints the unmodified name.
                    Picasso.get()
                            .load("https://media.example/teste/examenauto/img/" + nounResponse.image.replace(" copy.", "."))
                            .into(binding.ivPhotoTicket)
                } else {
                    binding.ivPhotoTicket.setVisibility(View.GONE);
                }
                adapterResponse?.notifyDataSetChanged()
                // Registers the selection listener again for the new answer rows.
                onClickItem()
            }
            else {
              Toast.makeText(activity,"finish", Toast.LENGTH_SHORT).show()
            }
    }

    /**
     * Turns a question's answer texts into rows and flags the correct ones;
     * correctResponsePosition holds 1-based numbers, so "2" marks index 1 as correct.
     */
    fun addAll(nounResponse: Noun): List<Question?> {
        val questions: MutableList<Question?> = ArrayList()
        for (i in nounResponse.response.indices) {
            val response = Question()
            response.question = nounResponse.response[i]
            for (j in nounResponse.correctResponsePosition.indices) {
                if (i == nounResponse.correctResponsePosition[j].toInt() - 1) {
                    response.isCorrectResponse = true
                }
            }
            response.isShowResponse = false
            questions.add(response)
        }
        return questions
    }

    /**
     * Counts correctly answered questions and picks the results dialog.
     */
    fun callbackDataInCategory() {
        var responseCorecct = 0
        for (i in bilets.indices) {
            if (bilets[i]!!.isResponseuserCorrect) responseCorecct += 1
        }

        // The score is saved only if at most three answers are wrong and it beats the stored one:
        // with 20 questions, 17 correct and an old score of 15 it is saved; with an old score of
        // 17 the else branch runs.
        if (responseCorecct >= bilets.size - 3 && oldResultat < responseCorecct) {
            if (responseCorecct == bilets.size) {
                // A fully correct ticket is saved and shown as one more than the count, so 20 of
                // 20 becomes 21.
                responseCorecct++
                if (processData != null) processData!!.UpdateCounter(activity, 0, 1, responseCorecct, true, "t$number").execute()
            } else {
                if (processData != null) processData!!.UpdateCounter(activity, 0, 1, responseCorecct, true, "t$number").execute()
            }

            @Suppress("DEPRECATION")
            DialogFragment(requireActivity(), " + $responseCorecct", responseCorecct, bilets.size, lang, 
                object : DialogFragment.IDialogActions {
                    override fun addClick() {
                        try {
                            findNavController().navigateUp()
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                    }
                }).show()

        } else {
            val msg = getString(R.string.dialog_msg_bonus_point, responseCorecct.toString())
            @Suppress("DEPRECATION")
            DialogFragment(requireActivity(), msg, responseCorecct, bilets.size, lang, 
                object : DialogFragment.IDialogActions {
                    override fun addClick() {
                        try {
                            findNavController().navigateUp()
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                    }
                }).show()
        }
    }

    /**
     * The button text selects the branch: any text other than "Next" grades the current question
     * and sets "Next"; "Next" advances.
     */
    private fun verifyResponse() {
        try {
            if (binding.buttonResponse.text.toString() == "Next") {
                position++
                if (position > bilets.size - 1) {
                    callbackDataInCategory()
                } else {
                    setView(bilets,position)
                    binding.buttonResponse.text = requireActivity().getString(R.string.raspunde)
                    binding.buttonResponse.isEnabled = true
                }
                binding.reciclerNumber.scrollToPosition(position);

            } else {
                // counterCorrect counts selected rows, counterCorrect_select counts selected rows
                // that are also correct.
                var counterCorrect = 0
                var counterCorrect_select = 0
                for (i in response.indices) {
                    if (response[i]!!.isSelected) counterCorrect += 1
                    if (response[i]!!.isSelected && response[i]!!.isCorrectResponse) {
                        response[i]!!.color = R.drawable.round_question_success
                        response[i]!!.setColorText(ContextCompat.getColor(requireActivity(), R.color.white))
                        counterCorrect_select += 1
                    } else if (response[i]!!.isSelected && !response[i]!!.isCorrectResponse) {
                        response[i]!!.color = R.drawable.round_question_error
                        response[i]!!.setColorText(ContextCompat.getColor(requireActivity(), R.color.white))
                    } else if (!response[i]!!.isSelected && response[i]!!.isCorrectResponse) {
                        response[i]!!.color = R.drawable.round_question_error_success
                        response[i]!!.setColorText(ContextCompat.getColor(requireActivity(), R.color.color_text_item_question))
                    } else if (!response[i]!!.isSelected && !response[i]!!.isCorrectResponse) {
                        response[i]!!.color = R.drawable.round_question_non_select
                        response[i]!!.setColorText(ContextCompat.getColor(requireActivity(), R.color.color_text_item_question))
                    }
                    response[i]!!.isShowResponse = true
                }
                // Correct only when every selected row is correct and their number equals the
                // number of correct positions: with correct positions 1 and 3, selecting 1 and 3
                // passes, while selecting 1, 2 and 3 gives 3 selections against 2 and fails.
                if (bilets[position]!!.correctResponsePosition.size == counterCorrect && counterCorrect == counterCorrect_select) {
                    bilets[position]!!.isResponseuserCorrect = true
                    // The indicator for this question is recoloured to match the outcome.
                    numberBillet[position].baground = R.drawable.round_question_success
                    numberBillet[position].textColor = ContextCompat.getColor(requireActivity(), R.color.white)
                } else {
                    bilets[position]!!.isResponseuserCorrect = false
                    numberBillet[position].baground = R.drawable.round_question_error
                    numberBillet[position].textColor = ContextCompat.getColor(requireActivity(), R.color.white)
                }
                binding.buttonResponse.text = "Next"
                adapterResponse?.notifyDataSetChanged()
                adapterNumber?.notifyDataSetChanged()
                binding.buttonResponse.isEnabled = true
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Called from onActivityCreated, after onCreateView has created the binding and onCreate has
     * created adapterResponse.
     */
    fun changeRecycler() {
        binding.adsList.layoutManager = LinearLayoutManager(activity)
        binding.adsList.addItemDecoration(VerticalSpaceItemDecoration(15))
        binding.adsList.setHasFixedSize(true)
        binding.adsList.itemAnimator = DefaultItemAnimator()
        binding.adsList.adapter = adapterResponse
    }

    private fun changeRecyclerHorizontal() {
        binding.reciclerNumber.layoutManager = LinearLayoutManager(this.activity, RecyclerView.HORIZONTAL, false)
        binding.reciclerNumber.addItemDecoration(HorizontalItemDecoration(10))
        binding.reciclerNumber.setHasFixedSize(true)
        binding.reciclerNumber.itemAnimator = DefaultItemAnimator()
        binding.reciclerNumber.isNestedScrollingEnabled = false
        binding.reciclerNumber.adapter = adapterNumber
    }

    private fun onClickItem() {
        // Each tap toggles the row's selection; nothing limits how many rows can be selected.
        adapterResponse?.SetOnItemClickListener { position, v ->
            response[position]!!.isSelected = !response[position]!!.isSelected
            adapterResponse?.notifyDataSetChanged()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_info, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_info) {
            if (binding.help.visibility == View.VISIBLE) {
                binding.help.visibility = View.GONE
            } else {
                binding.help.visibility = View.VISIBLE
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    fun onClickListener() {
        binding.buttonResponse.setOnClickListener {
            // Ignores taps until the questions have arrived; the button is then disabled until
            // verifyResponse enables it again.
            if (bilets.isEmpty()) return@setOnClickListener
            binding.buttonResponse.isEnabled = false
            verifyResponse()
        }
    }

    /**
     * Reads the stored score for key "t" plus the ticket number off the main thread and hands it
     * to oldResultat in onPostExecute, which runs on the main thread.
     */
    inner class LoadBiletStatistic(contex: Context) : AsyncTask<Void?, Void?, Void?>() {
        var point = 0
        var context: Context

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: Void?): Void? {
            point = Noun().getPoint(context, "t$number")
            return null
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            oldResultat = point
        }

        init { context = contex }
    }
}
