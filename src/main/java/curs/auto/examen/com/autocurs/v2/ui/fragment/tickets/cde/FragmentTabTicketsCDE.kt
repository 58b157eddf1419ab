/*
 * Shows the "biletC" tickets as a four-column grid, first from local storage on a background
 * AsyncTask and, if that is empty, from the network API, whose results are then written back to
 * storage. The shared bilets list backs the adapter: each load refills it in place, then passes it
 * to swap and reattaches the click listener. Tapping a ticket with point 0 asks the parent
 * fragment to open it. Any other point value offers to spend that many user points, which
 * LoadUserAcount checks before unlocking the ticket in memory and in storage. The view binding
 * exists only between onCreateView and onDestroyView, so late callbacks check _binding first.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.tickets.cde

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.databinding.FragmentParentBinding
import curs.auto.examen.com.autocurs.v1.adapter.AdapterCategory
import curs.auto.examen.com.autocurs.v1.api.API
import curs.auto.examen.com.autocurs.v1.api.RetrofitProvider
import curs.auto.examen.com.autocurs.v1.controller.AsyncProcesData
import curs.auto.examen.com.autocurs.v1.controller.SpacesItemDecoration
import curs.auto.examen.com.autocurs.v1.model.ResponseBilet
import curs.auto.examen.com.autocurs.v1.model.signin.UserAcount
import curs.auto.examen.com.autocurs.v1.other.StringUtils
import curs.auto.examen.com.autocurs.v2.ui.fragment.BaseFragment

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FragmentTabTicketsCDE : BaseFragment() {
    private var _binding: FragmentParentBinding? = null
    /**
     * Throws if read outside the view's lifetime, which is why async callbacks test _binding
     * instead.
     */
    private val binding get() = _binding!!
    var bilets: MutableList<ResponseBilet> = ArrayList()
    /**
     * Created during construction, before the fragment is attached, so context is null here;
     * onCreate supplies the activity through setContextAdapter.
     */
    var adapterCategory: AdapterCategory? = AdapterCategory(context, bilets)
    var processData: AsyncProcesData? = null

    /**
     * Kept so onDestroy can cancel the API call if it is still running.
     */
    private var subscription: Disposable? = null

    var showAdsVideo = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Инициализация вашего адаптера контекста
        adapterCategory?.setContextAdapter(requireActivity())
        processData = AsyncProcesData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Инициализация View Binding
        _binding = FragmentParentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        changeRecycler()
        // Loads only when the list is empty, so a recreated view reuses tickets this fragment
        // instance already holds.
        if (bilets.size < 1) {
            LoadCategory().execute()
        }
    }

    private fun requestCategory() {
        binding.loader.visibility = View.VISIBLE
        bilets.clear()
        val api = RetrofitProvider.retrofitAdapter(activity).create(
            API::class.java
        )

        val observable: Observable<MutableList<ResponseBilet>?> = api
            .category
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // On success the response replaces bilets, and a null response becomes an empty list. Each
        // ticket is then stored under "biletC" with its index, so the next LoadCategory finds it
        // locally.
        subscription = observable.subscribe({ responseBilets: MutableList<ResponseBilet>? ->
            bilets.clear()
            if (responseBilets != null) {
                bilets.addAll(responseBilets)
            }
            adapterCategory?.swap(responseBilets ?: ArrayList())
            onClickItem()

            for (i in bilets.indices) {
                processData?.InsertCategory(requireActivity(), bilets[i], "biletC", i)?.execute()
            }
            // The response can arrive after onDestroyView, when the binding is gone.
            if (_binding != null) {
                binding.loader.visibility = View.GONE
            }
        }) { error: Throwable? ->
            error?.printStackTrace()
            if (_binding != null) {
                Toast.makeText(
                    requireActivity(),
                    StringUtils.getConnectivityStatusString(activity),
                    Toast.LENGTH_SHORT
                ).show()
                binding.loader.visibility = View.GONE
            }
        }
    }

    fun changeRecycler() {
        binding.adsList.layoutManager = GridLayoutManager(activity, 4)
        val itemDecoration: RecyclerView.ItemDecoration = SpacesItemDecoration(20)
        binding.adsList.addItemDecoration(itemDecoration)
        binding.adsList.itemAnimator = DefaultItemAnimator()
        binding.adsList.setHasFixedSize(true)
        binding.adsList.adapter = adapterCategory
    }

    fun onClickItem() {
        adapterCategory?.SetOnItemClickListener(object : AdapterCategory.RecyclerItemClick {
            override fun itemCLick(position: Int, v: View) {
                // point is the cost of a locked ticket. For example, with point 0 at position 2,
                // the key is "3" and the title is the title_ticket text followed by " 3".
                when (bilets[position].point) {
                    0 -> {
                        val key = (position + 1).toString()
                        val value = getString(R.string.title_ticket) + " " + key

                        // Уведомляем родительский фрагмент о клике
                        (parentFragment as? FragmentTestTicketC)?.openTicket(key, value)
                    }
                    else -> {
                        // A null point also falls into this branch, and the !! then throws.
                        showDialog(bilets[position].point!!, position)
                    }
                }
            }
        })
    }

    fun showDialog(point: Int, position: Int) {

        val builder = AlertDialog.Builder(
            requireActivity(),
            R.style.AppCompatAlertDialogStyle
        )
        builder.setTitle("")
        // With point 5 the message reads as the popup_neded_point text followed by " 5 P".
        builder.setMessage(getString(R.string.popup_neded_point) + " " + point + " P")
        builder.setPositiveButton(
            R.string.open_bilet_dialog
        ) { _, _ -> LoadUserAcount(point, position).execute() }
        builder.setNegativeButton("Cancel", null)

        //Создаем AlertDialog:
        val alertDialog = builder.show()

        //Задаем нужный цвет для кнопок
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.bg_color_tw))
        // getButton returns the buttons only after show() has built the dialog, so the colours are
        // set afterwards.
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.bg_color_tw))
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (StringUtils.INTENT_CALLBACK_BILETRESULT != null && requestCode == StringUtils.INTENT_CALLBACK_BILETRESULT && resultCode == Activity.RESULT_OK) {
            val extras = data?.extras
            if (extras != null) {
                val callBackColor = extras.getInt("tag_callback_color")
                val position = extras.getInt("tag_callback_position")
                // The returned position is 1-based, so position 3 recolours bilets[2], and the
                // same index is saved to storage.
                bilets[position - 1].setColorBackground(callBackColor)
                adapterCategory?.swap(bilets)
                processData?.UpdateBagroundColor(activity, position - 1, callBackColor, "biletC")
                    ?.execute()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed here rather than in onDestroyView, so a pending response may still arrive
        // without a view, which the handlers allow for.
        subscription?.dispose()
    }

    /**
     * Reads the stored "biletC" tickets in doInBackground; onPostExecute then runs on the main
     * thread and either shows them or falls back to the API.
     */
    inner class LoadCategory : AsyncTask<Void?, Void?, Void?>() {
        var re: ResponseBilet? = null
        var list: List<ResponseBilet>? = null

        override fun onPreExecute() {
            super.onPreExecute()

            re = ResponseBilet()

        }

        override fun doInBackground(vararg params: Void?): Void? {
            list = re?.getCategory(
                activity,
                "biletC"
            )
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            // A null or empty result means nothing is stored yet, so the network request fills and
            // stores the list.
            if (list != null && !list!!.isEmpty()) {
                bilets.clear()
                bilets.addAll(list!!)

                // From the main thread this swap is queued and runs after onClickItem below has
                // set the listener.
                GlobalScope.launch(Dispatchers.Main) {
                    adapterCategory?.swap(list ?: ArrayList())
                }

                onClickItem()
            } else {
                requestCategory()
            }
        }
    }

    /**
     * Carries the cost and list index of the ticket the user agreed to unlock.
     */
    inner class LoadUserAcount(var point: Int, var position: Int) : AsyncTask<Void?, Void?, Void?>() {
        var userAcount: UserAcount? = null

        override fun onPreExecute() {
            super.onPreExecute()

            userAcount = UserAcount()

        }

        override fun doInBackground(vararg params: Void?): Void? {
            // Runs off the main thread. If no account is returned, onPostExecute does nothing.
            userAcount = userAcount?.getUser(activity)
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            if (null != userAcount) {
                try {
                    val countPoint = userAcount?.getCountPoint()
                    // For example, a balance of 12 against point 5 passes, and the local point
                    // becomes the new balance 7, shadowing the constructor value.
                    if (countPoint != null && countPoint >= point) {
                        val point = countPoint - point

                        //set count point
                        processData?.UpdateUserPoint(activity, point)?.execute()

                        //set 0 baget
                        processData?.UpdatePoint(activity, position, "biletC")?.execute()

                        //open bilet
                        bilets[position].point = 0
                        // The in-memory point is set to 0 first, so a later tap on this ticket
                        // opens it instead of showing the dialog again.
                        adapterCategory?.swap(bilets)
                    } else {
                        showInsufficientPointsDialog()
                    }
                } catch (e: Exception) {
                    // Any failure in the unlock steps only shows a toast, and only while the view
                    // exists.
                    if (_binding != null) Toast.makeText(requireActivity(), "Error", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun showInsufficientPointsDialog() {
        val errorTitle = getString(R.string.insufficient_points_title)
        val errorMessage = getString(R.string.insufficient_points_message)
        // The extra button navigates with the generated action from FragmentTestTicketCDirections.
        alertDialogError(errorTitle, errorMessage, R.string.go_to_quizzes) {
            val action = FragmentTestTicketCDirections.actionFragmentTicketsTabCdeToFragmentInformation()
            findNavController().navigate(action)
        }
    }

    companion object {
        private const val APP_ID =
            "YOUR_ADMOB_APP_ID"
        private const val AD_UNIT_ID =
            "YOUR_AD_UNIT_ID" //Ad unit
    }
}
