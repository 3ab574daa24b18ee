/*
 * Orders stories by creation date in ascending order, using compareValues.
 */
package app.stories.display

import com.selrevel.model.Story

class CreationDateComparator<T> : Comparator<Story> {
    override fun compare(o1: Story, o2: Story): Int {
        return compareValues(o1.creationDate, o2.creationDate)
    }
}
