/*
 * Describes a purchasable package decoded with kotlinx.serialization, mapping snake_case JSON keys
 * to camelCase properties.
 */
package com.valtavo.peach.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field has a default, so a missing key decodes to that value.
 */
@Serializable
data class PurchasePackage(
    var id: Int = 0,
    @SerialName(value = "feature_title")
    var featureTitle: String = "",
    @SerialName(value = "highlighted_text")
    var highlightedText: String = "",
    var name: String = "",
    var price: Double = 0.0,
    @SerialName(value = "sku_ids")
    var skuIds: String = "",
    @SerialName(value = "sub_title")
    var subTitle: String = ""
)
