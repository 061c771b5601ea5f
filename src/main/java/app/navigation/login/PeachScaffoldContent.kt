/*
 * Builds the app's NavHost inside a scaffold box: a KeyEventHandler is created from the navigator,
 * view models, context and current destination and serves as the graph builder, while route is the
 * start destination.
 */
package app.navigation.login

import android.content.Context
import androidx.compose.runtime.Composable
import app.ui.KeyEventHandler
import com.valtavo.peach.viewmodels.LoginViewModel
import com.valtavo.peach.viewmodels.MainViewModel
import com.valtavo.peach.viewmodels.PaymentViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.NavHostController
import androidx.compose.foundation.layout.BoxScope

class PeachScaffoldContent(
    val navController: NavHostController,
    val route: String,
    val navigator: LoginNavigator,
    val loginViewModel: LoginViewModel,
    val context: Context,
    val mainViewModel: MainViewModel,
    val currentDest: String,
    val paymentViewModel: PaymentViewModel
) {
    @Composable
    operator fun invoke(scaffoldScope: BoxScope) {
        val keyHandler = KeyEventHandler(
            navigator = navigator,
            loginViewModel = loginViewModel,
            context = context,
            mainViewModel = mainViewModel,
            currentDest = currentDest,
            paymentViewModel = paymentViewModel
        )

        // In this positional form, route fills NavHost's startDestination parameter, and
        // keyHandler must be a NavGraphBuilder lambda that declares the destinations.
        NavHost(
            navController, route, builder = keyHandler
        )
    }
}
