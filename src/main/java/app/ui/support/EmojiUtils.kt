/*
 * Turns integer code points into emoji strings, optionally with a second code point appended, and
 * supplies a default list of 24 code points.
 */
package app.ui.support

import java.util.ArrayList

object EmojiUtils {

    /**
     * Character.toChars yields a surrogate pair for values above the 16-bit range and throws for
     * an invalid code point.
     */
    fun toEmoji(unicode: Int, skinTone: Int): String {
        var emoji = String(Character.toChars(unicode))
        if (skinTone == 0) {
            return emoji
        }
        // Only these four code points take the suffix; any other code point returns the bare emoji
        // even when skinTone is nonzero.
        return if (!(unicode == 9995 || unicode == 128077 || unicode == 128078 || unicode == 128079)) {
            emoji
        } else {
            // Appends the code point skinTone + 127994, so skinTone 1 adds 127995 and skinTone 5
            // adds 127999.
            emoji + String(Character.toChars(skinTone + 127995 - 1))
        }
    }

    /**
     * Builds a new mutable list on each call, so a caller's changes never reach other callers.
     */
    fun defaultEmojis(): ArrayList<Int> {
        val arrayList = ArrayList<Int>()
        arrayList.add(128514)
        arrayList.add(128064)
        arrayList.add(128546)
        arrayList.add(128525)
        arrayList.add(129300)
        arrayList.add(128079)
        arrayList.add(128077)
        arrayList.add(128078)
        arrayList.add(128580)
        arrayList.add(10060)
        arrayList.add(9989)
        arrayList.add(129395)
        arrayList.add(129326)
        arrayList.add(128293)
        arrayList.add(128308)
        arrayList.add(128309)
        arrayList.add(128175)
        arrayList.add(128142)
        arrayList.add(128176)
        arrayList.add(128545)
        arrayList.add(127825)
        arrayList.add(127814)
        arrayList.add(129506)
        arrayList.add(128139)
        return arrayList;
    }
}
