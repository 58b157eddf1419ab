/*
 * Wraps the profile-to-information navigation action id in a NavDirections object, reachable only
 * through the companion object, since the constructor is private.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import curs.auto.examen.com.autocurs.R

class FragmentProfileDirections private constructor() {
  companion object {
    fun actionFragmentProfileToFragmentInformation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_profile_to_fragment_information)
  }
}
