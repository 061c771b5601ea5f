/* Stands in for the minified no-argument callback type `A.g` (kotlin's Function0, as the rail's back action). */
package A

typealias g = () -> Any?
