/*
 * Top-level functions that build a SpeedTestSummary from a Dsl block, starting either empty or
 * from an existing summary.
 */
package com.valtavo.peach.datastore

@kotlin.jvm.JvmName("_initializespeedTestSummary")
@kotlin.jvm.JvmSynthetic
public inline fun speedTestSummary(block: com.valtavo.peach.datastore.SpeedTestSummaryKt.Dsl.() -> kotlin.Unit): com.valtavo.peach.datastore.SpeedTestSummary =
  com.valtavo.peach.datastore.SpeedTestSummaryKt.Dsl._create(com.valtavo.peach.datastore.SpeedTestSummary.newBuilder()).apply { block() }._build()
/**
 * This starts from the receiver's toBuilder, so only the fields assigned in the block differ from
 * the receiver.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.valtavo.peach.datastore.SpeedTestSummary.copy(block: com.valtavo.peach.datastore.SpeedTestSummaryKt.Dsl.() -> kotlin.Unit): com.valtavo.peach.datastore.SpeedTestSummary =
  com.valtavo.peach.datastore.SpeedTestSummaryKt.Dsl._create(this.toBuilder()).apply { block() }._build()
