/*
 * Top-level entry points that run a Dsl block against either a fresh builder or a builder seeded
 * from an existing record, plus null-returning accessors for the two summary fields.
 */
package com.valtavo.peach.datastore

@kotlin.jvm.JvmName("_initializepeachPreferences")
@kotlin.jvm.JvmSynthetic
public inline fun peachPreferences(block: com.valtavo.peach.datastore.PeachPreferencesKt.Dsl.() -> kotlin.Unit): com.valtavo.peach.datastore.PeachPreferences =
  com.valtavo.peach.datastore.PeachPreferencesKt.Dsl._create(com.valtavo.peach.datastore.PeachPreferences.newBuilder()).apply { block() }._build()
/**
 * This seeds the Dsl from toBuilder rather than newBuilder, so any field the block leaves alone
 * keeps the receiver's value; for example, copy { lightTheme = true } changes only lightTheme.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.valtavo.peach.datastore.PeachPreferences.copy(block: com.valtavo.peach.datastore.PeachPreferencesKt.Dsl.() -> kotlin.Unit): com.valtavo.peach.datastore.PeachPreferences =
  com.valtavo.peach.datastore.PeachPreferencesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * The presence check comes first, so a record whose lastSpeedTest was never set gives null. The
 * property is declared on PeachPreferencesOrBuilder, so both built records and the builder inside
 * Dsl can use it.
 */
public val com.valtavo.peach.datastore.PeachPreferencesOrBuilder.lastSpeedTestOrNull: com.valtavo.peach.datastore.SpeedTestSummary?
  get() = if (hasLastSpeedTest()) getLastSpeedTest() else null
public val com.valtavo.peach.datastore.PeachPreferencesOrBuilder.lastBaselineOrNull: com.valtavo.peach.datastore.SpeedTestSummary?
  get() = if (hasLastBaseline()) getLastBaseline() else null
