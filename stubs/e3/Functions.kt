/* Stand-ins for the minified kotlin.jvm.functions names: `e3.a_2` Function0, `e3.c_2` Function1, `e3.e_2` Function2. */
package e3

typealias a_2<R> = () -> R

typealias c_2<P1, R> = (P1) -> R

typealias e_2<P1, P2, R> = (P1, P2) -> R
