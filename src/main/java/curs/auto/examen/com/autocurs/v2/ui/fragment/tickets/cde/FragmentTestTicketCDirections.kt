/*
 * Builds Navigation component NavDirections for three actions out of the tickets screen. Two of
 * them carry a ticket number string and a title string in a Bundle, and one carries no arguments.
 * Callers can only get these objects through the companion factory methods, because the outer
 * constructor and both argument-carrying classes are private.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.tickets.cde

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import curs.auto.examen.com.autocurs.R

class FragmentTestTicketCDirections private constructor() {
    companion object {
        /**
         * Both argument-carrying factories take the same two strings and differ only in the action
         * id that their result reports.
         */
        fun actionFragmentTicketsTabCdeToFragmentResolveThemeCde(sendNumberBillet: String, tagTitleSend: String): NavDirections = ActionFragmentTicketsTabCdeToFragmentResolveThemeCde(sendNumberBillet, tagTitleSend)

        fun actionFragmentTicketsTabCdeToFragmentResolveTicketCde(sendNumberBillet: String, tagTitleSend: String): NavDirections = ActionFragmentTicketsTabCdeToFragmentResolveTicketCde(sendNumberBillet, tagTitleSend)

        /**
         * ActionOnlyNavDirections supplies just the action id and returns an empty argument
         * Bundle.
         */
        fun actionFragmentTicketsTabCdeToFragmentInformation(): NavDirections = ActionOnlyNavDirections(R.id.action_fragment_tickets_tab_cde_to_fragment_information)
    }

    /**
     * As a data class, two instances holding equal strings compare equal.
     */
    private data class ActionFragmentTicketsTabCdeToFragmentResolveThemeCde(
        val sendNumberBillet: String,
        val tagTitleSend: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_fragment_tickets_tab_cde_to_fragment_resolve_theme_cde

        /**
         * A new Bundle is built on every call. The keys "send_number_billet" and "tag_title_send"
         * must match the argument names the destination reads.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("send_number_billet", this.sendNumberBillet)
            result.putString("tag_title_send", this.tagTitleSend)
            return result
        }
    }

    private data class ActionFragmentTicketsTabCdeToFragmentResolveTicketCde(
        val sendNumberBillet: String,
        val tagTitleSend: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_fragment_tickets_tab_cde_to_fragment_resolve_ticket_cde

        /**
         * Uses the same keys as the theme action's Bundle, so renaming a key in one class but not
         * the other would make the two actions deliver arguments under different names.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("send_number_billet", this.sendNumberBillet)
            result.putString("tag_title_send", this.tagTitleSend)
            return result
        }
    }
}
