/*
 * Binds EmptiesStatesHandlerImp to two empty-state containers and a RecyclerView, with a
 * ProfileActions object whose getTitleData returns a LiveData the test controls. Setting that
 * LiveData to a ProfileViewStates code and idling the main looper lets the handler react. The test
 * then reads which of the three views is visible.
 */
package com.selrevel.refactor.selrevel.profile.handler

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.misabex.callback.ProfileActions
import com.selrevel.model.ProfileViewStates
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A profile tab's empty states: the tab's state code picks the list or the "nothing here yet" container. */
@RunWith(RobolectricTestRunner::class)
class EmptiesStatesHandlerImpTest {

    @Test
    fun anOwnProfileWithPostsShowsTheListAndAnEmptyOneShowsTheFirstEmptyState() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val state = MutableLiveData<String>()
        // Only getTitleData, the string lookups and getSpanCount return anything; the other
        // callbacks do nothing.
        val actions = object : ProfileActions {
            override fun refresh() {}
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun getTitleData() = state
            override fun getString(stringResId: Int) = context.getString(stringResId)
            override fun formatString(resId: Int, arg: String) = context.getString(resId, arg)
            override fun getSpanCount() = 0
        }
        // A hand-made lifecycle owner, so the test decides when the handler's observers become
        // active.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        val empty1 = View(context)
        val empty2 = View(context)
        val list = RecyclerView(context)
        val handler = EmptiesStatesHandlerImp()
        handler.bindHeader(owner, actions, "Post", empty1, TextView(context), TextView(context), empty2,
            TextView(context), TextView(context), TextView(context), null, list, "ann")
        // LiveData delivers only to observers whose owner is at least STARTED, so without this the
        // state changes below would not reach the handler.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

        state.value = ProfileViewStates.OWN_PROFILE_NO_EMPTY_NO_EXCLUSIVE_LOCKED.value
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(empty1.visibility, empty2.visibility, list.visibility))

        state.value = ProfileViewStates.OWN_PROFILE_EMPTY_NO_EXCLUSIVE_LOCKED.value
        shadowOf(Looper.getMainLooper()).idle()
        // With posts, the list is VISIBLE; when empty, the first container shows and the list
        // turns INVISIBLE rather than GONE.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.INVISIBLE), listOf(empty1.visibility, empty2.visibility, list.visibility))
    }
}
