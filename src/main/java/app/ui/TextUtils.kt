/*
 * String helpers for nullable input: first-letter case changes, full-width/half-width conversion
 * and whitespace removal. Most of them return an empty string for null.
 */
package app.ui

fun capitalize(value: String?): String {
    // Only a non-blank value that starts with a lowercase letter is changed, so "abc" becomes
    // "Abc". Anything else falls back to the value itself, and null becomes "" through orEmpty.
    return (value?.takeIf { it.isNotBlank() && it[0].isLowerCase() }?.let {
        it.first().uppercaseChar() to it.substring(1)
    }?.let {
        it.first.toString() + it.second
    } ?: value).orEmpty()
}

// Full-width ASCII variants sit 0xFEE0 above their ASCII counterparts; the ideographic space maps to a plain space.
fun toHalfWidth(value: String?): String {
    // Blank input, including a string of only ideographic spaces, returns "" rather than converted
    // spaces.
    if (value.isNullOrBlank()) return ""
    return String(value.toCharArray().also { charArray ->
        (0..<charArray.size).forEach {
            val char = charArray[it]
            when {
                char == 0x3000.toChar() -> charArray[it] = 0x0020.toChar()
                // For example, U+FF21 minus 0xFEE0 is U+0041, 'A'.
                char.code in 0xFF01..0xFF5E -> charArray[it] = (char - 0xFEE0)
                else -> charArray[it] = char
            }
        }
    })
}

fun toFullWidth(value: String?): String {
    if (value.isNullOrBlank()) return ""
    return String(value.toCharArray().also { charArray ->
        (0..<charArray.size).forEach {
            val char = charArray[it]
            when {
                char == 0x0020.toChar() -> charArray[it] = 0x3000.toChar()
                // Covers printable ASCII from '!' upward: '!' (0x21) plus 0xFEE0 gives U+FF01.
                char.code in 0x0021..0x007E -> charArray[it] = (char + 0xFEE0)
                else -> charArray[it] = char
            }
        }
    })
}

fun uncapitalize(value: String?): String {
    return (value?.takeIf { it.isNotBlank() && it[0].isUpperCase() }?.let {
        it.first().lowercaseChar() to it.substring(1)
    }?.let {
        it.first.toString() + it.second
    } ?: value).orEmpty()
}

/**
 * Unlike the other helpers, this one returns null for null.
 */
fun removeWhitespace(value: String?): String? {
    return value?.replace(Regex("\\s"), "")
}
