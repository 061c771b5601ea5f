package navigation

/** The app's navigator under the name the payment and speed test screens use. */
typealias NavigationActions = app.navigation.login.LoginNavigator
