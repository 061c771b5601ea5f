/* Stand-ins for minified kotlin.text names: `n3.k_2` StringsKt (indexOf, endsWith, split), `n3.s_2` (isBlank). */
package n3

object k_2 {
    /** indexOf(char, startIndex, ignoreCase); the last argument is the defaults mask. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun D0(text: CharSequence, char: Char, startIndex: Int, ignoreCase: Boolean, mask: Int): Int =
        text.indexOf(char, startIndex, ignoreCase)

    /** endsWith(char). */
    @JvmStatic
    fun z0(text: CharSequence, char: Char): Boolean = text.endsWith(char)

    /** split(*delimiters). */
    @JvmStatic
    fun T0(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)
}

object s_2 {
    /** isBlank(). */
    @JvmStatic
    fun p0(text: CharSequence): Boolean = text.isBlank()
}
