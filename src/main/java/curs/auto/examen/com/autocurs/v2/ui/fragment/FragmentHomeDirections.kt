/*
 * Factory functions that wrap home-screen navigation action ids in NavDirections objects for
 * NavController.navigate. Each returns an ActionOnlyNavDirections, which carries only the action
 * id and an empty argument bundle. Because the constructor is private, callers use the companion
 * functions and never create an instance.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import curs.auto.examen.com.autocurs.R

class FragmentHomeDirections private constructor() {
    companion object {
        /**
         * FragmentHome uses this for the about item at position 6.
         */
        fun actionFragmentHomeToFragmentAbout(): NavDirections = ActionOnlyNavDirections(R.id.action_fragmentHome_to_fragmentAbout)

        fun actionFragmentHomeToFragmentSince(): NavDirections = ActionOnlyNavDirections(R.id.action_fragmentHome_to_fragment_since)

        fun actionFragmentHomeToFragmentExamen(): NavDirections = ActionOnlyNavDirections(R.id.action_fragmentHome_to_fragment_examen)

        fun actionFragmentHomeToFragmentProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_fragmentHome_to_fragment_profile)

        fun actionFragmentHomeToFragmentTicketsTab(): NavDirections = ActionOnlyNavDirections(R.id.action_fragmentHome_to_fragment_tickets_tab)

        /**
         * Used when the task started by the lvPdd button finishes with type "biletC".
         */
        fun actionFragmentHomeToFragmentTicketsTabCde(): NavDirections = ActionOnlyNavDirections(R.id.action_fragmentHome_to_fragment_tickets_tab_cde)

        fun actionFragmentHomeToFragmentStatistic(): NavDirections = ActionOnlyNavDirections(R.id.action_fragmentHome_to_fragment_statistic)

        fun actionFragmentHomeToFragmentRoutes(): NavDirections = ActionOnlyNavDirections(R.id.action_fragmentHome_to_fragment_routes)

        fun actionFragmentHomeToFragmentControl(): NavDirections = ActionOnlyNavDirections(R.id.action_fragmentHome_to_fragment_control)
    }
}
