package app.peach.tasks

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valtavo.peach.MainActivity
import com.valtavo.peach.viewmodels.LoginViewModel
import com.valtavo.peach.viewmodels.MainViewModel
import com.valtavo.peach.viewmodels.PaymentViewModel
import com.valtavo.peach.viewmodels.SpeedTestViewModel
import com.valtavo.peach.viewmodels.SplitTunnelViewModel

/**
 * Creates the app's five view models from an activity's component; any other class goes to
 * [delegate] (the owner's own default factory).
 */
class ViewModelFactory(
    private val component: ServiceComponent,
    private val delegate: ViewModelProvider.Factory?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModels = component.viewModels()
        val provider = when (modelClass) {
            LoginViewModel::class.java -> viewModels.providerOne
            MainViewModel::class.java -> viewModels.providerTwo
            PaymentViewModel::class.java -> viewModels.providerThree
            SpeedTestViewModel::class.java -> viewModels.providerFour
            SplitTunnelViewModel::class.java -> viewModels.providerFive
            else -> null
        }
        if (provider != null) return provider.get() as T
        return delegate?.create(modelClass)
            ?: throw IllegalArgumentException("Unknown view model class: ${modelClass.name}")
    }

    companion object {
        /**
         * The factory for view models owned by a screen of [activity] (a navigation entry, say):
         * the app's view models come from the activity's component, others from [delegate].
         */
        @JvmStatic
        fun forActivity(activity: Activity, delegate: ViewModelProvider.Factory?): ViewModelProvider.Factory =
            ViewModelFactory((activity as MainActivity).componentHolder() as ServiceComponent, delegate)
    }
}
