package app.peach.tasks

import javax.inject.Provider

/**
 * Wraps a provider so that its get() runs once: the first result is kept and every later call,
 * from any thread, returns that same object.
 */
class SingleInstance<T>(private var delegate: Provider<T>?) : Provider<T> {
    @Volatile
    private var instance: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        var result = instance
        if (result === UNSET) {
            synchronized(this) {
                result = instance
                if (result === UNSET) {
                    result = delegate!!.get()
                    instance = result
                    // The provider is not needed again once its object is kept.
                    delegate = null
                }
            }
        }
        return result as T
    }

    private companion object {
        val UNSET = Any()
    }
}
