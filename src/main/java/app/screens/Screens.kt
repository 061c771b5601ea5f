package app.screens

import app.navigation.login.LoginNavigator
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.main.NetworkDetails
import app.main.ServerInfoCardContent
import app.peach.tasks.ViewModelFactory
import app.peach.ui.ConnectionScreen
import bridge.run
import com.valtavo.peach.db.data.model.IpBundle
import com.valtavo.peach.viewmodels.LoginViewModel
import com.valtavo.peach.viewmodels.MainViewModel
import theme.AppColors
import ui.theme.Dimens

/** The activity's login view model (the one its screens share). */
@Composable
fun activityLoginViewModel(): LoginViewModel {
    val activity = LocalContext.current as ComponentActivity
    return viewModel(viewModelStoreOwner = activity, factory = ViewModelFactory.forActivity(activity, null))
}

/** The home route in the lowered form the rail uses. */
object HomeScreens {
    /**
     * The connection dashboard for [route] inside [modifier]; the refresh control shows on the
     * "home" route itself.
     */
    @JvmStatic
    fun HomeScreen(
        modifier: Modifier,
        navController: Any?,
        mainViewModel: MainViewModel,
        route: String,
        navigator: LoginNavigator,
        composer: Composer,
        changed: Int,
    ) {
        composer.run {
            Box(modifier = modifier.fillMaxSize()) {
                ConnectionScreen(navigator, mainViewModel, activityLoginViewModel(), route == "home")
            }
        }
    }
}

/** The home screen's server panel in the lowered form its callers use. */
object ServerScreens {
    /**
     * The panel with the selected server ([bundle], or none) and the network [details];
     * [onChangeLocation] opens the locations. [itemModifier] goes to the location row.
     */
    @JvmStatic
    fun ServerItem(
        bundle: IpBundle?,
        details: NetworkDetails,
        onChangeLocation: () -> Unit,
        modifier: Modifier?,
        itemModifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        composer.run {
            Column(
                modifier = (modifier ?: Modifier)
                    .fillMaxWidth()
                    .background(AppColors.current().surface, RoundedCornerShape(Dimens.cardCornerRadius))
                    .padding(16.dp)
                    .testTag("server_panel"),
            ) {
                ServerInfoCardContent(bundle ?: IpBundle(), itemModifier ?: Modifier, onChangeLocation, details)
            }
        }
    }
}
