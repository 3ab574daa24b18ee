package app.camera.control2

import org.junit.Assert.assertEquals
import org.junit.Test

/** Items named in the order come first, in that order; the rest follow sorted, each item once. */
class MediaExtensionsTest {

    @Test
    fun sortByOrderPutsOrderedKeysFirst() {
        val items = listOf("c", "A", "b")
        assertEquals(listOf("A", "b", "c"), items.sortByOrder(emptyList()) { it.lowercase() })
        assertEquals(listOf("b", "A", "c"), items.sortByOrder(listOf("B", "a", "z")) { it })
    }
}
