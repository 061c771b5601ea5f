/*
 * Wraps a PeachPreferences.Builder in a Kotlin receiver type, so that a preferences record can be
 * built by assigning properties inside a lambda. Every property and clear method forwards straight
 * to the one wrapped builder. The Dsl keeps no state of its own, so a read inside a block sees the
 * writes made earlier in that block. An instance comes only from _create, is changed by the
 * caller's block and is turned into a PeachPreferences by _build; the top-level peachPreferences
 * and copy functions call these in that order. Only the two SpeedTestSummary fields also offer
 * presence checks and nullable reads.
 */
package com.valtavo.peach.datastore

/**
 * Kotlin DSL builder for [PeachPreferences].
 */
public object PeachPreferencesKt {
  /**
   * The private constructor means a Dsl can only be made through _create, so each instance wraps
   * exactly the builder passed there.
   */
  public class Dsl private constructor(
    private val _builder: PeachPreferences.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @PublishedApi
      internal fun _create(builder: PeachPreferences.Builder): Dsl = Dsl(builder)
    }

    /**
     * This runs after the caller's block, so the returned record reflects every assignment made in
     * that block.
     */
    @kotlin.jvm.JvmSynthetic
    @PublishedApi
    internal fun _build(): PeachPreferences = _builder.build()

    public var isLoggedIn: kotlin.Boolean
      /**
       * Without these names, Kotlin would expose a property starting with "is" to the JVM as
       * isLoggedIn()/setLoggedIn(); the annotations keep the builder-style
       * getIsLoggedIn/setIsLoggedIn.
       */
      @JvmName("getIsLoggedIn")
      get() = _builder.getIsLoggedIn()
      @JvmName("setIsLoggedIn")
      set(value) {
        _builder.setIsLoggedIn(value)
      }
    /**
     * This resets the field through the builder's own clear method instead of assigning a chosen
     * value.
     */
    public fun clearIsLoggedIn() {
      _builder.clearIsLoggedIn()
    }

    public var isAutoConnect: kotlin.Boolean
      @JvmName("getIsAutoConnect")
      get() = _builder.getIsAutoConnect()
      @JvmName("setIsAutoConnect")
      set(value) {
        _builder.setIsAutoConnect(value)
      }
    public fun clearIsAutoConnect() {
      _builder.clearIsAutoConnect()
    }

    public var lightTheme: kotlin.Boolean
      @JvmName("getLightTheme")
      get() = _builder.getLightTheme()
      @JvmName("setLightTheme")
      set(value) {
        _builder.setLightTheme(value)
      }
    public fun clearLightTheme() {
      _builder.clearLightTheme()
    }

    /**
     * The type is a non-null String, so Kotlin callers cannot assign null; use
     * clearCustomerUserName to reset the field instead.
     */
    public var customerUserName: kotlin.String
      @JvmName("getCustomerUserName")
      get() = _builder.getCustomerUserName()
      @JvmName("setCustomerUserName")
      set(value) {
        _builder.setCustomerUserName(value)
      }
    public fun clearCustomerUserName() {
      _builder.clearCustomerUserName()
    }

    public var password: kotlin.String
      @JvmName("getPassword")
      get() = _builder.getPassword()
      @JvmName("setPassword")
      set(value) {
        _builder.setPassword(value)
      }
    public fun clearPassword() {
      _builder.clearPassword()
    }

    public var expiredAt: kotlin.String
      @JvmName("getExpiredAt")
      get() = _builder.getExpiredAt()
      @JvmName("setExpiredAt")
      set(value) {
        _builder.setExpiredAt(value)
      }
    public fun clearExpiredAt() {
      _builder.clearExpiredAt()
    }

    public var userType: kotlin.String
      @JvmName("getUserType")
      get() = _builder.getUserType()
      @JvmName("setUserType")
      set(value) {
        _builder.setUserType(value)
      }
    public fun clearUserType() {
      _builder.clearUserType()
    }

