/*
 * Stores a screen's empty-state views and callbacks, then ties title observation to the owner's
 * lifecycle. bindHeader registers the handler as a lifecycle observer and saves the references. On
 * each resume, onStateChanged attaches a new EmptyStateObserver to the callbacks' title LiveData
 * and calls hideLoading, and on pause it detaches that observer again. bindHeader must run first;
 * without callbacks, the resume step does nothing.
 */
package com.selrevel.refactor.selrevel.profile.handler

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.misabex.callback.EmptyStateObserver
import app.misabex.callback.ProfileActions
import app.misabex.callback.ProfileBinder

/**
 * Keeps references to a screen's empty-state views and starts observing the
 * callbacks' data once the owner resumes.
 **/

class EmptiesStatesHandlerImp(val isEmptyStateFragment: Boolean = false) : ProfileBinder,
    LifecycleEventObserver {
    /**
     * Null until bindHeader. Every use goes through safe calls, so lifecycle events that arrive
     * before binding have no effect.
     */
    var callbacks: ProfileActions? = null

    var emptyStateContainer1: View? = null
    var titleView1: TextView? = null
    var descriptionView1: TextView? = null

    var emptyStateContainer2: View? = null
    var titleView2: TextView? = null
    var descriptionView2: TextView? = null
    var buttonView2: TextView? = null

    var extraView: View? = null
    var recyclerView: RecyclerView? = null
    var featureName: String = ""
    var userName: String = ""
    /**
     * The observer added at the latest resume, kept so that pause removes exactly that instance.
     * It is null between a pause and the next resume.
     */
    private var titleObserver: EmptyStateObserver? = null
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Runs on every resume, with source as the LiveData owner; the observer is removed again
        // on pause.
        if (event == Lifecycle.Event.ON_PAUSE) {
            titleObserver?.let { callbacks?.getTitleData()?.removeObserver(it) }
            titleObserver = null
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            val observer = EmptyStateObserver(this)
            titleObserver = observer
            callbacks?.getTitleData()?.observe(source, observer)
            // Called after observe, so any value the callbacks set here reaches the observer just
            // added.
            callbacks?.hideLoading()
        }
    }

    override fun bindHeader(
        owner: LifecycleOwner,
        callbacks: ProfileActions,
        featureName: String,
        clEmptyStateContainer1: View,
        tvTitleContainer1: TextView,
        tvDescriptionContainer1: TextView,
        clEmptyStateContainer2: View,
        tvTitleContainer2: TextView,
        tvDescriptionContainer2: TextView,
        tvButtonContainer2: TextView,
        extraView: View?,
        recyclerView: RecyclerView?,
        userName: String
    ) {
        // Registration comes before the fields are assigned. For a fragment in onCreateView, the
        // first ON_RESUME arrives only after all of them are set.
        owner.lifecycle.addObserver(this)
        this.callbacks = callbacks
        this.emptyStateContainer1 = clEmptyStateContainer1
        this.emptyStateContainer2 = clEmptyStateContainer2
        this.titleView1 = tvTitleContainer1
        this.titleView2 = tvTitleContainer2
        this.descriptionView1 = tvDescriptionContainer1
        this.descriptionView2 = tvDescriptionContainer2
        this.buttonView2 = tvButtonContainer2
        this.extraView = extraView
        this.recyclerView = recyclerView
        this.featureName = featureName
        this.userName = userName
    }

    fun setTopMargin(view: ImageView, topMargin: Int) {
        // Changes the margin on the view's existing layout params. These must be
        // MarginLayoutParams, or the cast throws ClassCastException.
        val params = view.layoutParams as (ViewGroup.MarginLayoutParams)
        params.topMargin = topMargin
    }
}
