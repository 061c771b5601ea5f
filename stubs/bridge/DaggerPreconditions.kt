/*
 * Stands in for Dagger's `dagger.internal.Preconditions.checkNotNullFromProvides`, which the
 * generated providers call on every value a @Provides method hands back (Dagger itself is not on
 * the class path).
 */
package bridge

object DaggerPreconditions {
    fun <T : Any> checkNotNullFromProvides(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
