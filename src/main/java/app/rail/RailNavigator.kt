package app.rail

/** The app's navigator under the name the rail uses. */
typealias RailNavigator = app.navigation.login.LoginNavigator
