/*
 * Pairs an installed app's display label with its package name.
 */
package com.valtavo.peach.model

data class InstalledApp(
    val label: String,
    val packageName: String
)
