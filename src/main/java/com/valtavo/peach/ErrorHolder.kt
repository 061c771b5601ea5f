package com.valtavo.peach

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Messages to show the user as a toast. An empty string means nothing to show; the collector
 * writes "" back after showing one.
 */
class ErrorHolder {
    val messages = MutableStateFlow("")
}
