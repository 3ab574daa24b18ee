/*
 * Callbacks between profile tabs and their implementer: scroll reports, the keyed tab map, adding
 * or clearing posts, retry and selected-tab lookup.
 */
package app.profile.tabs

import com.selrevel.datasource.api.data.profile.UserPostData
import com.selrevel.model.ProfileTabsData
import kotlin.Pair

interface ProfileTabsCallback {
    fun onTabScrolled(selectedTabIndex: Int,tabHeight:Int)
    val tabs:HashMap<String,Pair<Int,ProfileTabsData>>
    fun addPosts(posts:ArrayList<UserPostData>,type:Int)
    fun onRetry()
    fun getSelectedTab():Int?
    fun clearPosts()
}
