package ui

/** Where a background load stands: not started, running, finished or failed. */
enum class LoadState {
    Idle,
    Loading,
    Loaded,
    Failed,
}
