/*
 * Loads the quiz items for one theme from the API and shows them one at a time with selectable
 * answer options. Each button press either grades the current item or moves to the next, and after
 * the last item it counts the correct items and shows a result dialog. onCreate reads the
 * arguments and the language, builds both adapters over the response and numberBillet lists, and
 * starts a background read that fills oldResult. onActivityCreated sets up both RecyclerViews and
 * requests data; the reply fills bilets and numberBillet and shows item 0. The adapters' lists are
 * only changed in place and are always followed by notifyDataSetChanged.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.tickets.b.resolve

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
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
import curs.auto.examen.com.autocurs.v1.model.allbilet.question.Question
import curs.auto.examen.com.autocurs.v1.other.StringUtils
import curs.auto.examen.com.autocurs.v2.ui.dialog.DialogFragment
import curs.auto.examen.com.autocurs.v2.ui.fragment.BaseFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FragmentResolveTheme : BaseFragment(){

    /**
     * Index of the shown item in bilets. It also indexes numberBillet, because requestCategory
     * fills both lists to the same size.
     */
    var position: Int= 0
    /**
     * Filled by LoadBiletStatistic; it stays 0 if that task has not finished yet.
     * callbackDataInCategory updates the counter only when the new count is greater than this
     * value.
     */
    var oldResult: Int= 0
    var lang: String = "ro"
    /**
     * Taken from the "send_number_billet" argument and null if that argument is absent. It is sent
     * to getTheme and, prefixed with "t", used as the key in LoadBiletStatistic and UpdateCounter.
     */
    var number: String? = "0"
    var titleHeader: String? = ""
    var adapterResponse: AdapterVariantResponse? = null
    var adapterNumber: AdapterNumber? = null
    var processData: AsyncProcesData? = null

    /**
     * Every item of the theme. Its emptiness decides whether onActivityCreated requests data and
     * whether button taps are ignored.
     */
    var bilets: MutableList<Noun> = ArrayList()
    /**
     * Answer options of the current item only; setView clears and rebuilds it for each item.
     */
    var response: MutableList<Question> = ArrayList()
    /**
     * One numbered indicator per item, recoloured when that item is graded.
     */
    var numberBillet: ArrayList<CountBiletIndicator> = ArrayList()

    private var _binding: FragmentBiletBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, so asynchronous callbacks check _binding
     * before using it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        number = arguments?.getString("send_number_billet")
        titleHeader = arguments?.getString("tag_title_send")
        // The !! throws if the lookup returns null.
        lang= StringUtils.getSharePref("tag_lang", "ro", activity)!!
        adapterResponse = AdapterVariantResponse(activity, response, ContextCompat.getColor(requireActivity(), R.color.color_text_item_question))
        adapterNumber= AdapterNumber(activity,numberBillet)
        processData= AsyncProcesData()

        // The result reaches oldResult on the main thread in onPostExecute, some time after this
        // call.
        activity?.let { LoadBiletStatistic(it).execute() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        changeRecycler()
        changeRecyclerHorizontal()

        // bilets outlives onDestroyView, so a recreated view reuses the loaded items instead of
        // requesting and appending duplicates.
        if (bilets.size<1){
            requestCategory()
        }
    }

    /**
     * Builds countBilet indicators labelled from 1 upward with the unselected background. For
     * example, 3 gives labels 1, 2 and 3, and 0 gives an empty list.
     */
    private fun getAllNumber(countBilet: Int):ArrayList<CountBiletIndicator>{
        val arrayList: ArrayList<CountBiletIndicator> = ArrayList()
        for (i in 0 until countBilet){
            val biletIndicator=CountBiletIndicator()
            biletIndicator.countBilet=(i+1)
            biletIndicator.baground=(R.drawable.round_question_non_select)
            biletIndicator.textColor=(ContextCompat.getColor(requireActivity(), R.color.text_bilet))
            arrayList.add(biletIndicator)
        }
        return arrayList
    }

    /**
     * The request runs on the io scheduler and its result is handled on the main thread. Items are
     * appended, not replaced, and position is reset to 0.
     */
    fun requestCategory(){
        val observableCategory=RetrofitProvider.retrofitAdapter(activity).create(API::class.java).getTheme("teme_de_baza",lang,"1",number).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observableCategory.subscribe({ posts -> run {
            // If the view is gone, the reply is dropped and bilets stays empty, so the next
            // onActivityCreated requests again.
            if (_binding == null) return@subscribe
            bilets.addAll(posts.noun)
            numberBillet.addAll(getAllNumber(bilets.size))
            position=0
            setView(bilets,position)
            adapterNumber?.notifyDataSetChanged()
        } } ) { throwable ->
            throwable.printStackTrace()
            if (_binding != null) Toast.makeText(requireActivity(), "Error", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Does nothing when position is out of range. It hides the help text and fills it with the
     * item's first correct-response description, so correctResponse must not be empty.
     */
    private fun setView(response: List<Noun>, position: Int) {
        if (position<response.size){
            binding.help.visibility=View.GONE
            binding.help.text=response[position].correctResponse[0].description
            binding.title.text=response[position].question
            this.response.clear()
            this.response.addAll(addAll(response[position]))
            // The photo is shown only when the image name is longer than one character; " copy."
            // in the name is replaced with "." before loading.
            if (response[position].image.length>1){
                binding.ivPhotoTicket.visibility=View.VISIBLE
                Picasso.get().load("https://tickets.example/teste/examenauto/img/"+response[position].image.replace(" copy.",".")).into(binding.ivPhotoTicket)
            }else binding.ivPhotoTicket.visibility=View.GONE
            adapterResponse?.notifyDataSetChanged()
            // Sets the click listener again for every item; the listener reads response when a tap
            // happens.
            onClickItem()
        }

    }

    /**
     * Builds one option per response string. correctResponsePosition is 1-based, so an entry of 2
     * marks index 1; a duplicate entry just sets the flag again.
     */
    fun addAll(nounResponse: Noun):List<Question>{
        val listQuestionResponse: MutableList<Question> = ArrayList()
        for (i in 0 until nounResponse.response.size) {
            val question= Question()
            question.question=nounResponse.response[i]
            for (g in 0 until nounResponse.correctResponsePosition.size){
                if (i == nounResponse.correctResponsePosition[g]-1){
                    question.isCorrectResponse=true
                }
            }
            question.isShowResponse=false
            listQuestionResponse.add(question)
        }

        return listQuestionResponse
    }

    /**
     * The button's text picks the mode: "Next" advances to the next item, and any other text
     * grades the current one.
     */
    private fun verifyResponse() {
        if (binding.buttonResponse.text.toString()=="Next"){
            position++
            if (position>bilets.size-1){
                Toast.makeText(activity,"Finish",Toast.LENGTH_SHORT).show()
                callbackDataInCategory()
            }else{
              setView(bilets,position)
                binding.buttonResponse.text=requireActivity().getString(R.string.raspunde)
                binding.buttonResponse.isEnabled=true
            }
            binding.reciclerNumber.scrollToPosition(position)
        }else{
              // Every option gets one of four backgrounds from the selected/correct pair.
              // counCorect counts options that are both selected and correct, and responseUser
              // counts every selected option.
              var counCorect=0
            var responseUser=0
            for (i in 0 until response.size){
                if (response[i].isSelected) responseUser++
                if (response[i].isSelected&&response[i].isCorrectResponse){
                    response[i].color=R.drawable.round_question_success
                    response[i].colorText= ContextCompat.getColor(requireActivity(), R.color.white)
                    counCorect++
                }else if (response[i].isSelected&&!response[i].isCorrectResponse){
                    response[i].color=R.drawable.round_question_error
                    response[i].colorText= ContextCompat.getColor(requireActivity(), R.color.white)
                }else if (!response[i].isSelected&&response[i].isCorrectResponse){
                    response[i].color=R.drawable.round_question_error_success
                    response[i].colorText= ContextCompat.getColor(requireActivity(), R.color.color_text_item_question)
                }else if (!response[i].isSelected&&!response[i].isCorrectResponse){
                    response[i].color=R.drawable.round_question_non_select
                    response[i].colorText= ContextCompat.getColor(requireActivity(), R.color.color_text_item_question)
                }
                response[i].isShowResponse=true
            }
            // The item counts as correct only if the user picks exactly the correct set. With
            // correct positions [1,3], picking 1 and 3 gives 2==2==2; picking 1 alone gives 1, and
            // picking 1, 2 and 3 gives 3, so both fail.
            if (bilets[position].correctResponsePosition.size==responseUser&&responseUser==counCorect){
                bilets[position].isResponseuserCorrect=true
                numberBillet[position].baground=R.drawable.round_question_success
                numberBillet[position].textColor=ContextCompat.getColor(requireActivity(), R.color.white)
            }else{
                bilets[position].isResponseuserCorrect=false
                numberBillet[position].baground=R.drawable.round_question_error
                numberBillet[position].textColor=ContextCompat.getColor(requireActivity(), R.color.white)
            }
            // With this text, the next press advances instead of grading.
            binding.buttonResponse.text="Next"
            adapterResponse?.notifyDataSetChanged()
            adapterNumber?.notifyDataSetChanged()
            binding.buttonResponse.isEnabled=true
        }
    }

    /**
     * Attaches adapterResponse, so it must run after onCreate has built that adapter.
     */
    fun changeRecycler(){
        binding.adsList.layoutManager= LinearLayoutManager(activity)
        binding.adsList.addItemDecoration(VerticalSpaceItemDecoration(15))
        binding.adsList.setHasFixedSize(true)
        binding.adsList.itemAnimator= DefaultItemAnimator()
        binding.adsList.adapter=adapterResponse
    }

    private fun changeRecyclerHorizontal(){
        binding.reciclerNumber.layoutManager= LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL,false)
        binding.reciclerNumber.addItemDecoration(HorizontalItemDecoration(10))
        binding.reciclerNumber.setHasFixedSize(true)
        binding.reciclerNumber.itemAnimator= DefaultItemAnimator()
        binding.reciclerNumber.isNestedScrollingEnabled=false
        binding.reciclerNumber.adapter=adapterNumber
    }

    /**
     * Each tap flips isSelected of option i; the grading branch of verifyResponse reads these
     * flags.
     */
    private fun onClickItem(){
        adapterResponse?.SetOnItemClickListener(object : AdapterVariantResponse.RecyclerItemClick{
            override fun itemCLick(i: Int, view: View?) {
                  response[i].isSelected=!response[i].isSelected
                  adapterResponse?.notifyDataSetChanged()
            }

        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_info, menu)
    }

    /**
     * Shows or hides the help text that setView fills with the correct description and hides on
     * every new item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_info) {
            if (binding.help.visibility == View.VISIBLE) {
                binding.help.visibility = View.GONE
            } else  binding.help.visibility = View.VISIBLE
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun onClickListener(){
        binding.buttonResponse.setOnClickListener {
            // Taps are ignored until data arrives. Disabling the button blocks a second tap until
            // verifyResponse enables it again.
            if (bilets.isEmpty()) return@setOnClickListener
            binding.buttonResponse.isEnabled = false
            verifyResponse()
        }
    }

    /**
     * Reads the stored point value for "t"+number off the main thread; onPostExecute copies it
     * into oldResult on the main thread.
     */
    inner class LoadBiletStatistic(var context: Context) : AsyncTask<Void, Void, Void?>() {
        var point=0
        override fun doInBackground(vararg params: Void?): Void? {
            point= Noun().getPoint(context, "t$number")
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            oldResult=point
        }
    }

    /**
     * Counts the items graded correct; items never graded do not add to the count.
     */
    private fun callbackDataInCategory() {
        var countachive=0
        for (i in 0 until bilets.size ){
            if (bilets[i].isResponseuserCorrect){
                countachive++
            }
        }
        // An update needs at most three wrong items and a count above oldResult. For example, with
        // 20 items, 18 correct and oldResult 10, 18>=17 and 10<18 both hold. Otherwise only the
        // bonus-message dialog is shown.
        if (countachive>=bilets.size-3&&oldResult<(countachive)){
            // A full score is raised by one before it is passed on, so 20 of 20 sends 21.
            // UpdateCounter is called with the same arguments in both branches.
            if (countachive==bilets.size){
                countachive++
                processData?.UpdateCounter(activity,0,1,countachive,true,"t"+number)?.execute()
            }else processData?.UpdateCounter(activity,0,1,countachive,true,"t"+number)?.execute()
            DialogFragment(requireActivity(), " + $countachive", countachive,bilets.size,lang,object : DialogFragment.IDialogActions{
                override fun addClick() {
                    try {
                        // findNavController throws when the fragment has no NavController, and the
                        // catch only prints the error.
                        findNavController().navigateUp()
                    }catch (e: Throwable){e.printStackTrace()}
                }

            }).show()
        }else DialogFragment(requireActivity(),resources.getString(R.string.dialog_msg_bonus_point, countachive.toString()), countachive,bilets.size,lang,object : DialogFragment.IDialogActions{
            override fun addClick() {
                try {
                    findNavController().navigateUp()
                }catch (e: Throwable){e.printStackTrace()}
            }

        }).show()
    }
}
