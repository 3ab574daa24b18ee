/*
 * Checks that CreationDateComparator orders stories by creation timestamp, earliest first.
 */
package app.stories.display

import com.selrevel.model.Story
import org.junit.Assert.assertEquals
import org.junit.Test

class CreationDateComparatorTest {
    @Test
    fun sortsAUsersStoriesOldestFirst() {
        val stories = mutableListOf(
            Story(id = 1, creationDate = "2024-03-02T10:00:00"),
            Story(id = 2, creationDate = "2024-03-01T09:00:00"),
            Story(id = 3, creationDate = "2024-03-01T18:30:00")
        )
        // Stories 2 and 3 fall on the same day, with 2 earlier in it, and story 1 falls a day
        // later, so the sorted ids read 2, 3, 1.
        stories.sortWith(CreationDateComparator<Story>())
        assertEquals(listOf(2, 3, 1), stories.map { it.id })
    }
}
