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

public final class SpeedTestSummary extends GeneratedMessageLite<SpeedTestSummary, SpeedTestSummary.Builder> implements SpeedTestSummaryOrBuilder {
    public static final int DOWNLOADMBPS_FIELD_NUMBER = 1;
    public static final int LOCATION_FIELD_NUMBER = 5;
    private static volatile Parser PARSER = null;
    public static final int PINGMS_FIELD_NUMBER = 3;
    public static final int TESTEDATMILLIS_FIELD_NUMBER = 4;
    public static final int UPLOADMBPS_FIELD_NUMBER = 2;
    private static final SpeedTestSummary DEFAULT_INSTANCE = new SpeedTestSummary();
    private double downloadMbps_ = 0.0d;
    private double uploadMbps_ = 0.0d;
    private double pingMs_ = 0.0d;
    private long testedAtMillis_ = 0;
    private String location_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<SpeedTestSummary, Builder> implements SpeedTestSummaryOrBuilder {
        public Builder(int i) {
            this();
        }

        public Builder clearDownloadMbps() {
            copyOnWrite();
            SpeedTestSummary.clearDownloadMbpsOn((SpeedTestSummary) this.instance);
            return this;
        }

        public Builder clearLocation() {
            copyOnWrite();
            SpeedTestSummary.clearLocationOn((SpeedTestSummary) this.instance);
            return this;
        }

        public Builder clearPingMs() {
            copyOnWrite();
            SpeedTestSummary.clearPingMsOn((SpeedTestSummary) this.instance);
            return this;
        }

        public Builder clearTestedAtMillis() {
            copyOnWrite();
            SpeedTestSummary.clearTestedAtMillisOn((SpeedTestSummary) this.instance);
            return this;
        }

        public Builder clearUploadMbps() {
            copyOnWrite();
            SpeedTestSummary.clearUploadMbpsOn((SpeedTestSummary) this.instance);
            return this;
        }

        @Override
        public double getDownloadMbps() {
            return ((SpeedTestSummary) this.instance).getDownloadMbps();
        }

        @Override
        public String getLocation() {
            return ((SpeedTestSummary) this.instance).getLocation();
        }

        @Override
        public ByteString getLocationBytes() {
            return ((SpeedTestSummary) this.instance).getLocationBytes();
        }

        @Override
        public double getPingMs() {
            return ((SpeedTestSummary) this.instance).getPingMs();
        }

        @Override
        public long getTestedAtMillis() {
            return ((SpeedTestSummary) this.instance).getTestedAtMillis();
        }

        @Override
        public double getUploadMbps() {
            return ((SpeedTestSummary) this.instance).getUploadMbps();
        }

        public Builder setDownloadMbps(double d) {
            copyOnWrite();
            SpeedTestSummary.setDownloadMbpsOn((SpeedTestSummary) this.instance, d);
            return this;
        }

        public Builder setLocation(String str) {
            copyOnWrite();
            SpeedTestSummary.setLocationOn((SpeedTestSummary) this.instance, str);
            return this;
        }

        public Builder setLocationBytes(ByteString value) {
            copyOnWrite();
            SpeedTestSummary.setLocationBytesOn((SpeedTestSummary) this.instance, value);
            return this;
        }

        public Builder setPingMs(double d) {
            copyOnWrite();
            SpeedTestSummary.setPingMsOn((SpeedTestSummary) this.instance, d);
            return this;
        }

        public Builder setTestedAtMillis(long j) {
            copyOnWrite();
            SpeedTestSummary.setTestedAtMillisOn((SpeedTestSummary) this.instance, j);
            return this;
        }

        public Builder setUploadMbps(double d) {
            copyOnWrite();
            SpeedTestSummary.setUploadMbpsOn((SpeedTestSummary) this.instance, d);
            return this;
        }

        private Builder() {
            super(SpeedTestSummary.getDefaultInstanceRef());
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SpeedTestSummary.class, DEFAULT_INSTANCE);
    }

