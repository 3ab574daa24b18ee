/*
 * A contract for looking up a post's interactions by id and type as observable LiveData.
 */
package app.discover.feed

import androidx.lifecycle.LiveData
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel

interface PostInteractionsSource {
    fun getPostInteractions(postId: String, postType: String): LiveData<InteractionsModel>
}
