package supplier

import android.app.Application
import app.peach.tasks.AppComponent
import app.peach.tasks.ApplicationContextModule

/** Builds the application component for one Application. */
class AppComponentSupplier(private val application: Application) {
    fun get(): Any = AppComponent(ApplicationContextModule(application))
}
