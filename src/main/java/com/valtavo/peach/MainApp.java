/*
 * Android Application entry point that owns the app-wide dependency component, injects once,
 * publishes itself through a static field, loads the openconnect and stoken native libraries, and
 * then passes its application context to the startup initializer. getComponent hands out the same
 * component that ensureInjected requests.
 */
package com.valtavo.peach;

import supplier.AppComponentSupplier;

import injection.ComponentManager;

import component.ComponentHolder;

import android.app.Application;

import startup.AppInitializer;

import core.MainAppCompanion;
import core.MainAppInjector;

public final class MainApp extends Application implements ComponentHolder {

    public static boolean enabled = true;

    public static MainApp instance;

    // Cleared once the splash screen finds no stored credentials to log in with.
    public static boolean shouldAutoLogin = true;

    public final ComponentManager injector = new ComponentManager(new AppComponentSupplier(this));

    public static final MainAppCompanion Companion = new MainAppCompanion();

    public boolean injected = false;

    // Runs the one-time injection, then the framework's onCreate.
    public final void ensureInjected() {
        if (!injected) {
            injected = true;
            ((MainAppInjector) injector.component()).getClass();
        }
        // Reached on every call, even when injection already ran, so a second call repeats the
        // framework onCreate.
        super.onCreate();
    }

    @Override
    public final Object getComponent() {
        return injector.component();
    }

    @Override
    public final void onCreate() {
        ensureInjected();
        instance = this;
        System.loadLibrary("openconnect");
        System.loadLibrary("stoken");
        AppInitializer.initialize(this.getApplicationContext());
    }
}
