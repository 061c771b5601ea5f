package app.peach.tasks

import android.app.Activity

/**
 * One activity's component. The view models it builds get their services from [container], the
 * application component.
 */
class ServiceComponent(
    val container: AppComponent,
    val retained: RetainedComponent,
    val activity: Activity,
) {
    /** A fresh set of view model providers, as used for each view model that is created. */
    fun viewModels(): DaoProvider = DaoProvider(container, retained)
}
