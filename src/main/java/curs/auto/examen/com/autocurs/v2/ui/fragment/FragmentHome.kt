/*
 * Builds the home screen: a list of menu categories, three shortcut buttons and a language menu in
 * the toolbar. onCreate fills the category list and hands it to an AdapterMenu, whose click
 * positions map to navigation targets. The RecyclerView is wired to that adapter once the activity
 * exists. The shortcut buttons run LoadUserAcount, which reads the user account off the main
 * thread and then navigates by a type string. Each navigation first checks that the current
 * destination is still fragmentHome, so a late or repeated click does not navigate from elsewhere.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.databinding.FragmentHomeBinding
import curs.auto.examen.com.autocurs.v1.adapter.AdapterMenu
import curs.auto.examen.com.autocurs.v1.customview.VerticalSpaceItemDecoration
import curs.auto.examen.com.autocurs.v1.model.MenuItemCategory
import curs.auto.examen.com.autocurs.v1.model.signin.UserAcount
import curs.auto.examen.com.autocurs.v2.ui.activity.MainActivity
import curs.auto.examen.com.autocurs.v2.ui.activity.TrafficRegulationsActivity
import java.util.ArrayList

class FragmentHome : BaseFragment() {
    private var _binding: FragmentHomeBinding? = null
    private var adapterMenu: AdapterMenu? = null
    var menuItemLanguage: MenuItem? = null
    /**
     * The same list object is passed to adapterMenu before initAdapter fills it, and the order of
     * entries fixes the positions that itemCLick handles.
     */
    private val category: MutableList<MenuItemCategory> = ArrayList()

    private val binding: FragmentHomeBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu are called for this
        // fragment.
        setHasOptionsMenu(true)
        adapterMenu = AdapterMenu(requireActivity(), category)
        // getString inside initAdapter works here because the fragment is already attached when
        // onCreate runs.
        initAdapter()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both use binding, so they must run after onCreateView; each new view gets its own
        // decoration and listeners.
        changeRecycler()
        onClickView()
    }

    private fun changeRecycler() {
        binding.adsList.apply {
            layoutManager = LinearLayoutManager(activity)
            // Passes 10 to VerticalSpaceItemDecoration as the space between items.
            addItemDecoration(VerticalSpaceItemDecoration(10))
            itemAnimator = DefaultItemAnimator()
            // Stops this view from sending nested scroll events to its parent.
            setNestedScrollingEnabled(false)
            adapter = adapterMenu
        }

    }

    private fun initAdapter() {
        var menuItem = MenuItemCategory()
        menuItem.apply {
            image = R.drawable.ic_since
            title = getString(R.string.regulamention)
        }
        category.add(menuItem)

        menuItem = MenuItemCategory()
        menuItem.apply {
            image = R.drawable.ic_since
            title = getString(R.string.text_since_)
        }
        category.add(menuItem)

        menuItem = MenuItemCategory()
        menuItem.apply {
            image = R.drawable.ic_statistic
            title = getString(R.string.statistic)
        }
        category.add(menuItem)

        menuItem = MenuItemCategory()
        menuItem.apply {
            image = R.drawable.ic_profile
            title = getString(R.string.txt_menu_profile)
        }

        category.add(menuItem)

        menuItem = MenuItemCategory()
        menuItem.apply {
            image = R.drawable.ic_routes_
            title = getString(R.string.txt_menu_route)
        }

        category.add(menuItem)

        menuItem = MenuItemCategory()
        menuItem.apply {
            image = R.drawable.ic_controll_
            title = getString(R.string.driving)
        }
        category.add(menuItem)

        menuItem = MenuItemCategory()
        menuItem.apply {
            image = R.drawable.ic_about
            title = getString(R.string.item_about)
        }
        category.add(menuItem)

        // Tells the adapter that the list now holds the seven entries.
        adapterMenu?.notifyDataSetChanged()


        adapterMenu?.SetOnItemClickListener(object : AdapterMenu.RecyclerItemClick {
            override fun itemCLick(pos: Int) {
                // Ignores a click that arrives after navigation has already left home, where
                // navigating a home action would throw IllegalArgumentException.
                if (findNavController().currentDestination?.id != R.id.fragmentHome) return
                // Positions follow the add order above: 0 regulations, 1 since, 2 statistic, 3
                // profile, 4 routes, 5 driving, 6 about. Position 0 starts
                // TrafficRegulationsActivity instead of navigating.
                when (pos) {
                    0 -> {
                        val intent = Intent(requireActivity(), TrafficRegulationsActivity::class.java)
                        startActivity(intent)
                    }
                    1 -> {
                        findNavController().navigate(R.id.action_fragmentHome_to_fragment_since)
                    }
                    2 -> {

                        if (findNavController().currentDestination?.id == R.id.fragmentHome) {
                            findNavController().navigate(FragmentHomeDirections.actionFragmentHomeToFragmentStatistic())
                        }
                    }
                    3 -> {
                        findNavController().navigate(R.id.action_fragmentHome_to_fragment_profile)
                    }
                    4 -> {
                        findNavController().navigate(FragmentHomeDirections.actionFragmentHomeToFragmentRoutes())
                    }
                    5 -> {
                        findNavController().navigate(FragmentHomeDirections.actionFragmentHomeToFragmentControl())
                    }
                    6 -> {
                        findNavController().navigate(FragmentHomeDirections.actionFragmentHomeToFragmentAbout())
                    }
                }

            }
        })
    }

    private fun onClickView() {

        binding.lvBillet.setOnClickListener {
            // Each click starts a new task. After two quick clicks, the destination check in
            // onPostExecute keeps the second task from navigating again.
            LoadUserAcount("bilet").execute()
        }

        binding.lvExamen.setOnClickListener {
            LoadUserAcount("examen").execute()
        }

        binding.lvPdd.setOnClickListener {
            // This button sends "biletC", which leads to
            // actionFragmentHomeToFragmentTicketsTabCde.
            LoadUserAcount("biletC").execute()
        }
    }

    // Loads the stored user account, then opens the section named by typeOpen.
    inner class LoadUserAcount(var typeOpen: String) : AsyncTask<Void, Void, Void>() {

        /**
         * Set to a new UserAcount on the main thread, then replaced by the result of getUser on
         * the worker thread.
         */
        var userAcount: UserAcount? = null

        override fun onPreExecute() {
            super.onPreExecute()

            userAcount = UserAcount()
        }

        override fun doInBackground(vararg params: Void?): Void? {

            // Runs off the main thread; if getUser returns null, userAcount becomes null.
            userAcount = userAcount?.getUser(baseActivity)

            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            // Runs on the main thread after loading. It returns early when the view is gone or the
            // user has already left home, so a late result does not navigate.
            if (_binding == null || findNavController().currentDestination?.id != R.id.fragmentHome) return
            // The strings match those sent from onClickView; a value that matches no branch does
            // nothing.
            when (typeOpen) {

                "biletC" -> {
                    findNavController().navigate(FragmentHomeDirections.actionFragmentHomeToFragmentTicketsTabCde())
                }
                "examen" -> {
                    // Navigates by destination id rather than by an action.
                    findNavController().navigate(R.id.fragment_examen)
                }
                "pdd" -> {
                    goLex()
                }
                "bilet" -> {
                    findNavController().navigate(FragmentHomeDirections.actionFragmentHomeToFragmentTicketsTab())
                }
            }
        }

    }

    private fun showDialog() {
        // The login button goes to the profile screen; Cancel only closes the dialog.
        val builder = MaterialAlertDialogBuilder(requireContext())

        builder.setTitle("")
        builder.setMessage(R.string.error_open)
        builder.setPositiveButton(R.string.dialog_login) { _, _ ->
            findNavController().navigate(R.id.action_fragmentHome_to_fragment_profile)
        }
        builder.setNegativeButton(R.string.text_cancel, null)
        builder.show()
    }

    private fun goLex() {
        val uri: Uri?
        val language: String? = (activity as MainActivity).getLanguage()
        // The cast above throws ClassCastException if the host is not MainActivity. Any language
        // other than "ro" gets the Russian-path address.
        uri = if (language == "ro") {
            Uri.parse("http://lex.justice.md/md/331491/")
        } else {
            Uri.parse("http://lex.justice.md/ru/331491/")
        }
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun getIcLang(): Int {
        val language: String = (activity as MainActivity).getLanguage()
        // The Romanian flag is the default for any language other than "en" or "ru".
        var drawable = R.drawable.romania
        when (language) {
            "en" -> drawable = R.drawable.english
            "ru" -> drawable = R.drawable.russia
        }
        return drawable
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_language_v2, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Kept so onOptionsItemSelected can change the icon at once without looking the item up
        // again.
        menuItemLanguage = menu.findItem(R.id.action_language)
        menuItemLanguage?.setIcon(getIcLang())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_english -> {
                // Each branch updates the flag, then passes the code to
                // MainActivity.changeLanguage, and returns true to mark the item handled.
                menuItemLanguage?.setIcon(R.drawable.english)
                (activity as MainActivity).changeLanguage("en")
                return true
            }
            R.id.action_romanian -> {
                menuItemLanguage?.setIcon(R.drawable.romania)
                (activity as MainActivity).changeLanguage("ro")
                return true
            }
            R.id.action_russian -> {
                menuItemLanguage?.setIcon(R.drawable.russia)
                (activity as MainActivity).changeLanguage("ru")
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }

    }

}
