/*
 * Receiver wrapper around a SpeedTestSummary.Builder that gives each field one read-write property
 * and one clear method, each forwarding straight to the builder. Instances come only from _create
 * and end with _build, which the speedTestSummary and copy functions call in that order. The
 * resulting summaries fill the lastSpeedTest and lastBaseline fields of PeachPreferences.
 */
package com.valtavo.peach.datastore

/**
 * Kotlin DSL builder for [SpeedTestSummary].
 */
public object SpeedTestSummaryKt {
  public class Dsl private constructor(
    private val _builder: SpeedTestSummary.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @PublishedApi
      internal fun _create(builder: SpeedTestSummary.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @PublishedApi
    internal fun _build(): SpeedTestSummary = _builder.build()

    /**
     * The Dsl applies no range check, so negative or NaN values pass to the builder unchanged.
     */
    public var downloadMbps: kotlin.Double
      @JvmName("getDownloadMbps")
      get() = _builder.getDownloadMbps()
      @JvmName("setDownloadMbps")
      set(value) {
        _builder.setDownloadMbps(value)
      }
    public fun clearDownloadMbps() {
      _builder.clearDownloadMbps()
    }

    public var uploadMbps: kotlin.Double
      @JvmName("getUploadMbps")
      get() = _builder.getUploadMbps()
      @JvmName("setUploadMbps")
      set(value) {
        _builder.setUploadMbps(value)
      }
    public fun clearUploadMbps() {
      _builder.clearUploadMbps()
    }

    public var pingMs: kotlin.Double
      @JvmName("getPingMs")
      get() = _builder.getPingMs()
      @JvmName("setPingMs")
      set(value) {
        _builder.setPingMs(value)
      }
    public fun clearPingMs() {
      _builder.clearPingMs()
    }

    /**
     * This is a plain Long with no conversion, so any time unit callers use is passed on as given.
     */
    public var testedAtMillis: kotlin.Long
      @JvmName("getTestedAtMillis")
      get() = _builder.getTestedAtMillis()
      @JvmName("setTestedAtMillis")
      set(value) {
        _builder.setTestedAtMillis(value)
      }
    public fun clearTestedAtMillis() {
      _builder.clearTestedAtMillis()
    }

    public var location: kotlin.String
      @JvmName("getLocation")
      get() = _builder.getLocation()
      @JvmName("setLocation")
      set(value) {
        _builder.setLocation(value)
      }
    public fun clearLocation() {
      _builder.clearLocation()
    }
  }
}
