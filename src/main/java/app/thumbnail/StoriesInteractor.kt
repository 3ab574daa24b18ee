/*
 * Contract notified with the StoryThumbnailAction of a selected thumbnail.
 */
package app.thumbnail

import com.selrevel.model.StoryThumbnailAction

interface StoriesInteractor {

    fun onThumbnailSelected(item: StoryThumbnailAction)
}