    public var userStatus: kotlin.String
      @JvmName("getUserStatus")
      get() = _builder.getUserStatus()
      @JvmName("setUserStatus")
      set(value) {
        _builder.setUserStatus(value)
      }
    public fun clearUserStatus() {
      _builder.clearUserStatus()
    }

    public var validityDate: kotlin.String
      @JvmName("getValidityDate")
      get() = _builder.getValidityDate()
      @JvmName("setValidityDate")
      set(value) {
        _builder.setValidityDate(value)
      }
    public fun clearValidityDate() {
      _builder.clearValidityDate()
    }

    public var expireInDays: kotlin.String
      @JvmName("getExpireInDays")
      get() = _builder.getExpireInDays()
      @JvmName("setExpireInDays")
      set(value) {
        _builder.setExpireInDays(value)
      }
    public fun clearExpireInDays() {
      _builder.clearExpireInDays()
    }

    public var googlePurchaseToken: kotlin.String
      @JvmName("getGooglePurchaseToken")
      get() = _builder.getGooglePurchaseToken()
      @JvmName("setGooglePurchaseToken")
      set(value) {
        _builder.setGooglePurchaseToken(value)
      }
    public fun clearGooglePurchaseToken() {
      _builder.clearGooglePurchaseToken()
    }

    public var lastSelectedServerIpId: kotlin.Int
      @JvmName("getLastSelectedServerIpId")
      get() = _builder.getLastSelectedServerIpId()
      @JvmName("setLastSelectedServerIpId")
      set(value) {
        _builder.setLastSelectedServerIpId(value)
      }
    public fun clearLastSelectedServerIpId() {
      _builder.clearLastSelectedServerIpId()
    }

    public var selectedProtocol: kotlin.Int
      @JvmName("getSelectedProtocol")
      get() = _builder.getSelectedProtocol()
      @JvmName("setSelectedProtocol")
      set(value) {
        _builder.setSelectedProtocol(value)
      }
    public fun clearSelectedProtocol() {
      _builder.clearSelectedProtocol()
    }

    /**
     * The getter's type is non-null, so it cannot signal an unset field; use hasLastSpeedTest or
     * getLastSpeedTestOrNull when absence matters.
     */
    public var lastSpeedTest: com.valtavo.peach.datastore.SpeedTestSummary
      @JvmName("getLastSpeedTest")
      get() = _builder.getLastSpeedTest()
      @JvmName("setLastSpeedTest")
      set(value) {
        _builder.setLastSpeedTest(value)
      }
    public fun clearLastSpeedTest() {
      _builder.clearLastSpeedTest()
    }
    /**
     * This is a member extension on Dsl, so it can only be called where a Dsl is in scope as
     * receiver, such as inside a peachPreferences or copy block. It delegates to the
     * lastSpeedTestOrNull property on the builder, which returns null when hasLastSpeedTest is
     * false.
     */
    public fun PeachPreferencesKt.Dsl.getLastSpeedTestOrNull(): com.valtavo.peach.datastore.SpeedTestSummary? {
      return this._builder.lastSpeedTestOrNull
    }
    public fun hasLastSpeedTest(): kotlin.Boolean {
      return _builder.hasLastSpeedTest()
    }

    /**
     * The same presence rules as lastSpeedTest apply; the two fields share a type but are set,
     * read and cleared independently.
     */
    public var lastBaseline: com.valtavo.peach.datastore.SpeedTestSummary
      @JvmName("getLastBaseline")
      get() = _builder.getLastBaseline()
      @JvmName("setLastBaseline")
      set(value) {
        _builder.setLastBaseline(value)
      }
    public fun clearLastBaseline() {
      _builder.clearLastBaseline()
    }
    /**
     * This returns null when hasLastBaseline is false, by the same route as
     * getLastSpeedTestOrNull.
     */
    public fun PeachPreferencesKt.Dsl.getLastBaselineOrNull(): com.valtavo.peach.datastore.SpeedTestSummary? {
      return this._builder.lastBaselineOrNull
    }
    public fun hasLastBaseline(): kotlin.Boolean {
      return _builder.hasLastBaseline()
    }
  }
}
