package app.peach.tasks

/**
 * Wraps a provider so that its get() runs once: the first result is kept and every later call,
 * from any thread, returns that same object.
 */
class SingleInstance<T>(private var delegate: L2.c_2<T>?) : L2.c_2<T> {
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
