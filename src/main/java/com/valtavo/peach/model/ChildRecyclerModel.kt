package com.valtavo.peach.model

/** One server in a country's city list. */
data class ChildRecyclerModel(
    val ipId: Int,
    val serverIp: String,
    val ipName: String,
    val countryName: String,
    val countryCode: Int,
    val type: Int,
    val isFree: Boolean,
    val isLocked: Boolean = false,
)
