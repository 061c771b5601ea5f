package app.servers

/**
 * Where a refresh of the server list stands (LoginViewModel.refreshState; the minified code calls
 * it q2.e_2 and the refreshing variant q2.d_2). Search means a new list arrived and the current
 * search should run again over it; Error keeps the saved list and says why.
 */
sealed class ServerListState {
    object Idle : ServerListState()
    object Refreshing : ServerListState()
    class Search : ServerListState()
    class Error(val reason: String) : ServerListState()
}
