package m2

import app.navigation.login.NavigateOptionsLambda

/** The navigate options the forgot-password screen uses for its success screen. */
object n_2 {
    @JvmField
    val f = NavigateOptionsLambda.forgotPasswordSuccessOptions
}
