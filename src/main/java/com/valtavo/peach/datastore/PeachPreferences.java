package com.valtavo.peach.datastore;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PeachPreferences extends GeneratedMessageLite<PeachPreferences, PeachPreferences.Builder> implements PeachPreferencesOrBuilder {
    public static final int CUSTOMERUSERNAME_FIELD_NUMBER = 3;
    public static final int EXPIREDAT_FIELD_NUMBER = 8;
    public static final int EXPIREINDAYS_FIELD_NUMBER = 7;
    public static final int GOOGLE_PURCHASE_TOKEN_FIELD_NUMBER = 10;
    public static final int ISAUTOCONNECT_FIELD_NUMBER = 11;
    public static final int ISLOGGEDIN_FIELD_NUMBER = 1;
    public static final int LASTBASELINE_FIELD_NUMBER = 16;
    public static final int LASTSELECTEDSERVERIPID_FIELD_NUMBER = 9;
    public static final int LASTSPEEDTEST_FIELD_NUMBER = 15;
    public static final int LIGHTTHEME_FIELD_NUMBER = 14;
    private static final PeachPreferences DEFAULT_INSTANCE;
    public static final int PASSWORD_FIELD_NUMBER = 4;
    private static volatile Parser<PeachPreferences> PARSER = null;
    public static final int SELECTEDPROTOCOL_FIELD_NUMBER = 13;
    public static final int USERSTATUS_FIELD_NUMBER = 6;
    public static final int USERTYPE_FIELD_NUMBER = 5;
    public static final int VALIDITYDATE_FIELD_NUMBER = 12;
    private int bitField0_;
    private boolean isAutoConnect_;
    private boolean isLoggedIn_;
    private SpeedTestSummary lastBaseline_;
    private int lastSelectedServerIpId_;
    private SpeedTestSummary lastSpeedTest_;
    private boolean lightTheme_;
    private int selectedProtocol_;
    private String customerUserName_ = "";
    private String password_ = "";
    private String userType_ = "";
    private String userStatus_ = "";
    private String expireInDays_ = "";
    private String expiredAt_ = "";
    private String googlePurchaseToken_ = "";
    private String validityDate_ = "";

    private PeachPreferences() {
    }

    public static void applyExpiredAtBytes(PeachPreferences peachPreferences, ByteString bytes) {
        peachPreferences.setExpiredAtBytes(bytes);
    }

    public static void applyGooglePurchaseToken(PeachPreferences peachPreferences, String value) {
        peachPreferences.setGooglePurchaseToken(value);
    }

    public static void applyGooglePurchaseTokenBytes(PeachPreferences peachPreferences, ByteString bytes) {
        peachPreferences.setGooglePurchaseTokenBytes(bytes);
    }

    public static void applyIsAutoConnect(PeachPreferences peachPreferences, boolean value) {
        peachPreferences.setIsAutoConnect(value);
    }

    public static void applyIsLoggedIn(PeachPreferences peachPreferences, boolean value) {
        peachPreferences.setIsLoggedIn(value);
    }

    public static void applyLastBaseline(PeachPreferences peachPreferences, SpeedTestSummary speedTestSummary) {
        peachPreferences.setLastBaseline(speedTestSummary);
    }

    public static void applyLastSelectedServerIpId(PeachPreferences peachPreferences, int value) {
        peachPreferences.setLastSelectedServerIpId(value);
    }

    public static void applyLastSpeedTest(PeachPreferences peachPreferences, SpeedTestSummary speedTestSummary) {
        peachPreferences.setLastSpeedTest(speedTestSummary);
    }

    public static void applyLightTheme(PeachPreferences peachPreferences, boolean value) {
        peachPreferences.setLightTheme(value);
    }

    public static void applyPassword(PeachPreferences peachPreferences, String value) {
        peachPreferences.setPassword(value);
    }

    public static void applyPasswordBytes(PeachPreferences peachPreferences, ByteString bytes) {
        peachPreferences.setPasswordBytes(bytes);
    }

    public static void applySelectedProtocol(PeachPreferences peachPreferences, int value) {
        peachPreferences.setSelectedProtocol(value);
    }

    public static void applyUserStatus(PeachPreferences peachPreferences, String value) {
        peachPreferences.setUserStatus(value);
    }

    public static void applyUserStatusBytes(PeachPreferences peachPreferences, ByteString bytes) {
        peachPreferences.setUserStatusBytes(bytes);
    }

    public static void applyUserType(PeachPreferences peachPreferences, String value) {
        peachPreferences.setUserType(value);
    }

    public static void applyUserTypeBytes(PeachPreferences peachPreferences, ByteString bytes) {
        peachPreferences.setUserTypeBytes(bytes);
    }

    public static void applyValidityDate(PeachPreferences peachPreferences, String value) {
        peachPreferences.setValidityDate(value);
    }

    public static void applyValidityDateBytes(PeachPreferences peachPreferences, ByteString bytes) {
        peachPreferences.setValidityDateBytes(bytes);
    }

    public static PeachPreferences sharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearCustomerUserName() {
        this.customerUserName_ = getDefaultInstance().getCustomerUserName();
    }

    private void clearExpireInDays() {
        this.expireInDays_ = getDefaultInstance().getExpireInDays();
    }

    private void clearExpiredAt() {
        this.expiredAt_ = getDefaultInstance().getExpiredAt();
    }

    private void clearGooglePurchaseToken() {
        this.googlePurchaseToken_ = getDefaultInstance().getGooglePurchaseToken();
    }

    private void clearIsAutoConnect() {
        this.isAutoConnect_ = false;
    }

    private void clearIsLoggedIn() {
        this.isLoggedIn_ = false;
    }

    private void clearLastBaseline() {
        this.lastBaseline_ = null;
        this.bitField0_ &= -3;
    }

    private void clearLastSelectedServerIpId() {
        this.lastSelectedServerIpId_ = 0;
    }

    private void clearLastSpeedTest() {
        this.lastSpeedTest_ = null;
        this.bitField0_ &= -2;
    }

    private void clearLightTheme() {
        this.lightTheme_ = false;
    }

    private void clearPassword() {
        this.password_ = getDefaultInstance().getPassword();
    }

    private void clearSelectedProtocol() {
        this.selectedProtocol_ = 0;
    }

    private void clearUserStatus() {
        this.userStatus_ = getDefaultInstance().getUserStatus();
    }

    private void clearUserType() {
        this.userType_ = getDefaultInstance().getUserType();
    }

    private void clearValidityDate() {
        this.validityDate_ = getDefaultInstance().getValidityDate();
    }

    public static void resetCustomerUserName(PeachPreferences peachPreferences) {
        peachPreferences.clearCustomerUserName();
    }

    public static void resetExpireInDays(PeachPreferences peachPreferences) {
        peachPreferences.clearExpireInDays();
    }

    public static void resetExpiredAt(PeachPreferences peachPreferences) {
        peachPreferences.clearExpiredAt();
    }

    public static PeachPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void resetGooglePurchaseToken(PeachPreferences peachPreferences) {
        peachPreferences.clearGooglePurchaseToken();
    }

    public static void resetIsAutoConnect(PeachPreferences peachPreferences) {
        peachPreferences.clearIsAutoConnect();
    }

    public static void resetIsLoggedIn(PeachPreferences peachPreferences) {
        peachPreferences.clearIsLoggedIn();
    }

    public static void resetLastBaseline(PeachPreferences peachPreferences) {
        peachPreferences.clearLastBaseline();
    }

    public static void resetLastSelectedServerIpId(PeachPreferences peachPreferences) {
        peachPreferences.clearLastSelectedServerIpId();
    }

    public static void resetLastSpeedTest(PeachPreferences peachPreferences) {
        peachPreferences.clearLastSpeedTest();
    }

    private void mergeLastBaseline(SpeedTestSummary speedTestSummary) {
        speedTestSummary.getClass();
        SpeedTestSummary current = this.lastBaseline_;
        if (current != null && current != SpeedTestSummary.getDefaultInstance()) {
            this.lastBaseline_ = SpeedTestSummary.newBuilder(this.lastBaseline_).mergeFrom(speedTestSummary).buildPartial();
        } else {
            this.lastBaseline_ = speedTestSummary;
        }
        this.bitField0_ |= 2;
    }

    private void mergeLastSpeedTest(SpeedTestSummary speedTestSummary) {
        speedTestSummary.getClass();
        SpeedTestSummary current = this.lastSpeedTest_;
        if (current != null && current != SpeedTestSummary.getDefaultInstance()) {
            this.lastSpeedTest_ = SpeedTestSummary.newBuilder(this.lastSpeedTest_).mergeFrom(speedTestSummary).buildPartial();
        } else {
            this.lastSpeedTest_ = speedTestSummary;
        }
        this.bitField0_ |= 1;
    }

    public static void resetLightTheme(PeachPreferences peachPreferences) {
        peachPreferences.clearLightTheme();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void resetPassword(PeachPreferences peachPreferences) {
        peachPreferences.clearPassword();
    }

    public static void resetSelectedProtocol(PeachPreferences peachPreferences) {
        peachPreferences.clearSelectedProtocol();
    }

    public static PeachPreferences parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PeachPreferences parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<PeachPreferences> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void resetUserStatus(PeachPreferences peachPreferences) {
        peachPreferences.clearUserStatus();
    }

    public static void resetUserType(PeachPreferences peachPreferences) {
        peachPreferences.clearUserType();
    }

    public static void resetValidityDate(PeachPreferences peachPreferences) {
        peachPreferences.clearValidityDate();
    }

    private void setCustomerUserName(String value) {
        value.getClass();
        this.customerUserName_ = value;
    }

    private void setCustomerUserNameBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.customerUserName_ = bytes.toStringUtf8();
    }

    private void setExpireInDays(String value) {
        value.getClass();
        this.expireInDays_ = value;
    }

    private void setExpireInDaysBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.expireInDays_ = bytes.toStringUtf8();
    }

    private void setExpiredAt(String value) {
        value.getClass();
        this.expiredAt_ = value;
    }

    private void setExpiredAtBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.expiredAt_ = bytes.toStringUtf8();
    }

    private void setGooglePurchaseToken(String value) {
        value.getClass();
        this.googlePurchaseToken_ = value;
    }

    private void setGooglePurchaseTokenBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.googlePurchaseToken_ = bytes.toStringUtf8();
    }

    private void setIsAutoConnect(boolean value) {
        this.isAutoConnect_ = value;
    }

    private void setIsLoggedIn(boolean value) {
        this.isLoggedIn_ = value;
    }

    private void setLastBaseline(SpeedTestSummary speedTestSummary) {
        speedTestSummary.getClass();
        this.lastBaseline_ = speedTestSummary;
        this.bitField0_ |= 2;
    }

    private void setLastSelectedServerIpId(int value) {
        this.lastSelectedServerIpId_ = value;
    }

    private void setLastSpeedTest(SpeedTestSummary speedTestSummary) {
        speedTestSummary.getClass();
        this.lastSpeedTest_ = speedTestSummary;
        this.bitField0_ |= 1;
    }

    private void setLightTheme(boolean value) {
        this.lightTheme_ = value;
    }

    private void setPassword(String value) {
        value.getClass();
        this.password_ = value;
    }

    private void setPasswordBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.password_ = bytes.toStringUtf8();
    }

    private void setSelectedProtocol(int value) {
        this.selectedProtocol_ = value;
    }

    private void setUserStatus(String value) {
        value.getClass();
        this.userStatus_ = value;
    }

    private void setUserStatusBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.userStatus_ = bytes.toStringUtf8();
    }

    private void setUserType(String value) {
        value.getClass();
        this.userType_ = value;
    }

    private void setUserTypeBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.userType_ = bytes.toStringUtf8();
    }

    private void setValidityDate(String value) {
        value.getClass();
        this.validityDate_ = value;
    }

    private void setValidityDateBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.validityDate_ = bytes.toStringUtf8();
    }

    public static PeachPreferences parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PeachPreferences parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static void applyMergeLastBaseline(PeachPreferences peachPreferences, SpeedTestSummary speedTestSummary) {
        peachPreferences.mergeLastBaseline(speedTestSummary);
    }

    public static void applyMergeLastSpeedTest(PeachPreferences peachPreferences, SpeedTestSummary speedTestSummary) {
        peachPreferences.mergeLastSpeedTest(speedTestSummary);
    }

    public static void applyCustomerUserName(PeachPreferences peachPreferences, String value) {
        peachPreferences.setCustomerUserName(value);
    }

    public static void applyCustomerUserNameBytes(PeachPreferences peachPreferences, ByteString bytes) {
        peachPreferences.setCustomerUserNameBytes(bytes);
    }

    public static void applyExpireInDays(PeachPreferences peachPreferences, String value) {
        peachPreferences.setExpireInDays(value);
    }

    public static void applyExpireInDaysBytes(PeachPreferences peachPreferences, ByteString bytes) {
        peachPreferences.setExpireInDaysBytes(bytes);
    }

    public static void applyExpiredAt(PeachPreferences peachPreferences, String value) {
        peachPreferences.setExpiredAt(value);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PeachPreferences();
            case NEW_BUILDER:
                return new Builder(0);
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "isLoggedIn_", "customerUserName_", "password_", "userType_", "userStatus_", "expireInDays_", "expiredAt_", "lastSelectedServerIpId_", "googlePurchaseToken_", "isAutoConnect_", "validityDate_", "selectedProtocol_", "lightTheme_", "lastSpeedTest_", "lastBaseline_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u000f\0\u0001\u0001\u0010\u000f\0\0\0\u0001\u0007\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u000f\n\u0208\u000b\u0007\f\u0208\r\u0004\u000e\u0007\u000f\u1009\0\u0010\u1009\u0001", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PeachPreferences> parser = PARSER;
                if (parser == null) {
                    synchronized (PeachPreferences.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<PeachPreferences>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
    public String getCustomerUserName() {
        return this.customerUserName_;
    }

    @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
    public ByteString getCustomerUserNameBytes() {
        return ByteString.copyFromUtf8(this.customerUserName_);
    }

    @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
    public String getExpireInDays() {
        return this.expireInDays_;
    }

    @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
    public ByteString getExpireInDaysBytes() {
        return ByteString.copyFromUtf8(this.expireInDays_);
    }

    @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
    public String getExpiredAt() {
        return this.expiredAt_;
    }

    @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
    public ByteString getExpiredAtBytes() {
        return ByteString.copyFromUtf8(this.expiredAt_);
    }

    @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
    public String getGooglePurchaseToken() {
        return this.googlePurchaseToken_;
    }

    @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
    public ByteString getGooglePurchaseTokenBytes() {
        return ByteString.copyFromUtf8(this.googlePurchaseToken_);
    }

    @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
    public boolean getIsAutoConnect() {
        return this.isAutoConnect_;
    }

    @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
    public boolean getIsLoggedIn() {
        return this.isLoggedIn_;
    }

    @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
    public SpeedTestSummary getLastBaseline() {
        SpeedTestSummary speedTestSummary = this.lastBaseline_;
        return speedTestSummary == null ? SpeedTestSummary.getDefaultInstance() : speedTestSummary;
    }

    @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
    public int getLastSelectedServerIpId() {
        return this.lastSelectedServerIpId_;
    }

    @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
    public SpeedTestSummary getLastSpeedTest() {
        SpeedTestSummary speedTestSummary = this.lastSpeedTest_;
        return speedTestSummary == null ? SpeedTestSummary.getDefaultInstance() : speedTestSummary;
    }

    @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
    public boolean getLightTheme() {
        return this.lightTheme_;
    }

    @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
    public String getPassword() {
        return this.password_;
    }

    @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
    public ByteString getPasswordBytes() {
        return ByteString.copyFromUtf8(this.password_);
    }

    @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
    public int getSelectedProtocol() {
        return this.selectedProtocol_;
    }

    @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
    public String getUserStatus() {
        return this.userStatus_;
    }

    @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
    public ByteString getUserStatusBytes() {
        return ByteString.copyFromUtf8(this.userStatus_);
    }

    @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
    public String getUserType() {
        return this.userType_;
    }

    @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
    public ByteString getUserTypeBytes() {
        return ByteString.copyFromUtf8(this.userType_);
    }

    @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
    public String getValidityDate() {
        return this.validityDate_;
    }

    @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
    public ByteString getValidityDateBytes() {
        return ByteString.copyFromUtf8(this.validityDate_);
    }

    @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
    public boolean hasLastBaseline() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
    public boolean hasLastSpeedTest() {
        return (this.bitField0_ & 1) != 0;
    }

    public static Builder newBuilder(PeachPreferences peachPreferences) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(peachPreferences);
    }

    public static PeachPreferences parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static PeachPreferences parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static PeachPreferences parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PeachPreferences parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PeachPreferences parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PeachPreferences parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PeachPreferences parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PeachPreferences parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PeachPreferences, PeachPreferences.Builder> implements PeachPreferencesOrBuilder {
        public Builder(int i) {
            this();
        }

        public Builder clearCustomerUserName() {
            copyOnWrite();
            PeachPreferences.resetCustomerUserName((PeachPreferences) this.instance);
            return this;
        }

        public Builder clearExpireInDays() {
            copyOnWrite();
            PeachPreferences.resetExpireInDays((PeachPreferences) this.instance);
            return this;
        }

        public Builder clearExpiredAt() {
            copyOnWrite();
            PeachPreferences.resetExpiredAt((PeachPreferences) this.instance);
            return this;
        }

        public Builder clearGooglePurchaseToken() {
            copyOnWrite();
            PeachPreferences.resetGooglePurchaseToken((PeachPreferences) this.instance);
            return this;
        }

        public Builder clearIsAutoConnect() {
            copyOnWrite();
            PeachPreferences.resetIsAutoConnect((PeachPreferences) this.instance);
            return this;
        }

        public Builder clearIsLoggedIn() {
            copyOnWrite();
            PeachPreferences.resetIsLoggedIn((PeachPreferences) this.instance);
            return this;
        }

        public Builder clearLastBaseline() {
            copyOnWrite();
            PeachPreferences.resetLastBaseline((PeachPreferences) this.instance);
            return this;
        }

        public Builder clearLastSelectedServerIpId() {
            copyOnWrite();
            PeachPreferences.resetLastSelectedServerIpId((PeachPreferences) this.instance);
            return this;
        }

        public Builder clearLastSpeedTest() {
            copyOnWrite();
            PeachPreferences.resetLastSpeedTest((PeachPreferences) this.instance);
            return this;
        }

        public Builder clearLightTheme() {
            copyOnWrite();
            PeachPreferences.resetLightTheme((PeachPreferences) this.instance);
            return this;
        }

        public Builder clearPassword() {
            copyOnWrite();
            PeachPreferences.resetPassword((PeachPreferences) this.instance);
            return this;
        }

        public Builder clearSelectedProtocol() {
            copyOnWrite();
            PeachPreferences.resetSelectedProtocol((PeachPreferences) this.instance);
            return this;
        }

        public Builder clearUserStatus() {
            copyOnWrite();
            PeachPreferences.resetUserStatus((PeachPreferences) this.instance);
            return this;
        }

        public Builder clearUserType() {
            copyOnWrite();
            PeachPreferences.resetUserType((PeachPreferences) this.instance);
            return this;
        }

        public Builder clearValidityDate() {
            copyOnWrite();
            PeachPreferences.resetValidityDate((PeachPreferences) this.instance);
            return this;
        }

        @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
        public String getCustomerUserName() {
            return ((PeachPreferences) this.instance).getCustomerUserName();
        }

        @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
        public ByteString getCustomerUserNameBytes() {
            return ((PeachPreferences) this.instance).getCustomerUserNameBytes();
        }

        @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
        public String getExpireInDays() {
            return ((PeachPreferences) this.instance).getExpireInDays();
        }

        @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
        public ByteString getExpireInDaysBytes() {
            return ((PeachPreferences) this.instance).getExpireInDaysBytes();
        }

        @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
        public String getExpiredAt() {
            return ((PeachPreferences) this.instance).getExpiredAt();
        }

        @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
        public ByteString getExpiredAtBytes() {
            return ((PeachPreferences) this.instance).getExpiredAtBytes();
        }

        @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
        public String getGooglePurchaseToken() {
            return ((PeachPreferences) this.instance).getGooglePurchaseToken();
        }

        @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
        public ByteString getGooglePurchaseTokenBytes() {
            return ((PeachPreferences) this.instance).getGooglePurchaseTokenBytes();
        }

        @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
        public boolean getIsAutoConnect() {
            return ((PeachPreferences) this.instance).getIsAutoConnect();
        }

        @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
        public boolean getIsLoggedIn() {
            return ((PeachPreferences) this.instance).getIsLoggedIn();
        }

        @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
        public SpeedTestSummary getLastBaseline() {
            return ((PeachPreferences) this.instance).getLastBaseline();
        }

        @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
        public int getLastSelectedServerIpId() {
            return ((PeachPreferences) this.instance).getLastSelectedServerIpId();
        }

        @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
        public SpeedTestSummary getLastSpeedTest() {
            return ((PeachPreferences) this.instance).getLastSpeedTest();
        }

        @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
        public boolean getLightTheme() {
            return ((PeachPreferences) this.instance).getLightTheme();
        }

        @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
        public String getPassword() {
            return ((PeachPreferences) this.instance).getPassword();
        }

        @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
        public ByteString getPasswordBytes() {
            return ((PeachPreferences) this.instance).getPasswordBytes();
        }

        @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
        public int getSelectedProtocol() {
            return ((PeachPreferences) this.instance).getSelectedProtocol();
        }

        @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
        public String getUserStatus() {
            return ((PeachPreferences) this.instance).getUserStatus();
        }

        @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
        public ByteString getUserStatusBytes() {
            return ((PeachPreferences) this.instance).getUserStatusBytes();
        }

        @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
        public String getUserType() {
            return ((PeachPreferences) this.instance).getUserType();
        }

        @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
        public ByteString getUserTypeBytes() {
            return ((PeachPreferences) this.instance).getUserTypeBytes();
        }

        @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
        public String getValidityDate() {
            return ((PeachPreferences) this.instance).getValidityDate();
        }

        @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
        public ByteString getValidityDateBytes() {
            return ((PeachPreferences) this.instance).getValidityDateBytes();
        }

        @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
        public boolean hasLastBaseline() {
            return ((PeachPreferences) this.instance).hasLastBaseline();
        }

        @Override // com.valtavo.peach.datastore.PeachPreferencesOrBuilder
        public boolean hasLastSpeedTest() {
            return ((PeachPreferences) this.instance).hasLastSpeedTest();
        }

        public Builder mergeLastBaseline(SpeedTestSummary speedTestSummary) {
            copyOnWrite();
            PeachPreferences.applyMergeLastBaseline((PeachPreferences) this.instance, speedTestSummary);
            return this;
        }

        public Builder mergeLastSpeedTest(SpeedTestSummary speedTestSummary) {
            copyOnWrite();
            PeachPreferences.applyMergeLastSpeedTest((PeachPreferences) this.instance, speedTestSummary);
            return this;
        }

        public Builder setCustomerUserName(String value) {
            copyOnWrite();
            PeachPreferences.applyCustomerUserName((PeachPreferences) this.instance, value);
            return this;
        }

        public Builder setCustomerUserNameBytes(ByteString bytes) {
            copyOnWrite();
            PeachPreferences.applyCustomerUserNameBytes((PeachPreferences) this.instance, bytes);
            return this;
        }

        public Builder setExpireInDays(String value) {
            copyOnWrite();
            PeachPreferences.applyExpireInDays((PeachPreferences) this.instance, value);
            return this;
        }

        public Builder setExpireInDaysBytes(ByteString bytes) {
            copyOnWrite();
            PeachPreferences.applyExpireInDaysBytes((PeachPreferences) this.instance, bytes);
            return this;
        }

        public Builder setExpiredAt(String value) {
            copyOnWrite();
            PeachPreferences.applyExpiredAt((PeachPreferences) this.instance, value);
            return this;
        }

        public Builder setExpiredAtBytes(ByteString bytes) {
            copyOnWrite();
            PeachPreferences.applyExpiredAtBytes((PeachPreferences) this.instance, bytes);
            return this;
        }

        public Builder setGooglePurchaseToken(String value) {
            copyOnWrite();
            PeachPreferences.applyGooglePurchaseToken((PeachPreferences) this.instance, value);
            return this;
        }

        public Builder setGooglePurchaseTokenBytes(ByteString bytes) {
            copyOnWrite();
            PeachPreferences.applyGooglePurchaseTokenBytes((PeachPreferences) this.instance, bytes);
            return this;
        }

        public Builder setIsAutoConnect(boolean value) {
            copyOnWrite();
            PeachPreferences.applyIsAutoConnect((PeachPreferences) this.instance, value);
            return this;
        }

        public Builder setIsLoggedIn(boolean value) {
            copyOnWrite();
            PeachPreferences.applyIsLoggedIn((PeachPreferences) this.instance, value);
            return this;
        }

        public Builder setLastBaseline(SpeedTestSummary speedTestSummary) {
            copyOnWrite();
            PeachPreferences.applyLastBaseline((PeachPreferences) this.instance, speedTestSummary);
            return this;
        }

        public Builder setLastSelectedServerIpId(int value) {
            copyOnWrite();
            PeachPreferences.applyLastSelectedServerIpId((PeachPreferences) this.instance, value);
            return this;
        }

        public Builder setLastSpeedTest(SpeedTestSummary speedTestSummary) {
            copyOnWrite();
            PeachPreferences.applyLastSpeedTest((PeachPreferences) this.instance, speedTestSummary);
            return this;
        }

        public Builder setLightTheme(boolean value) {
            copyOnWrite();
            PeachPreferences.applyLightTheme((PeachPreferences) this.instance, value);
            return this;
        }

        public Builder setPassword(String value) {
            copyOnWrite();
            PeachPreferences.applyPassword((PeachPreferences) this.instance, value);
            return this;
        }

        public Builder setPasswordBytes(ByteString bytes) {
            copyOnWrite();
            PeachPreferences.applyPasswordBytes((PeachPreferences) this.instance, bytes);
            return this;
        }

        public Builder setSelectedProtocol(int value) {
            copyOnWrite();
            PeachPreferences.applySelectedProtocol((PeachPreferences) this.instance, value);
            return this;
        }

        public Builder setUserStatus(String value) {
            copyOnWrite();
            PeachPreferences.applyUserStatus((PeachPreferences) this.instance, value);
            return this;
        }

        public Builder setUserStatusBytes(ByteString bytes) {
            copyOnWrite();
            PeachPreferences.applyUserStatusBytes((PeachPreferences) this.instance, bytes);
            return this;
        }

        public Builder setUserType(String value) {
            copyOnWrite();
            PeachPreferences.applyUserType((PeachPreferences) this.instance, value);
            return this;
        }

        public Builder setUserTypeBytes(ByteString bytes) {
            copyOnWrite();
            PeachPreferences.applyUserTypeBytes((PeachPreferences) this.instance, bytes);
            return this;
        }

        public Builder setValidityDate(String value) {
            copyOnWrite();
            PeachPreferences.applyValidityDate((PeachPreferences) this.instance, value);
            return this;
        }

        public Builder setValidityDateBytes(ByteString bytes) {
            copyOnWrite();
            PeachPreferences.applyValidityDateBytes((PeachPreferences) this.instance, bytes);
            return this;
        }

        private Builder() {
            super(PeachPreferences.sharedDefaultInstance());
        }

        public Builder setLastBaseline(SpeedTestSummary.Builder builder) {
            copyOnWrite();
            PeachPreferences.applyLastBaseline((PeachPreferences) this.instance, builder.build());
            return this;
        }

        public Builder setLastSpeedTest(SpeedTestSummary.Builder builder) {
            copyOnWrite();
            PeachPreferences.applyLastSpeedTest((PeachPreferences) this.instance, builder.build());
            return this;
        }
    }

    static {
        PeachPreferences peachPreferences = new PeachPreferences();
        DEFAULT_INSTANCE = peachPreferences;
        GeneratedMessageLite.registerDefaultInstance(PeachPreferences.class, peachPreferences);
    }
}
