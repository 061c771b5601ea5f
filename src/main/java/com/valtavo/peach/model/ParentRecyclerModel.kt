package com.valtavo.peach.model

/**
 * One country in the locations list with its servers. isAllChildLocked is true when the user may
 * use none of them.
 */
data class ParentRecyclerModel(
    val countryCode: Int,
    val countyName: String,
    val cityList: List<ChildRecyclerModel>,
    val isAllChildLocked: Boolean = false,
)
