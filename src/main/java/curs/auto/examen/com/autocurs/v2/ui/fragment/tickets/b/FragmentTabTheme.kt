/*
 * Shows a list of themes fetched from the server in a RecyclerView and opens a chosen theme
 * through the parent tabs fragment. The adapter is built in onCreate around arrayTheme, so filling
 * that list and notifying the adapter is how fetched data reaches the screen. lazyLoad calls
 * requestCategory, which runs the API call off the main thread and posts results back to the main
 * thread. Results are appended, the adapter is refreshed, and then the click listener is attached.
 * The view binding lives only from onCreateView to onDestroyView, but the subscription lasts until
 * onDestroy, so the callbacks check _binding first.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.tickets.b

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.databinding.FragmentTab2Binding
import curs.auto.examen.com.autocurs.v1.adapter.AdapterTheme
import curs.auto.examen.com.autocurs.v1.api.API
import curs.auto.examen.com.autocurs.v1.api.RetrofitProvider
import curs.auto.examen.com.autocurs.v1.customview.VerticalSpaceItemDecoration
import curs.auto.examen.com.autocurs.v1.fragment.FragmentBase
import curs.auto.examen.com.autocurs.v1.model.ResponseBilet
import curs.auto.examen.com.autocurs.v1.other.StringUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FragmentTabTheme : FragmentBase() {

    /**
     * Throws if read before onCreateView or after onDestroyView; the Rx callbacks test _binding
     * directly so a late response cannot trigger that.
     */
    private val binding: FragmentTab2Binding
        get() = _binding!!

    private var _binding: FragmentTab2Binding? = null
    private var subscription: Disposable? = null
    /**
     * The adapter holds this same list instance, so the code changes it in place and never
     * reassigns it; otherwise the adapter would keep showing the old list.
     */
    var arrayTheme: MutableList<ResponseBilet> = mutableListOf()
    var adapterTheme: AdapterTheme? = null

    var lang: String? = "ro"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved language, defaulting to "ro", is given to the adapter and also used for titles
        // in the click handler.
        lang = StringUtils.getSharePref("tag_lang", "ro", activity)
        adapterTheme = AdapterTheme(activity, arrayTheme, ContextCompat.getColor(requireActivity(), R.color.color_text_item_question), lang)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentTab2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun ProgressLoad() {}

    override fun lazyLoad() {
        // A refetch happens only while the list is empty, so later lazyLoad calls leave already
        // loaded data alone.
        if (arrayTheme.size < 1) {
            requestCategory()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        changeRecycler()
    }

    fun changeRecycler() {
        binding.recyclerTheme.layoutManager = LinearLayoutManager(activity)
        binding.recyclerTheme.addItemDecoration(VerticalSpaceItemDecoration(15))
        binding.recyclerTheme.setHasFixedSize(true)
        binding.recyclerTheme.itemAnimator = DefaultItemAnimator()
        // This is the adapter built in onCreate, so it already shows any themes loaded before the
        // view was recreated.
        binding.recyclerTheme.adapter = adapterTheme
    }

    fun requestCategory() {
        // Clearing first means a failed request leaves the list empty, so the next lazyLoad tries
        // again.
        arrayTheme.clear()

        val clientApi = RetrofitProvider.retrofitAdapter(activity).create(API::class.java)

        // The network call runs on a new thread and delivers to the main thread, where views and
        // the adapter may be touched.
        val observable: Observable<List<ResponseBilet>?> = clientApi.categoryTheme.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())

        subscription = observable.subscribe({ categories: List<ResponseBilet>? ->
            // Results may arrive after the view is gone
            if (_binding != null) {
                // A null response adds nothing, but the adapter is still refreshed and the
                // listener is still attached.
                if (categories != null) {
                    arrayTheme.addAll(categories)
                }
                adapterTheme?.notifyDataSetChanged()
                // Clicks are handled only once a response has arrived.
                onClickItem()
            }
        }) { throwable: Throwable? ->
            if (_binding != null) {
                Toast.makeText(requireActivity(), getConnectivityStatusString(), Toast.LENGTH_SHORT).show()
                binding.loader.visibility = View.GONE
            }
        }
    }

    private fun onClickItem() {
        adapterTheme?.SetOnItemClickListener { position: Int, v: View? ->

            val numarTema = (position + 1).toString()
            // The title is passed on with !!, so a null localized title throws on click.
            val title = arrayTheme[position].getTemaLang(this.lang)

            // If the parent is not FragmentTabsTickets, the click does nothing.
            if (parentFragment is FragmentTabsTickets) {
                (parentFragment as FragmentTabsTickets).openTheme(numarTema, title!!)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The subscription is disposed in onDestroy, not onDestroyView, so a response can still
        // arrive after the view is destroyed.
        subscription?.dispose()
    }


}
