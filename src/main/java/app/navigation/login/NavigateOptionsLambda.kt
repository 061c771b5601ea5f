package app.navigation.login

import t1.E_2
import t1.I_2
import t1.a
import t1.b

// Shared option lambdas for navigate and popUpTo calls
class NavigateOptionsLambda private constructor() : Function1<Any, Unit> {
    /**
     * invoke tells instances apart only by identity, which is why the constructor is private. New
     * behaviour needs a new instance here and a branch in invoke.
     */
    companion object {
        val navigateSplash = NavigateOptionsLambda()
        val navigateHomeFromRoot = NavigateOptionsLambda()
        val navigateDefault = NavigateOptionsLambda()
        val navigateSingleTop = NavigateOptionsLambda()
        val popUpToNotInclusive = NavigateOptionsLambda()
        val navigateRetainState = NavigateOptionsLambda()
        val navigateOptionsSix = NavigateOptionsLambda()
        val navigateOptionsSeven = NavigateOptionsLambda()
        val navigateOptionsEight = NavigateOptionsLambda()
        val navigateOptionsNine = NavigateOptionsLambda()
        val navigateOptionsTen = NavigateOptionsLambda()
        val navigateOptionsTwelve = NavigateOptionsLambda()
        val navigateOptionsThirteen = NavigateOptionsLambda()

        // The navigations that only put one copy of their screen on top.
        val forgotPasswordOptions = navigateOptionsSix
        val signUpOptions = navigateOptionsSeven
        val serverOptions = navigateOptionsEight
        val forgotPasswordSuccessOptions = navigateOptionsNine
    }

    /**
     * opts must be E_2 for navigate branches and I_2 for popUpTo branches. Any other type throws
     * ClassCastException.
     */
    override fun invoke(opts: Any) {
        when (this) {
            // Splash, home-from-root and six to nine only set b = true, so they behave the same.
            navigateSplash -> {
                (opts as E_2).apply {
                    b = true
                }
            }

            navigateHomeFromRoot -> {
                (opts as E_2).apply {
                    b = true
                }
            }

            navigateDefault -> {
                (opts as I_2).a = false
            }

            navigateSingleTop -> {
                (opts as E_2).apply {
                    // The nested navigateDefault pops "home" with a set to false.
                    a("home", navigateDefault)
                    b = true
                }
            }

            popUpToNotInclusive -> {
                (opts as I_2).a = true
            }

            navigateRetainState -> {
                (opts as E_2).apply {
                    // The nested popUpToNotInclusive pops "splash1" with a set to true.
                    a("splash1", popUpToNotInclusive)
                    b = true
                }
            }

            navigateOptionsSix -> {
                (opts as E_2).apply {
                    b = true
                }
            }

            navigateOptionsSeven -> {
                (opts as E_2).apply {
                    b = true
                }
            }

            navigateOptionsEight -> {
                (opts as E_2).apply {
                    b = true
                }
            }

            navigateOptionsNine -> {
                (opts as E_2).apply {
                    b = true
                }
            }

            navigateOptionsTen -> {
                (opts as I_2).a = false
            }

            navigateOptionsTwelve -> {
                (opts as E_2).apply {
                    // Same shape as navigateSingleTop, using navigateOptionsTen for "home".
                    a("home", navigateOptionsTen)
                    b = true
                }
            }

            navigateOptionsThirteen -> {
                (opts as I_2).a = true
            }

            else -> {
                (opts as I_2).a = true
            }
        }
    }
}
