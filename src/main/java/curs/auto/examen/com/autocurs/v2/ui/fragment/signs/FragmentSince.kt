/*
 * Shows a searchable list of Since items fetched from a remote API. onCreate reads the saved
 * language (default "ro") and builds the adapter over requestLists, and onActivityCreated attaches
 * that adapter to the RecyclerView and starts the request. A 200 response replaces the list
 * contents in place, notifies the adapter and hands it the unfiltered list. The search field sends
 * its full text to the adapter's filter after each edit. Any failure hides the loading view, and a
 * toast appears only when the device is offline.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.signs

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.databinding.FragmentSinceBinding
import curs.auto.examen.com.autocurs.v1.core.FragmentBase
import curs.auto.examen.com.autocurs.v1.model.since.Since
import curs.auto.examen.com.autocurs.v1.other.StringUtils
import curs.auto.examen.com.autocurs.v1.rest.API
import curs.auto.examen.com.autocurs.v2.adapter.AdapterSciences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class FragmentSince : FragmentBase(), View.OnClickListener {

    private var _binding: FragmentSinceBinding? = null
    /**
     * Network callbacks test _binding first because a response can arrive after the view has been
     * destroyed.
     */
    private val binding get() = _binding!!
    var adapterSince: AdapterSciences? = null
    /**
     * The adapter holds this same list instance, so it is changed with clear/addAll and never
     * reassigned.
     */
    var requestLists: MutableList<Since> = ArrayList()
    /**
     * Stays "ro" until onCreate reads the "tag_lang" preference, with "ro" as the fallback there
     * too.
     */
    var lang = "ro"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSinceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lang = StringUtils.getSharePref("tag_lang", "ro", activity)
        // The adapter belongs to the fragment rather than the view, so its list survives when the
        // view is recreated.
        adapterSince = AdapterSciences(requireContext(), requestLists, lang)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = adapterSince
        // A new request is sent each time this callback runs, for example after the view is
        // recreated.
        getBilet()
    }

    fun initView() {
        binding.tilSearch.visibility = View.VISIBLE
        binding.evSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Each edit filters by the whole current text; clearing the field passes an empty
                // string.
                adapterSince?.filter?.filter(binding.evSearch.getText().toString())
            }
        })
    }

    fun getBilet() {
        // A new Retrofit instance is built for each call against the shared base URL.
        StringUtils.retofitApiLocal("https://driving-app.example/scoala_auto/").create(API::class.java)
            .since.enqueue(object : Callback<List<Since>?> {
                override fun onResponse(
                    call: Call<List<Since>?>,
                    response: Response<List<Since>?>
                ) {
                    // Only status 200 counts as success; every other code, including other 2xx
                    // codes, is passed to onFailure wrapped in an HttpException.
                    if (response.code() == 200) {
                        val responseBody = response.body()
                        requestLists.clear()
                        // A null body leaves the list empty, but the adapter is still notified and
                        // receives null as its original list.
                        if (responseBody != null) requestLists.addAll(responseBody)
                        adapterSince?.notifyDataSetChanged()
                        // The original list for filtering is set after the visible list is
                        // updated.
                        adapterSince?.addOriginalList(responseBody)
                        if (_binding != null) binding.loadingView.visibility = View.GONE
                    } else onFailure(call, HttpException(response))
                }

                override fun onFailure(call: Call<List<Since>?>, t: Throwable) {
                    // The loading view is hidden on every failure, while the toast depends only on
                    // connectivity, so a server error while online shows no message.
                    if (_binding != null) binding.loadingView.visibility = View.GONE
                    if (!isOnline()) {
                        Toast.makeText(
                            activity,
                            resources.getString(R.string.noInternetConnection),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
    }

    fun isOnline(): Boolean {
        try {
            // If the activity is null, casting to the non-null ConnectivityManager throws, and the
            // catch block makes the method return true.
            val cm = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = cm.activeNetworkInfo
            return netInfo != null && netInfo.isConnectedOrConnecting
        } catch (e: Exception) {
        }
        // Assumes online when connectivity cannot be determined
        return true
    }

    override fun onClick(v: View) {
        if (v.id == R.id.expanded_menu) {
            // Only the view with id expanded_menu pops the back stack; other clicks, or a null
            // fragment manager, do nothing.
            fragmentManager?.popBackStack()
        }
    }
}
