/*
 * Shows driving routes grouped by city in a list: it loads a Routes object on an IO thread,
 * flattens it into title rows and route rows, and opens an image screen for the tapped row. The
 * refresh button reloads; each load shows the loading view until data or an error arrives.
 * Subscriptions are cleared and the binding dropped when the view is destroyed.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.routes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.databinding.ActivityListBiletBinding
import curs.auto.examen.com.autocurs.v1.model.since.RepositoryProvider
import curs.auto.examen.com.autocurs.v1.other.StringUtils
import curs.auto.examen.com.autocurs.v2.adapter.AdapterRoutes
import curs.auto.examen.com.autocurs.v2.model.since.Chisinau
import curs.auto.examen.com.autocurs.v2.model.since.Routes

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FragmentRoutes : Fragment() {
    private var _binding: ActivityListBiletBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that span throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val compositeDisposable = CompositeDisposable()
    /**
     * Shared by showRoutes and the click listener; positions from the adapter index into this flat
     * list, title rows included.
     */
    private val items = ArrayList<Chisinau>()
    private var lang = "ro"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ActivityListBiletBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The language preference decides which image path a tap opens; "ro" is used when it is
        // unset.
        lang = StringUtils.getSharePref("tag_lang", "ro", activity)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.refresh.setOnClickListener { loadRoutes() }
        loadRoutes()
    }

    private fun loadRoutes() {
        binding.loadingView.visibility = View.VISIBLE
        // Results arrive on the main thread, so both handlers may touch views; any error shows the
        // no-connection toast.
        compositeDisposable.add(RepositoryProvider.provideRepository().routes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showRoutes(it) }, {
                binding.loadingView.visibility = View.GONE
                Toast.makeText(activity, R.string.noInternetConnection, Toast.LENGTH_SHORT).show()
            }))
    }

    private fun showRoutes(routes: Routes) {
        // Clearing first keeps a refresh from appending the same rows again.
        items.clear()
        // Cities are listed in a fixed order, and those with null or empty lists are dropped, so
        // no empty header appears; e.g. if only Balti and Orhei have routes, items become the
        // Balti title, its routes, the Orhei title, its routes.
        listOf("Chisinau" to routes.chisinau, "Balti" to routes.balti, "Cahul" to routes.cahul, "Causeni" to routes.causeni,
            "Comrat" to routes.comrat, "Criuleni" to routes.criuleni, "Edinet" to routes.edinet, "Hincesti" to routes.hincesti,
            "Ocnita" to routes.ocnita, "Orhei" to routes.orhei, "Ungheni" to routes.ungheni)
            .filter { !it.second.isNullOrEmpty() }
            .forEach {
                // A title row carries only the city name in nameRo and isTitle set; its other
                // fields keep their defaults.
                items.add(Chisinau(nameRo = it.first, isTitle = true))
                items.addAll(it.second)
            }
        val adapterRoutes = AdapterRoutes(items, lang, requireContext())
        adapterRoutes.setOnItemClickListener(object : AdapterRoutes.OnItemClickListener {
            override fun onItemClickListener(v: View?, pos: Int) {
                val route = items[pos]
                // Picks imageRu for Russian and imageRo for every other language.
                val imgPath = if (lang == "ru") route.imageRu else route.imageRo
                findNavController().navigate(R.id.action_fragment_routes_to_fragment_show_image,
                    bundleOf("img_path" to imgPath, "name_title" to route.nameRo))
            }
        })
        binding.recyclerView.adapter = adapterRoutes
        binding.loadingView.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, not dispose, keeps the container usable for a later view, and ends any pending
        // request so it can't reach the null binding.
        compositeDisposable.clear()
        _binding = null
    }
}
