package injection

import supplier.AppComponentSupplier

/**
 * Creates the application component once, on first request, and hands out that same instance to
 * every later caller, from any thread.
 */
class ComponentManager(private val supplier: AppComponentSupplier) {
    @Volatile
    private var component: Any? = null

    private val lock = Any()

    fun component(): Any {
        component?.let { return it }
        synchronized(lock) {
            val existing = component
            if (existing != null) return existing
            val created = supplier.get()
            component = created
            return created
        }
    }
}
