/*
 * Read-only accessors for the stored preferences protobuf message, covering account and
 * subscription strings, login and auto-connect flags, theme, selected protocol and server id, and
 * the last speed test and baseline. Each string getter has a Bytes twin returning its UTF-8 form.
 */
package com.valtavo.peach.datastore;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PeachPreferencesOrBuilder extends MessageLiteOrBuilder {
    String getCustomerUserName();

    ByteString getCustomerUserNameBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    String getExpireInDays();

    ByteString getExpireInDaysBytes();

    String getExpiredAt();

    ByteString getExpiredAtBytes();

    String getGooglePurchaseToken();

    ByteString getGooglePurchaseTokenBytes();

    boolean getIsAutoConnect();

    boolean getIsLoggedIn();

    SpeedTestSummary getLastBaseline();

    int getLastSelectedServerIpId();

    SpeedTestSummary getLastSpeedTest();

    boolean getLightTheme();

    String getPassword();

    ByteString getPasswordBytes();

    int getSelectedProtocol();

    String getUserStatus();

    ByteString getUserStatusBytes();

    String getUserType();

    ByteString getUserTypeBytes();

    String getValidityDate();

    ByteString getValidityDateBytes();

    /**
     * Checks whether lastBaseline was set; call it before getLastBaseline when an unset value must
     * be told apart from a default one.
     */
    boolean hasLastBaseline();

    boolean hasLastSpeedTest();

    @Override
    boolean isInitialized();
}
