package providers

import androidx.compose.runtime.staticCompositionLocalOf
import com.valtavo.peach.viewmodels.MainViewModel

/** The activity's MainViewModel, provided by MainActivity around all of its screens. */
val LocalMainViewModel = staticCompositionLocalOf<MainViewModel> { error("No MainViewModel provided") }
