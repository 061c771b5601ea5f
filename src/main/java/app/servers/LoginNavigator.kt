// The server list jobs' name for the app's navigator (see app.navigation.login.LoginNavigator).
package app.servers

typealias LoginNavigator = app.navigation.login.LoginNavigator
