/*
 * Injection factory for ApiServiceImpl: create or the constructor stores an HttpClient provider,
 * and each get() asks that provider for a client and passes it to newInstance, which builds a new
 * service every time.
 */
package com.valtavo.peach.api;

import di.InstanceFactory;

import provision.InstanceProvider;

import io.ktor.client.HttpClient;

public final class ApiServiceImpl_Factory implements InstanceFactory {
    private final InstanceProvider httpClientProvider;

    public ApiServiceImpl_Factory(InstanceProvider httpClientProvider) {
        this.httpClientProvider = httpClientProvider;
    }

    public static ApiServiceImpl_Factory create(InstanceProvider httpClientProvider) {
        return new ApiServiceImpl_Factory(httpClientProvider);
    }

    public static ApiServiceImpl newInstance(HttpClient httpClient) {
        return new ApiServiceImpl(httpClient);
    }

    @Override
    public ApiServiceImpl get() {
        return newInstance((HttpClient) this.httpClientProvider.get());
    }
}
