/* Stands in for kotlin.NoWhenBranchMatchedException (C1.c_2). */
package C1

typealias c_2 = NoWhenBranchMatchedException
