/*
 * Decodes iapp_android_packages into a list of purchase packages, which is empty when that field
 * is absent.
 */
package com.valtavo.peach.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InAppPaymentPageData(
    @SerialName("iapp_android_packages")
    var iappAndroidPackages: List<PurchasePackage> = listOf(),
)
