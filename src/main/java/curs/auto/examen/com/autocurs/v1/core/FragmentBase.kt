/*
 * Empty abstract fragment base; subclasses get plain Fragment behavior.
 */
package curs.auto.examen.com.autocurs.v1.core

import androidx.fragment.app.Fragment

abstract class FragmentBase:Fragment() {

}
