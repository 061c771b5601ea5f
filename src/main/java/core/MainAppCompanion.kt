package core

/** MainApp's companion object; it holds nothing of its own. */
class MainAppCompanion
