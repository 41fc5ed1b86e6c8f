package strings

object StringUtil {

    /** Appends value and then suffix to builder and returns the whole text. */
    @JvmStatic
    fun appendWithSuffix(builder: StringBuilder, value: String?, suffix: Char): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }
}
