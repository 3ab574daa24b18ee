/*
 * Implements ItemSelection for the stream screen. getCount returns the stored user's id from
 * shared preferences. The two id sets come from subscribersViewModel. clearSelection reloads
 * subscribers from the database.
 */
package app.stream.listeners

import android.content.Context
import app.chat.listeners.JsonParser
import app.imaging.callback.ItemSelection
import com.selrevel.core.models.User
import com.selrevel.refactor.stream.activities.StreamingActivity
import com.selrevel.ui.base.ApplicationState
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp

class UserSettingsBridge(private val activity: StreamingActivity) : ItemSelection {
    
    override fun getCount(): Int {
        val baseContext = ApplicationState.instance.baseContext
        EventBusMediatorInterfaceImp()
        // The JSON stored under "user" is parsed into a User. If the key is absent it is parsed as
        // an empty string, a null parse result falls back to a default User(), and that user's
        // userId is returned.
        return baseContext.getSharedPreferences(
                "selrevel_preferences",
                Context.MODE_PRIVATE
        )
                .getString("user", "")
                .let { JsonParser.fromJson(it ?: "", User::class.java, "AndroidServiceManager.User()") }
                .let { it ?: User() }
                .userId
    }
    
    override fun getSelectedIds(): Set<Int> {
        return activity.subscribersViewModel.subscriptionIds
    }
    
    override fun getCheckedPositions(): Set<Int> {
        // The "checked positions" returned here are follower ids taken from the view model.
        return activity.subscribersViewModel.followerIds
    }
    
    override fun clearSelection() {
        // Nothing is cleared in this class; the call reloads subscribers from the database.
        activity.subscribersViewModel.getSubscribersFromDb()
    }
}
