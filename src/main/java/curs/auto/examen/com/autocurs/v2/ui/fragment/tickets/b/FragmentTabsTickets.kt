/*
 * A two-tab pager of ticket and theme lists whose page fragments and navigation actions are open
 * methods, so a subclass swaps in other pages and destinations while reusing the layout. The pages
 * come from tab(position) inside a FragmentPagerAdapter on the child fragment manager, and the tab
 * layout takes its titles from that adapter.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.tickets.b

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.fragment.findNavController

import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.databinding.FragmentTabsBinding

open class FragmentTabsTickets : Fragment() {
    private var _binding: FragmentTabsBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTabsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the child
        // manager ties the pages to this fragment's lifecycle.
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 2
            override fun getItem(position: Int): Fragment = tab(position)
            // Position 0 is titled as tickets and any other position as themes.
            override fun getPageTitle(position: Int): CharSequence = getString(if (position == 0) R.string.tab_tickets else R.string.tab_themes)
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The adapter calls this only when it holds no fragment for the position yet, so a page is not
     * rebuilt on every swipe.
     */
    open fun tab(position: Int): Fragment = if (position == 0) FragmentTickets() else FragmentTabTheme()

    /**
     * Navigates with number and title as the action's arguments; subclasses override this and
     * openTheme to use their own actions.
     */
    open fun openTicket(number: String, title: String) {
        findNavController().navigate(FragmentTabsTicketsDirections.actionFragmentTicketsTabToFragmentResolveTicketB(number, title))
    }

    open fun openTheme(number: String, title: String) {
        findNavController().navigate(FragmentTabsTicketsDirections.actionFragmentTicketsTabToFragmentResolveThemeB2(number, title))
    }
}
