/*
 * Orders Story objects by creation date, earliest first, using compareValues. Objects of any other
 * type fail the cast.
 */
package app.profile

import com.selrevel.model.Story
import java.util.Comparator

class StoryDateComparator<T> : Comparator<Any> {
    override fun compare(d1: Any, d2: Any): Int {
        val d1Story = d1 as Story
        val d2Story = d2 as Story
        val one = d1Story.creationDate
        val two = d2Story.creationDate
        return compareValues(one, two)
    }
}
