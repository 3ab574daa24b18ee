/*
 * Answers item-comparison queries from an attached selection callback and clears that selection
 * each time the observed lifecycle owner resumes. Call attach first: it stores the callbacks and
 * registers this object as an observer. Until then, isSameItem returns false and lifecycle events
 * do nothing.
 */
package com.selrevel.common.utils.implementations

import androidx.lifecycle.Lifecycle
import app.imaging.callback.ItemComparator
import app.imaging.callback.ItemSelection
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class UserSubscribersAndSubscriptionsInterfaceImp : ItemComparator, LifecycleEventObserver {
    var callbacks: ItemSelection? = null

    // Positions other than the count are matched by checked position, the count position by selected id.
    override fun isSameItem(position: Int, propId: Int): Boolean {
        // For example, with getCount() at 5, position 5 matches when propId is among the selected
        // ids, and position 2 matches when 2 is checked.
        return (callbacks?.getCount() != position && callbacks?.getCheckedPositions()
            ?.contains(position) == true) || (callbacks?.getCount() == position && callbacks?.getSelectedIds()
            ?.contains(propId) == true)
    }


    fun attach(owner: LifecycleOwner, callbacks: ItemSelection) {
        this.callbacks = callbacks
        owner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Every other event is ignored.
            Lifecycle.Event.ON_RESUME -> callbacks?.clearSelection()
            else -> {}
        }
    }
}
