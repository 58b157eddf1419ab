/*
 * Runs one ticket of exam questions. It fetches the ticket's questions from the API, shows them
 * one at a time with tappable answer options, and keeps a numbered strip of indicators in step
 * with them. The bilets, response and numberBillet lists and the position index are shared by
 * every step. onCreate builds the adapters and starts loading the stored score, and
 * onActivityCreated attaches the lists and requests the questions. After that, the one button
 * switches between checking the chosen options and moving on. Once the last question is passed,
 * the correct answers are counted, a result dialog opens and stored counters and colours are
 * updated.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.tickets.cde.resolve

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
import curs.auto.examen.com.autocurs.v1.model.allbilet.CountBiletIndicator
import curs.auto.examen.com.autocurs.v1.model.allbilet.Noun
import curs.auto.examen.com.autocurs.v1.model.allbilet.RequestBilet
import curs.auto.examen.com.autocurs.v1.model.allbilet.question.Question
import curs.auto.examen.com.autocurs.v1.other.StringUtils
import curs.auto.examen.com.autocurs.v2.ui.dialog.DialogFragment
import curs.auto.examen.com.autocurs.v2.ui.fragment.BaseFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FragmentResolveBiletC : BaseFragment() {

    private var _binding: FragmentBiletBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so the asynchronous callbacks
     * test _binding instead of using this.
     */
    private val binding get() = _binding!!
    private var adapterResponse: AdapterVariantResponse? = null
    private var adapterNumber: AdapterNumber? = null
    /**
     * Index of the question on screen, used for both bilets and numberBillet. It is reset to 0 on
     * load and advanced in verifyResponse.
     */
    private var position: Int = 0
    /**
     * Comes from the fragment arguments. It forms the storage key "b$number" and is parsed to an
     * Int for the background colour index.
     */
    private var number: String? = "0"
    private var titleHeader: String? = "";
    private var res: Resources? = null;
    /**
     * Holds one indicator per question, at the same index as bilets.
     */
    var numberBillet: ArrayList<CountBiletIndicator> = ArrayList()
    private var processData: AsyncProcesData? = null
    private var lang: String = "ro";
    /**
     * Both labels are replaced by string resources in onCreate; verifyResponse picks its mode by
     * comparing the button text to next.
     */
    private var next: String = "Next";
    private var answer: String = "Answer"
    /**
     * Set by LoadBiletStatistic when it finishes, and stays 0 until then.
     */
    private var oldResultat: Int = 0;
    private val bilets: MutableList<Noun> = ArrayList()
    /**
     * Holds the option rows of the current question. It is cleared and refilled, never replaced,
     * so it stays the same list object handed to adapterResponse in onCreate.
     */
    private val response: MutableList<Question> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        next = resources.getString(R.string.nextBilet);
        answer = resources.getString(R.string.answerBilet);
        number = arguments?.getString("send_number_billet")
        titleHeader = arguments?.getString("tag_title_send")
        lang = StringUtils.getSharePref("tag_lang", "ro", activity)
        res = requireActivity().resources;
        // Adapters are created before any view exists; changeRecycler and changeRecyclerHorizontal
        // attach them once the binding is inflated.
        adapterResponse = AdapterVariantResponse(activity,
                response,
                ContextCompat.getColor(requireActivity(), R.color.color_text_item_question))
        adapterNumber = AdapterNumber(activity, numberBillet)
        processData = AsyncProcesData()
        activity?.let {
            // Skipped when the fragment has no activity; oldResultat then stays 0.
            LoadBiletStatistic(it).execute()
        };
    }

    // Loads the previously stored score of this ticket
    inner class LoadBiletStatistic(var context: Context) : AsyncTask<Void?, Void?, Void?>() {
        var point = 0

        override fun doInBackground(vararg params: Void?): Void? {
            // For number "5" the key is "b5", the same key later passed to UpdateCounter.
            point = Noun().getPoint(context, "b$number")
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            oldResultat = point
        }

    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View
    {
        _binding = FragmentBiletBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onClickListener()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        changeRecycler();
        changeRecyclerHorizontal();
        // Fields outlive the view, so a recreated view reuses the loaded questions instead of
        // fetching and appending them a second time.
        if (bilets.size < 1) {
            requestCategory()
        }
    }

    /**
     * Makes indicators numbered from 1, all with the unselected look; for example, 3 gives
     * indicators 1, 2 and 3, and 0 gives an empty list.
     */
    fun getAllNumber(number: Int) : ArrayList<CountBiletIndicator>{
        val count = ArrayList<CountBiletIndicator>()
        for (i in 0 until number) {
            val countBiletIndicator = CountBiletIndicator();
            countBiletIndicator.setCountBilet(i + 1);
            countBiletIndicator.setBaground(R.drawable.round_question_non_select);
            countBiletIndicator.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_bilet));
            count.add(countBiletIndicator);
        }
        return count;
    }

    fun requestCategory() {
        // Runs on the io scheduler and delivers on the main thread. Both callbacks do nothing to
        // the UI once the view is destroyed, because _binding is then null.
        RetrofitProvider.retrofitAdapter(activity).create(API::class.java)
                .getBilletC(lang, number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { posts: RequestBilet? ->
                            if (_binding != null) {
                                // Questions and indicators are appended to the existing lists, and
                                // then the first question is shown.
                                bilets.addAll(posts!!.noun);
                                numberBillet.addAll(getAllNumber(bilets.size));
                                position = 0
                                setView(bilets, position)
                                adapterNumber?.notifyDataSetChanged()
                            }
                        }
                ) { err: Throwable? ->
                    err!!.printStackTrace()
                    if (_binding != null) {
                        Toast.makeText(requireActivity(), "Error", Toast.LENGTH_SHORT).show()
                    }
                }
    }

    /**
     * A pos at or past the end shows a toast and changes nothing. Otherwise the help is hidden
     * again and its text is taken from the description of the first correct response.
     */
    private fun setView(bilets: List<Noun>, pos: Int) {
        if (_binding != null) {
            if (pos < bilets.size) {
                binding.help.visibility = View.GONE;
                val noun = bilets[pos];
                binding.title.text = noun.question;
                binding.help.text = noun.getCorrectResponse()[0].getDescription();
                response.clear()
                response.addAll(addAll(noun));
                // An image is shown only when its name is longer than one character. " copy." is
                // replaced with "." before loading, so "a copy.jpg" loads "a.jpg", while the log
                // shows the name unchanged.
                if (noun.getImage().length > 1) {
                    binding.ivPhotoTicket.visibility = View.VISIBLE;
                    Log.d("imageUrl", "https://quiz-assets.example/teste/examenauto/img/" + noun.image)
                    Picasso.get().load("https://quiz-assets.example/teste/examenauto/img/" + (noun.getImage().replace(" copy.", ".", false))).into(binding.ivPhotoTicket);
                } else {
                    binding.ivPhotoTicket.visibility = View.GONE;
                }
                adapterResponse?.notifyDataSetChanged();
                // Registers the option tap handler again for each question shown.
                onClickItem()
            } else {
                Toast.makeText(requireActivity(), "finish", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Turns each response string into a Question row. Correct positions are 1-based: with three
     * options and positions [1, 3], options 0 and 2 are marked correct. Every row starts with its
     * outcome hidden.
     */
    fun addAll(nounResponse: Noun): List<Question> {
        val list: MutableList<Question> = ArrayList();
        for (i in 0 until nounResponse.getResponse().size) {
            val question = Question()
            question.question = nounResponse.response[i];
            for (j in 0 until nounResponse.getCorrectResponsePosition().size) {
                if (i == nounResponse.getCorrectResponsePosition().get(j) - 1) {
                    question.isCorrectResponse = true;
                }
            }
            question.setShowResponse(false)
            list.add(question);
        }
        return list
    }

    /**
     * Counts the questions the user answered correctly and picks between the two dialogs. For
     * example, with 20 questions, 17 correct and a stored score of 12, the first branch is taken
     * because 17 >= 17 and 12 < 17. With 16 correct, or a stored score of 17 or more, the second
     * branch shows bonus_point followed by the count.
     */
    fun callbackDataInCategory() {
        var result: Int = 0;
        for (i in 0 until bilets.size) {
            if (bilets[i].isResponseuserCorrect) {
                result++;
            }
        }
        if (result >= bilets.size - 3 && oldResultat < result) {
            // A perfect score is raised by one before it is passed to the dialog, so 20 of 20 is
            // shown as 21. In both sub-branches the counter update runs only while oldResultat is
            // below 9.
            if (result == bilets.size) {
                result += 1;
                if (oldResultat < 9) {
                    processData
                            ?.UpdateCounter(activity, 1, 0, 10, true, "b$number")?.execute();
                }
            } else {
                if (oldResultat < 9) {
                    processData
                            ?.UpdateCounter(activity, 1, 0, 10, true, "b$number")?.execute();
                }
            }
            DialogFragment(requireActivity(), " +10", result, bilets.size, lang, object : DialogFragment.IDialogActions {
                override fun addClick() {
                    try {
                        // A null or non-numeric number gives 0, so the index passed becomes -1.
                        // The first dialog passes colour code 1 and the second passes 2.
                        val param_numberidBil = number?.toIntOrNull() ?: 0;
                        processData
                                ?.UpdateBagroundColor(activity, param_numberidBil - 1, 1, "biletC")?.execute();
                        findNavController().navigateUp()
                    } catch (e: Throwable) {
                        e.printStackTrace();
                    }
                }
            }).show();
        } else {
            DialogFragment(requireActivity(), getString(R.string.bonus_point) + result, result, bilets.size, lang, object : DialogFragment.IDialogActions {
                override fun addClick() {
                    try {
                        val param_numberidBil = number?.toIntOrNull() ?: 0;
                        processData
                                ?.UpdateBagroundColor(activity, param_numberidBil - 1, 2, "biletC")?.execute();
                        findNavController().navigateUp()
                    } catch (e: Throwable) {
                        e.printStackTrace();
                    }
                }
            }).show();
        }
    }

    /**
     * Works in two modes chosen by the button label. In next mode it advances, or calls
     * callbackDataInCategory once past the last question. In answer mode it colours every option
     * by selected versus correct and marks the question. A question counts as right only if the
     * user selected as many options as there are correct positions and all of them are correct.
     * With correct [2, 4], selecting 2 and 4 is right, while selecting only 2, or 1, 2 and 4, is
     * wrong.
     */
    private fun verifyResponse() {
        if (binding.buttonResponse.text.toString() == next) {
            position += 1;
            // Past the end, position stays at bilets.size and the button stays disabled while the
            // dialog is open.
            if (position > bilets.size - 1) {
                callbackDataInCategory();
            } else {
                setView(bilets, position);
                binding.buttonResponse.text = answer;
                // Re-enables the button, since the click listener disabled it before calling this
                // method.
                binding.buttonResponse.isEnabled = true;
            }
            binding.reciclerNumber.scrollToPosition(position);
        } else {
            var countIsCorrect = 0;
            var numberDone: Int = 0;
            for (i in 0 until response.size) {
                if (response[i].isSelected) {
                    numberDone += 1;
                }
                if (response[i].isSelected && response[i].isCorrectResponse) {
                    response[i].color = R.drawable.round_question_success;
                    response[i].setColorText(ContextCompat.getColor(requireActivity(), R.color.white));
                    countIsCorrect += 1;
                } else if (response[i].isSelected && !response[i].isCorrectResponse) {
                    response[i].color = R.drawable.round_question_error;
                    response[i].setColorText(ContextCompat.getColor(requireActivity(), R.color.white));
                } else if (!response[i].isSelected && response[i].isCorrectResponse) {
                    response[i].color = R.drawable.round_question_error_success;
                    response[i].setColorText(ContextCompat.getColor(requireActivity(), R.color.color_text_item_question));
                } else if (!response[i].isSelected && !response[i].isCorrectResponse) {
                    response[i].color = R.drawable.round_question_non_select;
                    response[i].setColorText(ContextCompat.getColor(requireActivity(), R.color.color_text_item_question));
                }
                // Every row now shows its outcome, including correct options the user did not
                // select.
                response[i].setShowResponse(true);
            }
            if (bilets[position].getCorrectResponsePosition().size == numberDone && numberDone == countIsCorrect) {
                bilets[position].isResponseuserCorrect = true
                numberBillet[position].baground = R.drawable.round_question_success;
                numberBillet[position].setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
            } else {
                bilets[position].isResponseuserCorrect = false
                numberBillet[position].baground = R.drawable.round_question_error;
                numberBillet[position].setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
            }
            // Switches the button to next mode, so the following tap advances instead of checking
            // again.
            binding.buttonResponse.text = next;
            adapterResponse?.notifyDataSetChanged();
            adapterNumber?.notifyDataSetChanged();
            binding.buttonResponse.isEnabled = true;
        }
    }

    /**
     * Must run after onCreateView because it reads the binding. Each new view gets its own
     * RecyclerView, so the decoration is added once per view.
     */
    fun changeRecycler() {
        binding.adsList.layoutManager = LinearLayoutManager(activity)
        binding.adsList.addItemDecoration(VerticalSpaceItemDecoration(15))
        binding.adsList.setHasFixedSize(true)
        binding.adsList.itemAnimator = DefaultItemAnimator()
        binding.adsList.adapter = adapterResponse
    }

    /**
     * Sets up the numbered indicator strip, which verifyResponse scrolls to the current position.
     */
    private fun changeRecyclerHorizontal() {
        binding.reciclerNumber.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.reciclerNumber.addItemDecoration(HorizontalItemDecoration(10))
        binding.reciclerNumber.setHasFixedSize(true)
        binding.reciclerNumber.itemAnimator = DefaultItemAnimator()
        binding.reciclerNumber.isNestedScrollingEnabled = false
        binding.reciclerNumber.adapter = adapterNumber
    }

    fun onClickItem() {
        // Each tap flips the selection of the tapped option and redraws the list.
        adapterResponse?.SetOnItemClickListener { pos: Int, v: View? ->
            response[pos].isSelected = !response[pos].isSelected;
            adapterResponse?.notifyDataSetChanged();
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_info, menu);
    }

    /**
     * The info action toggles the help text set by setView; any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_info) {
            if (binding.help.visibility == View.VISIBLE) {
                binding.help.visibility = View.GONE;
            } else {
                binding.help.visibility = View.VISIBLE;
            }
            return true
        }
        return super.onOptionsItemSelected(item);
    }

    fun onClickListener() {
        // Taps are ignored until the questions have loaded. The button is disabled before
        // verifyResponse to block a double tap, and verifyResponse turns it back on.
        binding.buttonResponse.setOnClickListener { v: View? ->
            if (bilets.isNotEmpty()) {
                binding.buttonResponse.isEnabled = false
                verifyResponse()
            }
        }
    }

    companion object {
        private const val DIALOG_FRAGMENT = 123
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes the pending request callbacks and setView skip all view work.
        _binding = null;
    }
}
