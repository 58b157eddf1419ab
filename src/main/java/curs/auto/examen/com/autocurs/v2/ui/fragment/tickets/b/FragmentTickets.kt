/*
 * Shows a four-column grid of exam tickets whose unlock costs are kept in local storage under the
 * "bilet" key, and lets the user spend account points to unlock them. When the activity is
 * created, LoadCategory reads the stored list in the background and passes it to setList. A
 * non-empty stored list is shown directly; otherwise requestCategory fetches it over the network
 * and writes each item back to storage. Tapping a ticket either opens it through the parent tabs
 * fragment or asks for points, and LoadUserAcount then deducts them and marks the ticket free. The
 * list, the adapter and the storage helper are shared by all of these paths.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.tickets.b

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.databinding.FragmentListTicketsBinding
import curs.auto.examen.com.autocurs.v1.adapter.AdapterCategory
import curs.auto.examen.com.autocurs.v1.api.API
import curs.auto.examen.com.autocurs.v1.api.RetrofitProvider
import curs.auto.examen.com.autocurs.v1.controller.AsyncProcesData
import curs.auto.examen.com.autocurs.v1.controller.SpacesItemDecoration
import curs.auto.examen.com.autocurs.v1.model.ResponseBilet
import curs.auto.examen.com.autocurs.v1.model.signin.UserAcount
import curs.auto.examen.com.autocurs.v1.other.StringUtils
import curs.auto.examen.com.autocurs.v2.ui.fragment.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FragmentTickets : BaseFragment() {

    companion object {
        private const val APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX"
        private const val AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    }

    /**
     * Set while the view exists and cleared in onDestroyView, so async callbacks check it for null
     * before touching the UI.
     */
    private var _binding: FragmentListTicketsBinding? = null
    private val binding get() = _binding!!

    /**
     * Backing list for the grid; positions in it are the indices used for storage writes, click
     * handling and point updates.
     */
    private var bilets = ArrayList<ResponseBilet>()
    private var adapterCategory: AdapterCategory? = AdapterCategory(context, bilets)
    private var processData: AsyncProcesData? = null

    private var loader: RelativeLayout? = null
    private var subscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The field initializer runs before the fragment is attached, so the activity is handed to
        // the adapter here.
        adapterCategory?.setContextAdapter(requireActivity())
        processData = AsyncProcesData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentListTicketsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Needs the binding from onCreateView, so it runs only after the view exists.
        changeRecycler()
    }

    private fun initView() {
        loader = view?.findViewById(R.id.loader)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When the list already holds more than one item, the reload is postponed by 200 ms on an
        // IO coroutine; otherwise it starts at once.
        if (bilets.size > 1) {
            GlobalScope.launch(Dispatchers.IO) {
                delay(200)
                LoadCategory().execute()
            }
        } else LoadCategory().execute()
    }

    private fun requestCategory() {
        loader?.visibility = View.VISIBLE
        // The stream is built on the IO scheduler and observed on the main thread; the Disposable
        // is kept so onDestroy can cancel it.
        subscription = RetrofitProvider.retrofitAdapter(requireActivity())?.create(API::class.java)
            ?.category?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ responseBilet ->
                if (_binding != null) {
                    // A null or empty response leaves the current list untouched and only hides
                    // the loader.
                    if (!responseBilet.isNullOrEmpty()) {
                        bilets.clear()
                        bilets.addAll(responseBilet)
                        adapterCategory?.swap(responseBilet)
                        onClickItem()
                        // Each ticket is stored with its index, so stored positions line up with
                        // the indices in bilets.
                        for (i in bilets.indices) processData?.InsertCategory(requireActivity(), bilets[i], "bilet", i)?.execute()
                    }
                    loader?.visibility = View.GONE
                }
            }) {
                // On error only the loader is hidden, and only while the view still exists.
                if (_binding != null) loader?.visibility = View.GONE
            }
    }

    private fun changeRecycler() {
        with(binding.adsList) {
            // Four tickets per row, separated by the 20 passed to SpacesItemDecoration.
            layoutManager = GridLayoutManager(requireActivity(), 4)
            addItemDecoration(SpacesItemDecoration(20))
            itemAnimator = DefaultItemAnimator()
            setHasFixedSize(true)
            adapter = adapterCategory
        }
    }

    /**
     * Re-registered each time the list is replaced; the listener reads bilets at click time, so it
     * always sees the current contents.
     */
    private fun onClickItem() {
        adapterCategory?.SetOnItemClickListener(object : AdapterCategory.RecyclerItemClick {
            override fun itemCLick(pos: Int, view: View) {
                val requiredPoints = bilets[pos].point
                // An already unlocked ticket (0 points) opens directly
                if (requiredPoints == 0) {
                    // Ticket numbers shown to the user are 1-based, e.g. pos 0 opens ticket "1"
                    // titled with title_ticket followed by " 1".
                    val position = (pos + 1).toString()
                    val nameBilet = getString(R.string.title_ticket) + " " + position
                    val parent = parentFragment
                    // Opening only happens when hosted by FragmentTabsTickets; under any other
                    // parent the tap does nothing.
                    if (parent is FragmentTabsTickets) {
                        parent.openTicket(position, nameBilet)
                    }
                } else {
                    // Otherwise ask the user to spend points to unlock it
                    showDialog(bilets[pos].point!!, pos)
                }
            }
        })
    }

    private fun showDialog(point: Int, position: Int) {
        val builder = AlertDialog.Builder(requireActivity(), R.style.AppCompatAlertDialogStyle)
        builder.setTitle("")
        // The cost is appended to the message, e.g. point 5 ends with "5 P".
        builder.setMessage("${getString(R.string.popup_neded_point)} $point P")
        // Confirming starts the balance check and unlock in LoadUserAcount.
        builder.setPositiveButton(R.string.open_bilet_dialog) { _, _ -> LoadUserAcount(point, position).execute() }
        builder.setNegativeButton("Cancel", null)
        val dialog = builder.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.bg_color_tw))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.bg_color_tw))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts only a successful result for the ticket-result request code.
        if (requestCode == StringUtils.INTENT_CALLBACK_BILETRESULT && resultCode == Activity.RESULT_OK) {
            val bundle = data?.extras
            if (bundle != null) {
                val color = bundle.getInt("tag_callback_color")
                val position = bundle.getInt("tag_callback_position")
                // The returned position is 1-based, so position 3 recolors bilets[2], and the same
                // index is written to storage.
                bilets[position - 1].colorBackground = color
                adapterCategory?.swap(bilets)
                processData?.UpdateBagroundColor(requireActivity(), position - 1, color, "bilet")?.execute()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending network request so its callback does not run after the fragment is
        // destroyed.
        subscription?.dispose()
    }

    fun setList(listItem: List<ResponseBilet>?) {
        // Local data wins when present; a null or empty list triggers the network request.
        if (listItem != null && listItem.isNotEmpty()) {
            bilets.clear()
            bilets.addAll(listItem)
            onClickItem()
            println("Load Local")
            // The adapter swap is posted to the main dispatcher.
            GlobalScope.launch(Dispatchers.Main) { adapterCategory?.swap(listItem) }
        } else {
            requestCategory()
            println("Load Internet")
        }
    }

    inner class LoadCategory : AsyncTask<Void, Void, List<ResponseBilet>>() {
        var re: ResponseBilet? = null
        var list: List<ResponseBilet>? = null
        override fun onPreExecute() { super.onPreExecute(); re = ResponseBilet() }
        /**
         * Reads the stored "bilet" list off the main thread; the result goes to onPostExecute and
         * then setList.
         */
        override fun doInBackground(vararg voids: Void): List<ResponseBilet>? { list = re?.getCategory(requireActivity(), "bilet"); return list }
        override fun onPostExecute(list: List<ResponseBilet>?) { super.onPostExecute(list); setList(list) }
    }

    inner class LoadUserAcount(var point: Int, var position: Int) : AsyncTask<Void, Void, Void>() {
        var userAcount: UserAcount? = null
        override fun onPreExecute() { super.onPreExecute(); userAcount = UserAcount() }
        /**
         * Loads the saved account in the background; onPostExecute does nothing if none is found.
         */
        override fun doInBackground(vararg voids: Void): Void? { userAcount = userAcount?.getUser(requireActivity()); return null }
        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            if (userAcount != null) {
                try {
                    val countPoint = userAcount!!.countPoint
                    // The unlock only goes ahead when the balance covers the cost, e.g. 12 points
                    // and cost 5 leave 7 to be saved.
                    if (countPoint != null && countPoint >= point) {
                        val countPointFinal = countPoint - point
                        processData?.UpdateUserPoint(requireActivity(), countPointFinal)?.execute()
                        // The ticket's cost is saved as zero, and the in-memory copy is cleared
                        // below it, so the next tap opens the ticket directly.
                        processData?.UpdatePoint(requireActivity(), position, "bilet")?.execute()
                        bilets[position].point = 0
                        adapterCategory?.swap(bilets)
                    } else {
                        showInsufficientPointsDialog()
                    }
                } catch (_: Exception) {
                    // Any failure during the update shows a short "Error" toast, but only while
                    // the view still exists.
                    if (_binding != null) Toast.makeText(requireActivity(), "Error", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Passes the go_to_quizzes label and a callback to alertDialogError; the callback navigates to
     * the information screen through the generated tabs directions.
     */
    private fun showInsufficientPointsDialog() {
        val title = getString(R.string.insufficient_points_title)
        val message = getString(R.string.insufficient_points_message)

        alertDialogError(title, message, R.string.go_to_quizzes) {
            val action = FragmentTabsTicketsDirections
                .actionFragmentTicketsTabToFragmentInformation()
            findNavController().navigate(action)
        }
    }
}
