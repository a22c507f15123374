/*
 * Case-insensitive array membership test, where a null value matches only a null entry, and a join
 * that puts the separator between elements.
 */
package pk.jalnonix.remote.client

object Stringtil {
    fun containsIgnoreCase(array: Array<String?>, value: String?): Boolean {
        for (s in array) {
            if (value == null && s == null) {
                return true
            }
            if (value != null && value.equals(s, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    fun join(array: Array<String?>, separator: String): String {
        val length = array.size
        if (length == 0) {
            return ""
        }
        val sb = StringBuilder()
        // Null entries append as "null", so [a, null] joined with "," gives "a,null".
        sb.append(array[0])
        for (i in 1 until length) {
            sb.append(separator)
            sb.append(array[i])
        }
        return sb.toString()
    }
}
