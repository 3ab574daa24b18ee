/*
 * Receives a loaded list of UserPostData together with an Int status.
 */
package app.profile.posts

import com.selrevel.datasource.api.data.profile.UserPostData
import java.util.ArrayList

interface UserPostsCallback {

    fun onPostsLoaded(posts: ArrayList<UserPostData>, status: Int)
}