    private SpeedTestSummary() {
    }

    private void clearDownloadMbps() {
        this.downloadMbps_ = 0.0d;
    }

    private void clearLocation() {
        this.location_ = getDefaultInstance().getLocation();
    }

    private void clearPingMs() {
        this.pingMs_ = 0.0d;
    }

    private void clearTestedAtMillis() {
        this.testedAtMillis_ = 0L;
    }

    private void clearUploadMbps() {
        this.uploadMbps_ = 0.0d;
    }

    public static void clearDownloadMbpsOn(SpeedTestSummary summary) {
        summary.clearDownloadMbps();
    }

    public static void clearLocationOn(SpeedTestSummary summary) {
        summary.clearLocation();
    }

    public static void clearPingMsOn(SpeedTestSummary summary) {
        summary.clearPingMs();
    }

    public static SpeedTestSummary getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearTestedAtMillisOn(SpeedTestSummary summary) {
        summary.clearTestedAtMillis();
    }

    public static void clearUploadMbpsOn(SpeedTestSummary summary) {
        summary.clearUploadMbps();
    }

    public static void setDownloadMbpsOn(SpeedTestSummary summary, double d) {
        summary.setDownloadMbps(d);
    }

    public static void setLocationOn(SpeedTestSummary summary, String str) {
        summary.setLocation(str);
    }

    public static void setLocationBytesOn(SpeedTestSummary summary, ByteString value) {
        summary.setLocationBytes(value);
    }

    public static void setPingMsOn(SpeedTestSummary summary, double d) {
        summary.setPingMs(d);
    }

    public static void setTestedAtMillisOn(SpeedTestSummary summary, long j) {
        summary.setTestedAtMillis(j);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setUploadMbpsOn(SpeedTestSummary summary, double d) {
        summary.setUploadMbps(d);
    }

    public static SpeedTestSummary getDefaultInstanceRef() {
        return DEFAULT_INSTANCE;
    }

    public static SpeedTestSummary parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SpeedTestSummary parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDownloadMbps(double d) {
        this.downloadMbps_ = d;
    }

    private void setLocation(String str) {
        str.getClass();
        this.location_ = str;
    }

    private void setLocationBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.location_ = value.toStringUtf8();
    }

    private void setPingMs(double d) {
        this.pingMs_ = d;
    }

    private void setTestedAtMillis(long j) {
        this.testedAtMillis_ = j;
    }

    private void setUploadMbps(double d) {
        this.uploadMbps_ = d;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SpeedTestSummary();
            case NEW_BUILDER:
                return new Builder(0);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0000\u0002\u0000\u0003\u0000\u0004\u0002\u0005\u0208", new Object[]{"downloadMbps_", "uploadMbps_", "pingMs_", "testedAtMillis_", "location_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SpeedTestSummary.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<SpeedTestSummary>(DEFAULT_INSTANCE);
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

    @Override
    public double getDownloadMbps() {
        return this.downloadMbps_;
    }

    @Override
    public String getLocation() {
        return this.location_;
    }

    @Override
    public ByteString getLocationBytes() {
        return ByteString.copyFromUtf8(this.location_);
    }

    @Override
    public double getPingMs() {
        return this.pingMs_;
    }

    @Override
    public long getTestedAtMillis() {
        return this.testedAtMillis_;
    }

    @Override
    public double getUploadMbps() {
        return this.uploadMbps_;
    }

    public static Builder newBuilder(SpeedTestSummary speedTestSummary) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(speedTestSummary);
    }

    public static SpeedTestSummary parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static SpeedTestSummary parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SpeedTestSummary parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SpeedTestSummary parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SpeedTestSummary parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SpeedTestSummary parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static SpeedTestSummary parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SpeedTestSummary parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SpeedTestSummary parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SpeedTestSummary parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }
}
