/*
 * Stands in for the Hilt names the code reaches (Hilt itself is not on the class path): `e_2` the
 * marker a generated component implements, `f_2` HiltViewModelFactory, which here hands every
 * view model to the owner's default factory (`f_2.d(activity, delegate)`).
 */
package H2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Marks a generated component. */
interface e_2

/** A view-model factory for [activity] backed by [delegate]. */
class f_2(val activity: ComponentActivity, val delegate: ViewModelProvider.Factory) : ViewModelProvider.Factory by delegate {
    companion object {
        @JvmStatic
        fun d(activity: ComponentActivity, delegate: Any): f_2 = f_2(activity, delegate as ViewModelProvider.Factory)
    }
}
