/*
 * Loads a list of themes from the server into a RecyclerView and passes a tapped theme to the
 * parent ticket fragment. onCreate reads the saved language and builds the adapter over
 * arrayTheme, which is the list the adapter reads from. onViewCreated sets up the recycler, and
 * lazyLoad starts the request only while the list is empty. The request fills the list on the main
 * thread, refreshes the adapter and sets the click handler. onDestroy disposes the request.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.tickets.cde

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

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FragmentTabThemeCDE : FragmentBase() {
    private var _binding: FragmentTab2Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that span _binding is null and
     * this throws.
     */
    private val binding get() = _binding!!
    var arrayTheme: MutableList<ResponseBilet> = ArrayList()
    var adapterTheme: AdapterTheme? = null
    var lang: String? = "ro"
    private var subscription: Disposable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to "ro" when no language is stored; this value picks theme titles in both the
        // adapter and click handling.
        lang = StringUtils.getSharePref("tag_lang", "ro", activity)
        // The adapter holds arrayTheme itself, so later clear and addAll calls show up after
        // notifyDataSetChanged.
        adapterTheme = AdapterTheme(
            activity, arrayTheme,
            ContextCompat.getColor(requireActivity(), R.color.color_text_item_question), lang
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTab2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        changeRecycler()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun lazyLoad() {
        // An empty list means nothing has loaded yet; after themes arrive, further lazyLoad calls
        // skip the network.
        if (arrayTheme.size < 1) {
            requestCategory()
        }
    }

    override fun ProgressLoad() {

    }

    fun changeRecycler() {
        binding.recyclerTheme.layoutManager = LinearLayoutManager(activity)
        binding.recyclerTheme.addItemDecoration(
            VerticalSpaceItemDecoration(
                15
            )
        )
        binding.recyclerTheme.setHasFixedSize(true)
        binding.recyclerTheme.itemAnimator = DefaultItemAnimator()
        binding.recyclerTheme.adapter = adapterTheme
    }


    fun requestCategory() {
        // Cleared first so a repeated request does not append a second copy of the themes.
        arrayTheme.clear()
        val api = RetrofitProvider.retrofitAdapter(activity).create(
            API::class.java
        )
        // Network work runs on the IO scheduler, and results return on the main thread so the
        // adapter can be updated.
        val observable = api.categoryThemeC
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscription = observable.subscribe({ response: List<ResponseBilet> ->
            arrayTheme.addAll(response)
            adapterTheme?.notifyDataSetChanged()
            onClickItem()
            
        }) { throwable: Throwable? ->
            if (_binding == null) return@subscribe
            Toast.makeText(
                activity,
                getConnectivityStatusString(),
                Toast.LENGTH_SHORT
            ).show()
            binding.loader.visibility = View.GONE
        }
    }


    fun onClickItem() {
        // Themes are numbered from one: position 0 sends "1" and position 4 sends "5", together
        // with the title in the current language.
        adapterTheme?.SetOnItemClickListener { position: Int, view: View? ->
            val numarTema: String =
                (position + 1).toString()
            val langTheme = arrayTheme[position].getTemaLang(lang)
            // Only a FragmentTestTicketC parent is notified; under any other parent the tap does
            // nothing.
            if (parentFragment is FragmentTestTicketC) {
                (parentFragment as FragmentTestTicketC).openTheme(numarTema, langTheme!!)
            }



        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending request from delivering results to the list or adapter after
        // the fragment is gone.
        if (subscription != null) {
            subscription!!.dispose()
        }
    }


}
