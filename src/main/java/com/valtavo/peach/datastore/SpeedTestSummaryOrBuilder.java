/*
 * Read-only accessors shared by SpeedTestSummary and its Builder, so code can read a speed test's
 * download and upload rates, ping, timestamp and location from either one.
 */
package com.valtavo.peach.datastore;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SpeedTestSummaryOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    double getDownloadMbps();

    String getLocation();

    ByteString getLocationBytes();

    double getPingMs();

    long getTestedAtMillis();

    double getUploadMbps();

    @Override
    boolean isInitialized();
}
