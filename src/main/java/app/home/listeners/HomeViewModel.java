/*
 * ViewModel with no fields or methods of its own.
 */
package app.home.listeners;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
}
