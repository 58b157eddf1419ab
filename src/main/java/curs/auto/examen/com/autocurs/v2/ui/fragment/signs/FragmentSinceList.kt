/*
 * Shows a fixed list of menu entries in a RecyclerView and opens a different screen for each
 * tapped entry. onCreate reads the language preference and builds the adapter over the shared
 * requestLists list. onViewCreated then sets up the RecyclerView and calls getBilet, which fills
 * that list from a string resource and registers the tap handler. The view binding is only valid
 * between onCreateView and onDestroyView.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.signs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.databinding.FragmentSinceBinding
import curs.auto.examen.com.autocurs.v1.adapter.AdapterSinceList
import curs.auto.examen.com.autocurs.v1.core.FragmentBase
import curs.auto.examen.com.autocurs.v1.other.StringUtils

class FragmentSinceList : FragmentBase(), View.OnClickListener {

    private var _binding: FragmentSinceBinding? = null
    /**
     * Non-null accessor; it throws if used before onCreateView or after onDestroyView has cleared
     * the backing field.
     */
    private val binding get() = _binding!!

    var adapterSince: AdapterSinceList? = null
    /**
     * The adapter is given this same list instance, so getBilet refills it in place and notifies
     * the adapter rather than creating a new one.
     */
    var requestLists: MutableList<String> = mutableListOf()
    var lang: String = "ro"
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSinceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view (for example, while on the back stack), so the binding
        // is released here.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView must run first: getBilet touches the binding and the adapter that initView has
        // attached.
        initView()
        getBilet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lang = StringUtils.getSharePref("tag_lang", "ro", activity)
        // onCreate runs before onCreateView, so the adapter already exists when initView attaches
        // it to the RecyclerView.
        adapterSince = AdapterSinceList(activity, requestLists )
    }

    fun initView(){
        binding.tilSearch.visibility = View.GONE

        binding.recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = adapterSince
    }

    fun getBilet(){
        // Clearing first stops entries from doubling when the view is recreated and this runs
        // again, so five entries stay five rather than becoming ten.
        requestLists.clear()
        requestLists.addAll(resources.getStringArray(R.array.menu_since).toList())
        adapterSince?.notifyDataSetChanged()

        // The entries come synchronously from resources, so the loading indicator can be hidden at
        // once.
        binding.loadingView.visibility = View.GONE

        setClickAdapter()
    }

    // Each list position opens its own destination, passing the item text as title
    private fun setClickAdapter(){
        adapterSince?.SetOnItemClickListener {
            // The index picks both the destination and the title, so these branches must follow
            // the order of menu_since; index 2 opens ExamenForm2, and positions above 4 match no
            // branch and do nothing.
            when(it){
                0 -> this.findNavController().navigate(FragmentSinceListDirections.actionFragmentSinceToFragmentSince1(requestLists[it]))
                1 -> this.findNavController().navigate(FragmentSinceListDirections.actionFragmentSinceListToFragmentExamenForm1(requestLists[it]))
                2 -> this.findNavController().navigate(FragmentSinceListDirections.actionFragmentSinceListToFragmentExamenForm2(requestLists[it]))
                3 -> this.findNavController().navigate(FragmentSinceListDirections.actionFragmentSinceListToFragmentExF1(requestLists[it]))
                4 -> this.findNavController().navigate(FragmentSinceListDirections.actionFragmentSinceListToFragmentExF2(requestLists[it]))
            }
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            // Returns to the previous entry on the activity's fragment back stack.
            R.id.expanded_menu -> requireActivity().supportFragmentManager.popBackStack()
        }
    }
}
