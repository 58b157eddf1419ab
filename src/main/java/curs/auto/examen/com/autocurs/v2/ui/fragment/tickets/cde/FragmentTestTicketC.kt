/*
 * Reuses the parent's pager, tab titles and lifecycle, replacing only the page fragments and the
 * two navigation actions, so tickets and themes open their own resolve screens.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.tickets.cde

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import curs.auto.examen.com.autocurs.v2.ui.fragment.tickets.b.FragmentTabsTickets

// The C/D/E tickets and themes: the two tabs of FragmentTabsTickets with the C/D/E pages.
class FragmentTestTicketC : FragmentTabsTickets() {
    /**
     * Keeps the parent's positions: 0 gives the ticket list and 1 the theme list.
     */
    override fun tab(position: Int): Fragment = if (position == 0) FragmentTabTicketsCDE() else FragmentTabThemeCDE()

    override fun openTicket(number: String, title: String) {
        findNavController().navigate(FragmentTestTicketCDirections.actionFragmentTicketsTabCdeToFragmentResolveTicketCde(number, title))
    }

    override fun openTheme(number: String, title: String) {
        findNavController().navigate(FragmentTestTicketCDirections.actionFragmentTicketsTabCdeToFragmentResolveThemeCde(number, title))
    }
}
