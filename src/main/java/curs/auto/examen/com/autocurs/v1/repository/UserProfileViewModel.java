/*
 * An empty ViewModel with no state or methods of its own.
 */
package curs.auto.examen.com.autocurs.v1.repository;

import androidx.lifecycle.ViewModel;

public class UserProfileViewModel extends ViewModel {
}
