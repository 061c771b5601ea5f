package core

/** The preferences store under the name the repository code uses (see preferences.PreferenceStore). */
typealias AppDataStore = preferences.PreferenceStore<com.valtavo.peach.datastore.PeachPreferences>
