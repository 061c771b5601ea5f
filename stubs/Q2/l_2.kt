/*
 * Stands in for kotlin.Result.Failure (`Q2.l_2`): the wrapper that createFailure puts around a
 * throwable, with the throwable in `d`. The stdlib's class is internal and the app's public
 * createFailure returns this type, so it stays a class of its own.
 */
package Q2

class l_2(@JvmField val d: Throwable)
