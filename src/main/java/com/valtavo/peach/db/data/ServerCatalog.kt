package com.valtavo.peach.db.data

import com.valtavo.peach.db.data.model.IpBundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The server list last fetched from the API, shared by the view models for the life of the
 * process: LoginViewModel fills it, MainViewModel builds the location lists and the selected
 * server from it. A failed refresh leaves the saved list in place.
 */
object ServerCatalog {
    private val serversState = MutableStateFlow<List<IpBundle>>(emptyList())
    val servers: StateFlow<List<IpBundle>> = serversState.asStateFlow()

    fun replace(servers: List<IpBundle>) {
        serversState.value = servers
    }

    fun find(ipId: Int): IpBundle? = serversState.value.firstOrNull { it.ipId == ipId }
}
