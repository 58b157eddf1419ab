/*
 * Builds NavDirections for the three navigation actions that leave the tickets tab. The
 * constructor is private, so callers use only the companion factories. Two of these actions carry
 * a ticket or theme number and a title as strings. Those arguments are put into a Bundle under
 * fixed keys each time getArguments is called.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.tickets.b

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import curs.auto.examen.com.autocurs.R

class FragmentTabsTicketsDirections private constructor() {
  /**
   * Being a data class, two instances are equal when both arguments match; only the action id sets
   * the destination.
   */
  private data class ActionFragmentTicketsTabToFragmentResolveTicketB(
    public val sendNumberBillet: String,
    public val tagTitleSend: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_fragment_tickets_tab_to_fragment_resolve_ticket_b

    /**
     * These keys must match the argument names the destination reads, or it will not find the
     * values.
     */
    public override fun getArguments(): Bundle = bundleOf(
        "send_number_billet" to this.sendNumberBillet,
        "tag_title_send" to this.tagTitleSend
    )
  }

  /**
   * Takes the same two arguments under the same keys as the ticket action and differs only in its
   * action id.
   */
  private data class ActionFragmentTicketsTabToFragmentResolveThemeB2(
    public val sendNumberBillet: String,
    public val tagTitleSend: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_fragment_tickets_tab_to_fragment_resolve_theme_b2

    public override fun getArguments(): Bundle = bundleOf(
        "send_number_billet" to this.sendNumberBillet,
        "tag_title_send" to this.tagTitleSend
    )
  }

  public companion object {
    /**
     * ActionOnlyNavDirections sends only the action id, with an empty argument Bundle.
     */
    public fun actionFragmentTicketsTabToFragmentInformation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_tickets_tab_to_fragment_information)

    public fun actionFragmentTicketsTabToFragmentResolveTicketB(sendNumberBillet: String,
        tagTitleSend: String): NavDirections = ActionFragmentTicketsTabToFragmentResolveTicketB(sendNumberBillet, tagTitleSend)

    public fun actionFragmentTicketsTabToFragmentResolveThemeB2(sendNumberBillet: String,
        tagTitleSend: String): NavDirections = ActionFragmentTicketsTabToFragmentResolveThemeB2(sendNumberBillet, tagTitleSend)
  }
}
