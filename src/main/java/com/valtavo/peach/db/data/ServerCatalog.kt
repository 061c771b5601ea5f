package com.valtavo.peach.db.data

import com.valtavo.peach.db.data.model.IpBundle
import dao.ServerDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The server list last fetched from the API, shared by the view models for the life of the
 * process: LoginViewModel fills it, MainViewModel builds the location lists and the selected
 * server from it. Each list is also saved in the database (ServerDao), so a failed refresh, even
 * after a restart, leaves the saved list in place.
 */
object ServerCatalog {
    private val serversState = MutableStateFlow<List<IpBundle>>(emptyList())
    val servers: StateFlow<List<IpBundle>> = serversState.asStateFlow()

    /** Where the list is saved; set as the view models are built, it shows the saved list until a fetch. */
    var dao: ServerDao? = null
        set(value) {
            if (value === field) return
            field = value
            if (serversState.value.isEmpty()) value?.let { serversState.value = it.getAll() }
        }

    fun replace(servers: List<IpBundle>) {
        serversState.value = servers
        dao?.replaceAll(servers)
    }

    fun find(ipId: Int): IpBundle? = serversState.value.firstOrNull { it.ipId == ipId }
}
