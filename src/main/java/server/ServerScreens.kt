package server

import androidx.compose.runtime.Composer
import app.navigation.login.LoginNavigator
import app.peach.ui.ComposeHelpers
import bridge.run
import com.valtavo.peach.viewmodels.LoginViewModel
import providers.LocalMainViewModel

/** The "server" route (the locations picker) in the lowered form the login flow uses. */
object ServerScreens {
    @JvmStatic
    fun ServerScreen(controller: LoginNavigator, model: LoginViewModel, composer: Composer, changed: Int) {
        val mainViewModel = composer.run { LocalMainViewModel.current }
        ComposeHelpers.LocationsScreen(changed, composer, model, mainViewModel, controller)
    }
}
