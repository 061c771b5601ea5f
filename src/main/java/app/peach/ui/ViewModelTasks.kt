package app.peach.ui

import com.valtavo.peach.model.Forgetpassreq
import com.valtavo.peach.viewmodels.LoginViewModel
import com.valtavo.peach.viewmodels.MainViewModel
import kotlinx.coroutines.CoroutineScope

/** Sends the forgot-password request; the result lands in the model's forgotPasswordResult. */
fun forgotPasswordTask(model: LoginViewModel, request: Forgetpassreq): suspend CoroutineScope.() -> Unit =
    { model.performForgotPassword(request) }

/** Refreshes the server list for the given search terms ("" for the whole list). */
fun refreshServerListTask(model: MainViewModel, query: String): suspend CoroutineScope.() -> Unit =
    { model.updateServerList(query) }
