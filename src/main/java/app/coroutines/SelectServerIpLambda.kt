package app.coroutines

import com.valtavo.peach.viewmodels.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that makes server [ipId] the selected one and stores it as the last selection
 * (with its Shadowsocks config prepared). [completion] is unused; it is there for callers that pass
 * one.
 */
class SelectServerIpLambda(
    val ipId: Int,
    val viewModel: MainViewModel,
    val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.buildShadowsocksConfig(ipId)
    }
}
