package provision

/** Hands out an instance on each get(); the generated *_Factory classes take their inputs as these. */
interface InstanceProvider {
    fun get(): Any?
}
