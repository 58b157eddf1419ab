/*
 * Lists ArrayControll items fetched with Retrofit and opens a web detail page for the tapped one.
 * onCreate reads the language and builds the adapter over requestLists. onActivityCreated attaches
 * that adapter to the RecyclerView and runs the first getBilet, and the refresh button runs it
 * again. requestLists is shared by reference with the adapter, so each load empties and refills it
 * in place and then notifies the adapter. A successful load also installs the item click handler,
 * which navigates with a page name built from the item's position.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.controll

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.databinding.ActivityListBiletBinding
import curs.auto.examen.com.autocurs.v1.adapter.AdapterControllList
import curs.auto.examen.com.autocurs.v1.core.FragmentBase
import curs.auto.examen.com.autocurs.v1.model.ArrayControll
import curs.auto.examen.com.autocurs.v1.model.RequestControll
import curs.auto.examen.com.autocurs.v1.other.StringUtils
import curs.auto.examen.com.autocurs.v1.rest.API

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class FragmentControll : FragmentBase(), View.OnClickListener {

    private var _binding: ActivityListBiletBinding? = null

    private val binding get() = _binding!!

    var adapterControll: AdapterControllList? = null
    /**
     * Passed to the adapter by reference in onCreate; assigning a new list here would leave the
     * adapter showing the old one.
     */
    var requestLists: MutableList<ArrayControll> = ArrayList()
    /**
     * Overwritten in onCreate, and the same value goes to the adapter and to getTitleLanguage when
     * an item is clicked.
     */
    var lang = "ro"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View {
        _binding = ActivityListBiletBinding.inflate(inflater, container, false)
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

    fun initView() {
        binding.refresh.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key "tag_lang" is read through StringUtils.getSharePref, with "ro" as the fallback
        // argument.
        lang = StringUtils.getSharePref("tag_lang", "ro", activity)
        adapterControll = AdapterControllList(activity, requestLists, lang)
    }

    /**
     * Relies on onCreate having built adapterControll and on the view binding existing by this
     * callback.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val mLayoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = adapterControll
        getBilet()
    }

    fun getBilet() {
        // A new Retrofit instance and API proxy are built on every call, including every refresh.
        val retrofit = StringUtils.retofitApiLocal("https://backend.example/scoala_auto/")
        val api = retrofit.create(API::class.java)
        val call = api.controllCategory
        call.enqueue(object : Callback<RequestControll?> {
            override fun onResponse(call: Call<RequestControll?>, response: Response<RequestControll?>) {
                // Only status 200 counts as success; any other code, including other 2xx codes,
                // goes to onFailure wrapped in an HttpException.
                if (response.code() == 200) {
                    val biletRequest = response.body()
                    // A null body or null array leaves the list empty, and the adapter is still
                    // notified.
                    requestLists.clear()
                    biletRequest?.getArray()?.let { requestLists.addAll(it) }
                    adapterControll?.notifyDataSetChanged()
                    setClickAdapter()
                    // The response can arrive after onDestroyView, so the loader is hidden only
                    // while a binding exists.
                    if (_binding != null)
                        binding.loadingView.visibility = View.GONE
                } else onFailure(call, HttpException(response))
            }

            // The no-connection toast appears only when isOnline is false, so a failure with a
            // network present shows no message. Any exception in this block, such as from binding
            // access without a view, is caught and ignored.
            override fun onFailure(call: Call<RequestControll?>, t: Throwable) {
                try {
                    binding.loadingView.visibility = View.GONE
                    if (!isOnline) {
                        Toast.makeText(
                            activity, resources.getString(R.string.noInternetConnection),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                }
            }
        })
    }


    fun setClickAdapter() {
        // If the item's title in lang is not "", the page name is derived from the 1-based
        // position, e.g. position 0 gives "moving_1.xhtml". That name goes with the title to
        // FragmentControllInfo; an empty title shows the comming_son toast instead.
        adapterControll?.SetOnItemClickListener { position, view ->
            if (requestLists[position].getTitleLanguage(lang) != "") {
                val name = "moving_" + (position + 1) + ".xhtml"
                findNavController().navigate(FragmentControllDirections.actionFragmentControlToFragmentControlInfo(name, requestLists[position].getTitleLanguage(lang)!!))
            } else {
                Toast.makeText(
                    activity, resources.getString(R.string.comming_son),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Connected or still connecting counts as online. Any exception, for example from
     * requireActivity while detached, leaves the result false.
     */
    val isOnline: Boolean
        get() {
            var isOnline = false
            try {
                val cm = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo = cm.activeNetworkInfo
                if (netInfo != null && netInfo.isConnectedOrConnecting) {
                    isOnline = true
                }
            } catch (e: Exception) {
            }
            return isOnline
        }

    /**
     * initView registers this listener on the refresh button; the expanded_menu branch pops the
     * fragment back stack.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.expanded_menu -> requireFragmentManager().popBackStack()
            R.id.refresh -> getBilet()
        }
    }
}
