package app.peach.tasks

import com.valtavo.peach.api.ApiService
import com.valtavo.peach.api.SpeedTestReportApi
import com.valtavo.peach.viewmodels.LoginViewModel
import com.valtavo.peach.viewmodels.MainViewModel
import com.valtavo.peach.viewmodels.PaymentViewModel
import com.valtavo.peach.viewmodels.SpeedTestViewModel
import com.valtavo.peach.viewmodels.SplitTunnelViewModel
import com.valtavo.peach.db.data.ServerCatalog
import core.AppDataStore
import dao.ServerDao
import io.ktor.client.HttpClient
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import preferences.UserPreferences

/**
 * Builds one view model per index, in the order of their names: 0 LoginViewModel,
 * 1 MainViewModel, 2 PaymentViewModel, 3 SpeedTestViewModel, 4 SplitTunnelViewModel. Each get()
 * makes a new view model; the services it is given are the container's shared ones.
 */
class ComponentProvider<T>(
    val container: AppComponent,
    val owner: DaoProvider,
    val index: Int,
) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        val context = container.app.applicationContext
        // The one preferences store serves both as the user preferences and as the data store.
        val store = container.dataStore.get()
        ServerCatalog.dao = DaoProvider.createDao(owner).serverDao as ServerDao
        return when (index) {
            0 -> LoginViewModel(
                container.apiService.get() as ApiService,
                Dispatchers.IO,
                store as AppDataStore,
                store as UserPreferences,
                context,
            )
            1 -> MainViewModel(store as UserPreferences, store as AppDataStore)
            2 -> PaymentViewModel(
                store as UserPreferences,
                store as AppDataStore,
                container.apiService.get() as ApiService,
                Dispatchers.IO,
            )
            3 -> SpeedTestViewModel(
                store as UserPreferences,
                SpeedTestReportApi(container.httpClient.get() as HttpClient),
            )
            4 -> SplitTunnelViewModel(context)
            else -> throw AssertionError(index)
        } as T
    }
}
