/*
 * Factory that builds a new SpeedTestReportApi on each get(), taking its HttpClient from the
 * provider given to create or the constructor.
 */
package com.valtavo.peach.api;

import di.InstanceFactory;

import provision.InstanceProvider;

import io.ktor.client.HttpClient;

public final class SpeedTestReportApi_Factory implements InstanceFactory {
    private final InstanceProvider httpClientProvider;

    public SpeedTestReportApi_Factory(InstanceProvider httpClientProvider) {
        this.httpClientProvider = httpClientProvider;
    }

    public static SpeedTestReportApi_Factory create(InstanceProvider httpClientProvider) {
        return new SpeedTestReportApi_Factory(httpClientProvider);
    }

    public static SpeedTestReportApi newInstance(HttpClient httpClient) {
        return new SpeedTestReportApi(httpClient);
    }

    @Override
    public SpeedTestReportApi get() {
        // The provider's result is cast, so a provider yielding anything other than an HttpClient
        // fails here with ClassCastException.
        return newInstance((HttpClient) this.httpClientProvider.get());
    }
}
