package app.peach.tasks

import android.content.Context

/** Holds the application context for the component's providers. */
class ApplicationContextModule(@JvmField val applicationContext: Context)
