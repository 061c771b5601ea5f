/* Stands in for androidx.activity.ComponentActivity (`c.n_2`). */
package c

typealias n_2 = androidx.activity.ComponentActivity
