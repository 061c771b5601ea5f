/*
 * The actions and restart lambdas of the locations and forgot-password screens in
 * ComposeHelpers, as plain classes: dialog dismissal, search typing, country and city picks,
 * the refresh button, the per-country focus requesters, and the restart lambdas of CountryGrid
 * and AnimatedContent.
 */
package app.peach.ui

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.viewModelScope
import app.navigation.login.LoginNavigator
import app.servers.CountryItem
import app.servers.connectJob
import com.valtavo.peach.MainActivity
import com.valtavo.peach.datastore.PeachPreferences
import com.valtavo.peach.model.ChildRecyclerModel
import com.valtavo.peach.viewmodels.LoginViewModel
import com.valtavo.peach.viewmodels.MainViewModel
import kotlinx.coroutines.launch
import vpnstatus.VpnStatus

/**
 * Closes a dialog by writing its flag: kind 3 clears the "no internet" flag (the dialog shows
 * while it is true), any other kind sets the "hidden" flag (the dialog shows while it is false).
 */
class DialogDismissAction(val flag: MutableState<*>, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (flag as MutableState<Any?>).value = kind != 3
    }
}

/** Typing in the location search: keeps the query and filters the server lists by it. */
class SearchQueryAction(val mainViewModel: MainViewModel, val searchQuery: MutableState<*>) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(query: String) {
        (searchQuery as MutableState<Any?>).value = query
        mainViewModel.updateServerList(query)
    }
}

/** Picking a country: opens its city list and remembers it for focus when coming back. */
class CountrySelectAction(val restoreFocusKey: MutableState<*>, val selectedCountryKey: MutableState<*>) : (CountryItem) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(country: CountryItem) {
        (restoreFocusKey as MutableState<Any?>).value = country.key
        (selectedCountryKey as MutableState<Any?>).value = country.key
    }
}

/** Picking a city server: runs the connect steps on the main view model's scope. */
class CityClickAction(
    val mainViewModel: MainViewModel,
    val activity: MainActivity,
    val navigationActions: Any?,
    val preferences: MutableState<*>,
    val connectionStatus: State<*>,
    val kind: Int,
) : (ChildRecyclerModel) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(server: ChildRecyclerModel) {
        mainViewModel.viewModelScope.launch {
            connectJob(
                mainViewModel, server, activity, navigationActions as LoginNavigator,
                preferences as MutableState<PeachPreferences?>, connectionStatus as State<VpnStatus>,
            )
        }
    }
}

/** The Refresh button: asks for a new server list unless one is already on its way. */
class RefreshAction(val isRefreshing: Boolean, val model: LoginViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (!isRefreshing) model.refreshLocations()
    }
}

/** The focus requester of a grid item, made on first use and kept in [requesters] by key. */
class FocusRequesterLookup(val kind: Int, val requesters: MutableMap<Any?, Any?>) : (String) -> FocusRequester {
    override fun invoke(key: String): FocusRequester = requesters.getOrPut(key) { FocusRequester() } as FocusRequester
}

/** Restart lambda of ComposeHelpers.CountryGrid. */
class CountryGridRestart(
    val items: List<*>,
    val message: String?,
    val searchFocusRequester: FocusRequester,
    val refreshFocusRequester: FocusRequester,
    val gridState: Any,
    val focusRequesterFor: FocusRequesterLookup,
    val onCountryClick: Function1<*, *>,
    val modifier: Any,
    val changed: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedArg: Int) {
        ComposeHelpers.CountryGrid(
            items, message, searchFocusRequester, refreshFocusRequester, gridState as LazyGridState, focusRequesterFor,
            onCountryClick as Function1<*, *>, modifier as Modifier, composer, updateChangedFlags(changed or 1),
        )
    }
}

/** Restart lambda of ComposeHelpers.AnimatedContent. */
class AnimatedContentRestart(
    val transition: Transition<*>,
    val modifier: Any,
    val transitionSpec: (Any?) -> Any?,
    val contentAlignment: Any,
    val contentKey: (Any?) -> Any?,
    val content: Any,
    val changed: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedArg: Int) {
        ComposeHelpers.AnimatedContent(
            transition, modifier as Modifier, transitionSpec, contentAlignment as Alignment, contentKey, content as ComposableLambda,
            composer, updateChangedFlags(changed or 1),
        )
    }
}
