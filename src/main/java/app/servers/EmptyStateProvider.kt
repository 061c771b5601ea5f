/*
 * Each factory makes a new mutable state on every call, starting at null or an empty string, so
 * callers never share one instance.
 */
package app.servers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EmptyStateProvider {
    val nullState: () -> MutableState<String?> = { mutableStateOf(null) }
    val emptyTextState: () -> MutableState<String> = { mutableStateOf("") }
    val defaultState: () -> MutableState<String?> = { mutableStateOf(null) }
}
