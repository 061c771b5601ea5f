/*
 * Supplies reusable option blocks for NavController.navigate and NavOptionsBuilder.popUpTo as
 * instances of one Function1 class. Each companion instance acts as a token: invoke checks which
 * instance it is and configures the builder it is given, either a NavOptionsBuilder (single-top,
 * sometimes with a nested popUpTo) or a PopUpToBuilder (the inclusive flag). The blocks that pop
 * pass another instance of this class as their popUpTo block.
 */
package app.navigation.login

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

// Shared option lambdas for navigate and popUpTo calls
class NavigateOptionsLambda private constructor() : Function1<Any, Unit> {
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
        /**
         * These names are aliases, not new instances, so forgotPasswordOptions and signUpOptions,
         * used by LoginNavigator, run the navigateOptionsSix and navigateOptionsSeven branches.
         */
        val signUpOptions = navigateOptionsSeven
        val serverOptions = navigateOptionsEight
        val forgotPasswordSuccessOptions = navigateOptionsNine
    }

    /**
     * opts must be NavOptionsBuilder for navigate branches and PopUpToBuilder for popUpTo ones. Any other type throws
     * ClassCastException.
     */
    override fun invoke(opts: Any) {
        // NavigateOptionsLambda does not override equals, so each branch matches by identity and
        // the first matching instance wins.
        when (this) {
            // Splash, home-from-root and six to nine only set launchSingleTop, so they behave the same.
            navigateSplash -> {
                (opts as NavOptionsBuilder).apply {
                    launchSingleTop = true
                }
            }

            navigateHomeFromRoot -> {
                (opts as NavOptionsBuilder).apply {
                    launchSingleTop = true
                }
            }

            navigateDefault -> {
                (opts as PopUpToBuilder).inclusive = false
            }

            // Used by LoginNavigator.navigate: for navigate("x"), everything above "home" is
            // popped while "home" stays, and "x" is then opened single-top.
            navigateSingleTop -> {
                (opts as NavOptionsBuilder).apply {
                    // The nested navigateDefault pops "home" with inclusive set to false.
                    popUpTo("home", navigateDefault)
                    launchSingleTop = true
                }
            }

            // Sets inclusive to true, so the popUpTo target itself is removed as well;
            // navigateRetainState uses it.
            popUpToNotInclusive -> {
                (opts as PopUpToBuilder).inclusive = true
            }

            navigateRetainState -> {
                (opts as NavOptionsBuilder).apply {
                    // The nested popUpToNotInclusive pops "splash1" with inclusive set to true.
                    popUpTo("splash1", popUpToNotInclusive)
                    launchSingleTop = true
                }
            }

            navigateOptionsSix -> {
                (opts as NavOptionsBuilder).apply {
                    launchSingleTop = true
                }
            }

            navigateOptionsSeven -> {
                (opts as NavOptionsBuilder).apply {
                    launchSingleTop = true
                }
            }

            navigateOptionsEight -> {
                (opts as NavOptionsBuilder).apply {
                    launchSingleTop = true
                }
            }

            navigateOptionsNine -> {
                (opts as NavOptionsBuilder).apply {
                    launchSingleTop = true
                }
            }

            navigateOptionsTen -> {
                (opts as PopUpToBuilder).inclusive = false
            }

            // Matches navigateSingleTop step for step, with navigateOptionsTen keeping "home" on
            // the stack as navigateDefault does.
            navigateOptionsTwelve -> {
                (opts as NavOptionsBuilder).apply {
                    popUpTo("home", navigateOptionsTen)
                    launchSingleTop = true
                }
            }

            // Same setting as popUpToNotInclusive: the popUpTo target is removed too.
            navigateOptionsThirteen -> {
                (opts as PopUpToBuilder).inclusive = true
            }

            else -> {
                (opts as PopUpToBuilder).inclusive = true
            }
        }
    }
}
