/*
 * Wraps a country model as a grid row; key joins prefix and code, e.g. prefix p and DE give
 * "p:DE".
 */
package app.servers

import com.valtavo.peach.model.ParentRecyclerModel

class CountryItem(
    val model: ParentRecyclerModel,
    val expanded: Boolean,
    val index: Int,
    val prefix: String
) : ServerListItem() {
    val key: String
        get() = "$prefix:${model.countryCode}"
}
