package app.servers

/**
 * Where a refresh of the server list stands (LoginViewModel.refreshState). Search means a new
 * list arrived and the current search should run again over it; Error keeps the saved list and
 * says why.
 */
sealed class ServerListState {
    object Idle : ServerListState()
    object Refreshing : ServerListState()
    class Search : ServerListState()
    class Error(val reason: String) : ServerListState()
}
