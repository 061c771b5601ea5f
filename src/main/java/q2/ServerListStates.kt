// Minified names of the server list refresh state (see app.servers.ServerListState).
package q2

typealias e_2 = app.servers.ServerListState
typealias d_2 = app.servers.ServerListState.Refreshing
