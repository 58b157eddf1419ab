/*
 * Defines the five navigation actions that leave the since list, each as a NavDirections that
 * carries one title string. Each private data class pairs a fixed action id from the navigation
 * graph with a Bundle that holds the title. Callers get instances only through the companion
 * factory functions, which return the NavDirections interface type. The data classes compare equal
 * when their titles are the same.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.signs

import android.os.Bundle

import androidx.navigation.NavDirections

import curs.auto.examen.com.autocurs.R

/**
 * The private constructor means the outer class is never instantiated; only its companion
 * functions are used.
 */
class FragmentSinceListDirections private constructor() {
    private data class ActionFragmentSinceToFragmentSince1(
        val title: String
    ) : NavDirections {
        /**
         * The id must name an action in the navigation graph, or navigate() fails at runtime.
         */
        override fun getActionId(): Int = R.id.action_fragment_since_to_fragment_since1

        override fun getArguments(): Bundle {
            // A new Bundle is built on each call, so changes a caller makes to one result do not
            // reach later calls.
            val result = Bundle()
            // The key "title" must match the argument name the destination declares, because the
            // receiving screen reads it under that name.
            result.putString("title", this.title)
            return result
        }
    }

    private data class ActionFragmentSinceListToFragmentExamenForm1(
        val title: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_fragment_since_list_to_fragment_examen_form_1

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("title", this.title)
            return result
        }
    }

    private data class ActionFragmentSinceListToFragmentExamenForm2(
        val title: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_fragment_since_list_to_fragment_examen_form_2

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("title", this.title)
            return result
        }
    }

    private data class ActionFragmentSinceListToFragmentExF2(
        val title: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_fragment_since_list_to_fragment_ex_f_2

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("title", this.title)
            return result
        }
    }

    private data class ActionFragmentSinceListToFragmentExF1(
        val title: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_fragment_since_list_to_fragment_ex_f_1

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("title", this.title)
            return result
        }
    }

    /**
     * Each factory returns the interface type, so the private classes stay hidden while their ids
     * and arguments still reach the NavController.
     */
    companion object {
        fun actionFragmentSinceToFragmentSince1(title: String): NavDirections =
                ActionFragmentSinceToFragmentSince1(title)

        fun actionFragmentSinceListToFragmentExamenForm1(title: String): NavDirections =
                ActionFragmentSinceListToFragmentExamenForm1(title)

        fun actionFragmentSinceListToFragmentExamenForm2(title: String): NavDirections =
                ActionFragmentSinceListToFragmentExamenForm2(title)

        fun actionFragmentSinceListToFragmentExF2(title: String): NavDirections =
                ActionFragmentSinceListToFragmentExF2(title)

        /**
         * FragmentSinceList calls this one for list position 3.
         */
        fun actionFragmentSinceListToFragmentExF1(title: String): NavDirections =
                ActionFragmentSinceListToFragmentExF1(title)
    }
}
