/*
 * Forwards a non-null thumbnail action to the adapter's storiesInteractor on click; a null action
 * makes taps do nothing.
 */
package app.post.adapter

import android.view.View
import com.selrevel.model.StoryThumbnailAction

class StoryThumbnailClickListener(
    private val actionRef: StoryThumbnailAction?,
    private val adapter: StoriesAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        actionRef?.let { action ->
            adapter.storiesInteractor.onThumbnailSelected(action)
        }
    }

}
