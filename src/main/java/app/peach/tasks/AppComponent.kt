package app.peach.tasks

import core.MainAppInjector
import dependency.ReceiverDependency
import javax.inject.Provider
import receiver.BootReceiverInjector

/**
 * The application component, written by hand: it holds the application context and one shared
 * instance of each service, built by a ServiceProvider on first use and kept from then on.
 * ServiceProvider's indices: 0 preferences store, 1 application scope, 2 API service,
 * 3 HTTP client, 4 Room database.
 */
class AppComponent(val app: ApplicationContextModule) : MainAppInjector, BootReceiverInjector {
    val dataStore: Provider<Any?> = SingleInstance(ServiceProvider(this, 0))
    val scope: Provider<Any?> = SingleInstance(ServiceProvider(this, 1))
    val apiService: Provider<Any?> = SingleInstance(ServiceProvider(this, 2))
    val httpClient: Provider<Any?> = SingleInstance(ServiceProvider(this, 3))
    val database: Provider<Any?> = SingleInstance(ServiceProvider(this, 4))

    /** The connection settings are kept in the same preferences store. */
    val connectionSettings: Provider<Any?> get() = dataStore

    val receiverDependencyProvider: Provider<ReceiverDependency> =
        SingleInstance(ReceiverDependencyProvider(this))
}

/** Builds BootReceiver's dependency from the shared preferences store. */
class ReceiverDependencyProvider(private val container: AppComponent) : Provider<ReceiverDependency> {
    override fun get(): ReceiverDependency = ReceiverDependency(container.dataStore.get())
}
