/*
 * Supplies LocalIp objects to the injection graph; get() fetches an HttpClient from the stored
 * provider and wraps it in a fresh LocalIp, while newInstance builds one from a client the caller
 * already holds.
 */
package com.valtavo.peach.api;

import di.InstanceFactory;

import provision.InstanceProvider;

import io.ktor.client.HttpClient;

public final class LocalIp_Factory implements InstanceFactory {
    private final InstanceProvider httpClientProvider;

    public LocalIp_Factory(InstanceProvider httpClientProvider) {
        this.httpClientProvider = httpClientProvider;
    }

    public static LocalIp_Factory create(InstanceProvider httpClientProvider) {
        return new LocalIp_Factory(httpClientProvider);
    }

    public static LocalIp newInstance(HttpClient httpClient) {
        return new LocalIp(httpClient);
    }

    @Override
    public LocalIp get() {
        return newInstance((HttpClient) this.httpClientProvider.get());
    }
}
