package curs.auto.examen.com.autocurs.v2.ui.fragment.tickets.b.resolve

import android.os.Bundle
import androidx.fragment.app.Fragment

// Supplies the fragment's arguments bundle to navArgs, failing if none were set.
class FragmentResolveTicketsSpecialInlinedNavArgsClosure(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
