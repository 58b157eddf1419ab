/*
 * Builds the navigation step from the control list to its info screen. The factory wraps name and
 * title in a private NavDirections whose action id is the navigation action and whose bundle
 * stores them under "name" and "title". Those keys must match the destination's argument names.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.controll

import android.os.Bundle

import androidx.navigation.NavDirections

import curs.auto.examen.com.autocurs.R

class FragmentControllDirections private constructor() {
  private data class ActionFragmentControlToFragmentControlInfo(
    val name: String,
    val title: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_fragment_control_to_fragment_control_info

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("name", this.name)
        result.putString("title", this.title)
        return result
      }
  }

  companion object {
    fun actionFragmentControlToFragmentControlInfo(name: String, title: String): NavDirections =
        ActionFragmentControlToFragmentControlInfo(name, title)
  }
}
