/* Stands in for FocusRequester under a renamed name (focus.FocusHandle). */
package focus

typealias FocusHandle = androidx.compose.ui.focus.FocusRequester
