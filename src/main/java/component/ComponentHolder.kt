package component

/**
 * An Android object that owns a component: MainApp holds the application component, and
 * generatedComponent() is Hilt's name under which receivers ask for it.
 */
interface ComponentHolder : K2.GeneratedComponentManager {
    fun getComponent(): Any

    override fun generatedComponent(): Any = getComponent()
}
