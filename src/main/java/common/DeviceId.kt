package common

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** This device's id (Android's ANDROID_ID), sent with logins as the unique code; "" if none. */
@SuppressLint("HardwareIds")
fun getDeviceId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
