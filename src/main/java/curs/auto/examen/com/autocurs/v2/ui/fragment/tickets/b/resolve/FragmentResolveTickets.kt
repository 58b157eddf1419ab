/*
 * Runs one exam ticket as a quiz: it fetches the ticket's questions, lets the user pick answers,
 * grades each question, and at the end shows a score dialog that saves progress. onCreate reads
 * the navigation arguments and language, builds both adapters around the shared `response` and
 * `numberBillet` lists, and starts loading the previous score. lazyLoad fetches the questions
 * once, and setView shows one question at a time. The answer button switches between an "answer"
 * mode and a "next" mode by comparing its own label. Because the adapters keep references to these
 * lists, the lists are only ever changed in place and then followed by a notify call.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.tickets.b.resolve

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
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
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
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
import curs.auto.examen.com.autocurs.v1.fragment.FragmentBase
import curs.auto.examen.com.autocurs.v1.model.allbilet.CountBiletIndicator
import curs.auto.examen.com.autocurs.v1.model.allbilet.Noun
import curs.auto.examen.com.autocurs.v1.model.allbilet.question.Question
import curs.auto.examen.com.autocurs.v1.other.StringUtils
import curs.auto.examen.com.autocurs.v2.ui.dialog.DialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FragmentResolveTickets : FragmentBase() {
    private var _binding: FragmentBiletBinding? = null
    /**
     * Throws outside the window from onCreateView to onDestroyView, so asynchronous callbacks
     * check `_binding` before touching views.
     */
    private val binding get() = _binding!!
    val args: FragmentResolveTicketsArgs by navArgs()
    var processData: AsyncProcesData? = null
    var lang = "ro"
    /**
     * The ticket number from the navigation arguments: it is sent in the API request, forms the
     * stored key "b$number", and minus one gives the ticket index passed to UpdateBagroundColor.
     */
    var number: String? = "0"
    var titleHeader: String? = ""
    /**
     * Both labels are replaced from string resources in onCreate; verifyResponse tells the
     * button's mode by comparing its text with `next`.
     */
    var answer = "Answer"
    var next = "Next"
    /**
     * Index of the question on screen; it indexes `bilets` and `numberBillet` together, so the two
     * lists must stay the same length.
     */
    var position = 0
    var res: Resources? = null
    /**
     * Previous best score for this ticket, filled by LoadBiletStatistic; it stays 0 until that
     * task finishes.
     */
    var oldResultat = 0
    var bilets: MutableList<Noun> = ArrayList()
    /**
     * Answer options of the current question, shared with adapterResponse, so setView clears and
     * refills it rather than assigning a new list.
     */
    var response: MutableList<Question> = ArrayList()
    /**
     * One progress indicator per question, shared with adapterNumber and built to match `bilets`
     * one for one.
     */
    var numberBillet: ArrayList<CountBiletIndicator> = ArrayList()
    var adapterResponse: AdapterVariantResponse? = null
    var adapterNumber: AdapterNumber? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        res = requireActivity().resources
        next = resources.getString(R.string.nextBilet)
        answer = resources.getString(R.string.answerBilet)
        number = args.sendNumberBillet
        titleHeader = args.tagTitleSend
        lang = StringUtils.getSharePref("tag_lang", "ro", activity)
        adapterResponse = AdapterVariantResponse(
            activity,
            response,
            ContextCompat.getColor(requireActivity(), R.color.color_text_item_question)
        )
        adapterNumber = AdapterNumber(activity, numberBillet)
        processData = AsyncProcesData()
        // The stored score is read off the main thread, and the result reaches `oldResultat` only
        // after onPostExecute.
        activity?.let { activity ->
            LoadBiletStatistic(activity).execute()

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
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

    /**
     * Runs after the view exists, so `binding` is valid when the adapters are attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        changeRecycler()
        changeRecyclerHorizontal()
    }

    /**
     * Builds numbered, unselected indicators; for example, size 3 gives entries numbered 1, 2, 3,
     * all with the non-selected background and text colour.
     */
    fun getAllNumber(size: Int): ArrayList<CountBiletIndicator> {
        val list = ArrayList<CountBiletIndicator>()
        for (i in 0 until size) {
            val countBiletIndicator = CountBiletIndicator()
            countBiletIndicator.countBilet = i + 1
            countBiletIndicator.baground = R.drawable.round_question_non_select
            countBiletIndicator.textColor =
                ContextCompat.getColor(requireActivity(), R.color.text_bilet)
            list.add(countBiletIndicator)
        }
        return list
    }

    /**
     * Fetches only while no questions are loaded, because the success callback appends and a
     * second fetch would duplicate every question and indicator.
     */
    override fun lazyLoad() {
        if (bilets.size < 1) {
            requestCategory()
        }
    }

    fun requestCategory() {

        val api = RetrofitProvider.retrofitAdapter(activity).create(API::class.java)
        val call = api.getBillet(lang, number).subscribeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // On success both lists grow from empty by the same count, which keeps indicator i matched
        // to question i. On failure a dialog appears only when the network is down, and a toast
        // with the connectivity status is shown in every case.
        call.subscribe(
            { posts ->
                if (_binding == null) return@subscribe
                bilets.addAll(posts.noun)
                numberBillet.addAll(getAllNumber(bilets.size))
                position = 0
                setView(bilets, 0)
                adapterNumber?.notifyDataSetChanged()

            },
            { e ->
                if (_binding == null) return@subscribe
                if (!isNetworkAvailable()) {
                    alert?.showDialog(activity, getString(R.string.not_connection))

                }
                Toast.makeText(activity, getConnectivityStatusString(), Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * A position past the end does nothing. The help text is hidden again for each new question
     * and filled from the first entry of `correctResponse`, so that list must not be empty.
     */
    fun setView(listSubject: List<Noun>, position: Int) {
        if (position < listSubject.size) {
            binding.help.visibility = View.GONE
            val nounResponse = listSubject[position]
            binding.title.setText(nounResponse.question)
            binding.help.setText(nounResponse.correctResponse[0].description)
            response.clear()
            response.addAll(addAll(nounResponse))
            // An image name longer than one character is loaded with Picasso after " copy." is
            // replaced by "."; otherwise the image view is hidden so a previous question's picture
            // does not remain.
            if (nounResponse.image.length > 1) {
                binding.ivPhotoTicket.visibility = View.VISIBLE
                Log.d("imageUrl", "https://tickets.example/teste/examenauto/img/${nounResponse.image}")
                Picasso.get().load("https://tickets.example/teste/examenauto/img/${(nounResponse.image).replace(" copy.", ".")}").into(binding.ivPhotoTicket)
            }else{
                binding.ivPhotoTicket.visibility = View.GONE
            }
            adapterResponse?.notifyDataSetChanged()
            // The click listener is set again for each question; it toggles selection through the
            // shared `response` list.
            onClickItem()
        }
    }

    /**
     * Turns each option string into an unselected, hidden Question and flags the ones that are
     * correct. For example, 4 options with correct positions "2" and "4" flag indices 1 and 3. A
     * position that is not numeric makes toInt throw.
     */
    fun addAll(nounResponse: Noun): List<Question> {
        val response = ArrayList<Question>()
        for (i in 0 until nounResponse.response.size) {
            val question = Question()
            question.question = nounResponse.response[i]
            // correct positions are 1-based
            for (j in 0 until nounResponse.correctResponsePosition.size) {
                if (i == nounResponse.correctResponsePosition[j].toInt() - 1) {
                    question.setCorrectResponse(true)
                }
            }
            question.setShowResponse(false)
            response.add(question)
        }
        return response
    }

    /**
     * Counts the questions answered correctly and shows one of two result dialogs. For example,
     * with 20 questions and 17 correct, 17 >= 17 holds; if the saved result is 15, the first
     * dialog is shown. With 16 correct, or no gain over the saved result, the second dialog is
     * shown.
     */
    fun callbackDataInCategory() {
        var point = 0
        for (i in bilets.indices) {
            if (bilets[i].isResponseuserCorrect)
                point++
        }
        // at most three wrong answers and better than the saved result
        if (point >= bilets.size - 3 && oldResultat < point) {
            if (point == bilets.size) {
                point++
                if (oldResultat < 9) {
                    // The counter update runs only while the saved result is below 9.
                    processData?.UpdateCounter(activity, 1, 0, 10, true, "b$number")?.execute()
                }
            } else {
                if (oldResultat < 9) {
                    processData?.UpdateCounter(activity, 1, 0, 10, true, "b$number")?.execute()

                }
            }
            DialogFragment(
                requireActivity(),
                " +10",
                point,
                bilets.size,
                lang,
                object : DialogFragment.IDialogActions {
                    // On confirmation the ticket at index number-1 is stored with value 1; a
                    // number that is not numeric gives index -1. The fragment then goes back.
                    override fun addClick() {
                        try {
                            val ticketNumber = number?.toIntOrNull() ?: 0
                            processData?.UpdateBagroundColor(activity,ticketNumber-1,1, "bilet")?.execute()
                            findNavController().navigateUp()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }

                }).show()
        } else {
            // Shown when the threshold is missed or the score does not beat the saved result; the
            // ticket is stored with value 2 instead of 1.
            DialogFragment(
                requireActivity(),
                getString(R.string.bonus_point) + point,
                point,
                bilets.size,
                lang,
                object : DialogFragment.IDialogActions {
                    override fun addClick() {
                        try {
                            val ticketNumber = number?.toIntOrNull() ?: 0
                            processData?.UpdateBagroundColor(activity,ticketNumber-1,2, "bilet")?.execute()
                            findNavController().navigateUp()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }

                }).show()
        }
    }

    /**
     * In "next" mode it moves to the following question, or shows the final dialog after the last
     * one. In "answer" mode it grades the current question and switches the label to `next`. On
     * the final-dialog path the button is not enabled again, so that dialog cannot be opened twice
     * from here.
     */
    private fun verifyResponse() {
        try {
            if (binding.buttonResponse.text.toString() == next) {
                position++
                if (position > bilets.size - 1)
                    callbackDataInCategory()
                else {
                    setView(bilets, position)
                    binding.buttonResponse.setText(answer)
                    binding.buttonResponse.setEnabled(true)
                }
                binding.reciclerNumber.scrollToPosition(position)
            } else {

                // `answerUser` counts the selected options and `correctResponseItemUser` counts
                // the selected options that are correct. Each option gets one of four looks from
                // its selected/correct pair, and every option is then marked as revealed.
                var answerUser = 0
                var correctResponseItemUser = 0
                for (i in response.indices) {
                    if (response[i].isSelected)
                        ++answerUser

                    if (response[i].isSelected && response[i].isCorrectResponse) {
                        ++correctResponseItemUser
                        response[i].color = R.drawable.round_question_success
                        response[i].colorText =
                            ContextCompat.getColor(requireActivity(), R.color.white)
                    } else if (response[i].isSelected && !response[i].isCorrectResponse) {
                        response[i].color = R.drawable.round_question_error
                        response[i].colorText =
                            ContextCompat.getColor(requireActivity(), R.color.white)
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
                    response[i].setShowResponse(true)
                }
                // Correct only if the number of selections equals the number of correct positions
                // and every selection is correct. For example, with correct {2,4}: picking 2 and 4
                // gives 2 = 2 = 2 and counts as correct. Picking 2, 3 and 4 gives 3 selections
                // against 2 correct positions and counts as wrong.
                if (bilets[position].correctResponsePosition.size == answerUser && answerUser == correctResponseItemUser) {
                    bilets[position].setResponseuserCorrect(true)
                    numberBillet[position].baground = R.drawable.round_question_success
                    numberBillet[position].textColor =
                        ContextCompat.getColor(requireActivity(), R.color.white)
                } else {
                    bilets[position].setResponseuserCorrect(false)
                    numberBillet[position].baground = R.drawable.round_question_error
                    numberBillet[position].textColor =
                        ContextCompat.getColor(requireActivity(), R.color.white)
                }
                binding.buttonResponse.setText(next)
                adapterResponse?.notifyDataSetChanged()
                adapterNumber?.notifyDataSetChanged()
                binding.buttonResponse.setEnabled(true)
            }

        } catch (throwable: Throwable) {
            throwable.printStackTrace()

        }
    }


    /**
     * Vertical list of the answer options with 15 spacing between items, backed by
     * adapterResponse.
     */
    fun changeRecycler() {
        binding.adsList.layoutManager = LinearLayoutManager(activity)
        binding.adsList.addItemDecoration(VerticalSpaceItemDecoration(15))
        binding.adsList.setHasFixedSize(true)
        binding.adsList.itemAnimator = DefaultItemAnimator()
        binding.adsList.adapter = adapterResponse
    }

    /**
     * Horizontal strip of question indicators with nested scrolling turned off; verifyResponse
     * scrolls it to the current position.
     */
    private fun changeRecyclerHorizontal() {
        binding.reciclerNumber.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.reciclerNumber.addItemDecoration(HorizontalItemDecoration(10))
        binding.reciclerNumber.setHasFixedSize(true)
        binding.reciclerNumber.itemAnimator = DefaultItemAnimator()
        binding.reciclerNumber.isNestedScrollingEnabled = false
        binding.reciclerNumber.adapter = adapterNumber
    }

    fun onClickItem() {
        // Tapping an option flips its selection; the colours change only after verifyResponse
        // grades the question.
        adapterResponse?.SetOnItemClickListener { position, data ->
            response[position].setSelected(!response[position].isSelected)
            adapterResponse?.notifyDataSetChanged()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_info, menu)
    }

    /**
     * The info action shows or hides the help text, which holds the description of the first
     * correct answer.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_info) {
            if (binding.help.visibility == View.VISIBLE)
                binding.help.visibility = View.GONE
            else
                binding.help.visibility = View.VISIBLE
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Taps are ignored until questions are loaded. The button is disabled before grading, and
     * verifyResponse enables it again on its normal paths.
     */
    fun onClickListener() {
        binding.buttonResponse.setOnClickListener(View.OnClickListener { view ->
            if (bilets.isEmpty()) return@OnClickListener
            binding.buttonResponse.isEnabled = false
            verifyResponse()

        })
    }

    /**
     * No loading indicator is shown by this fragment.
     */
    override fun ProgressLoad() {}

    /**
     * Inner class so it can read `number` and write `oldResultat`; the score is read in
     * doInBackground and assigned on the main thread in onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    inner class LoadBiletStatistic(var context: Context) :
        AsyncTask<Void, Void, Void>() {
        var point = 0
        override fun doInBackground(vararg p0: Void?): Void? {
            point = Noun().getPoint(context, "b$number")
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            oldResultat = point
        }
    }

    companion object {
        private const val DIALOG_FRAGMENT = 123
    }
}

// Supplies the fragment's arguments bundle to navArgs, failing if none were set.
class FragmentResolveTicketsArgumentProducer(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
