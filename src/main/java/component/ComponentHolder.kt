package component

/**
 * An Android object that owns a component: MainApp holds the application component, and d() is
 * the short name under which receivers ask for it.
 */
interface ComponentHolder : K2.b_2 {
    fun getComponent(): Any

    override fun d(): Any = getComponent()
}
