/*
 * Stand-ins for Hilt's component interfaces (Hilt is not on the class path): `K2.a_2`
 * GeneratedComponent (marker) and `K2.b_2` GeneratedComponentManager (`d()` = generatedComponent()),
 * which the application class implements.
 */
package K2

interface a_2

interface b_2 {
    fun d(): Any
}
