/*
 * Exposes one navigation action, action_fr_b_to_generate_points, that carries no arguments,
 * reachable only through the companion's factory.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.tickets.b.resolve

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import curs.auto.examen.com.autocurs.R

class FragmentResolveTicketsDirections private constructor() {
    companion object {
        fun actionFrBToGeneratePoints(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fr_b_to_generate_points)
    }
}
