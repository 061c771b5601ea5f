package m2

/** The app's navigator under its short name (see LoginNavigator). */
typealias o_2 = app.navigation.login.LoginNavigator
