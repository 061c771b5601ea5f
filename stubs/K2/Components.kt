/*
 * Stand-ins for Hilt's component interfaces (Hilt is not on the class path; minified K2.a_2 and
 * K2.b_2): GeneratedComponent (marker) and GeneratedComponentManager, which the application class
 * implements.
 */
package K2

interface GeneratedComponent

interface GeneratedComponentManager {
    fun generatedComponent(): Any
}
