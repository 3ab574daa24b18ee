/*
 * Splits a comma-separated id string into ints or into strings.
 */
package app.chat.model

class ConversationIdParser {
    fun parseIntIds(value: String): IntArray {
        var convertedIds = intArrayOf()
        if (value.isNotEmpty()) {
            // Drop a trailing comma before splitting
            val idsString = value.replace(",$".toRegex(), "")
            val idsArray = idsString.split(",")
            // Each piece must parse as an int, so a space or an empty piece throws
            // NumberFormatException; for example "3,5," becomes "3,5" and then [3, 5].
            convertedIds = idsArray.map { it.toInt() }.toIntArray()
        }
        return convertedIds
    }

    fun splitIds(value: String):ArrayList<String>{
        // There is no trailing-comma trimming here, so "3," gives ["3", ""] and "" gives [""].
        return ArrayList(value.split(","))
    }
}
