/*
 * Declares the typed fields for the streaming screen: nine bindings of included layouts, plus the
 * root layout, the preview container and the progress bar. Static factories inflate or bind
 * R.layout.activity_streaming through inflateInternal and bind, and cast the result to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class ActivityStreamingBinding extends ViewDataBinding {
    /**
     * Stores the views and child bindings the subclass hands over after mapping; localFieldCount
     * goes straight to ViewDataBinding.
     */
    public ActivityStreamingBinding(Object bindingComponent, View root, int localFieldCount
        , StreamCheckingConnectionBinding iCheckingConnection
        , StreamConnectionLostBinding iConnectionLost
        , StreamStreamerUserInformationGroupBinding iHeader
        , StreamEndBinding iStreamEnd
        , StreamInteractionStreamerBinding iStreamInteractions
        , StreamIsLiveNowAlertBinding iStreamNowAlert
        , StreamPausedBinding iStreamPause
        , StreamStatsBinding iStreamStats
        , StreamViewersBinding iViewers
        , ConstraintLayout mainRoot
        , LinearLayout previewView
        , ProgressBar progressBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iCheckingConnection = iCheckingConnection;
        this.iConnectionLost = iConnectionLost;
        this.iHeader = iHeader;
        this.iStreamEnd = iStreamEnd;
        this.iStreamInteractions = iStreamInteractions;
        this.iStreamNowAlert = iStreamNowAlert;
        this.iStreamPause = iStreamPause;
        this.iStreamStats = iStreamStats;
        this.iViewers = iViewers;
        this.mainRoot = mainRoot;
        this.previewView = previewView;
        this.progressBar = progressBar;
        
    }
    //bindings
    public final StreamCheckingConnectionBinding iCheckingConnection;
    /**
     * Each included layout is exposed as its own binding rather than as views, so its children are
     * reached through that binding.
     */
    public final StreamConnectionLostBinding iConnectionLost;
    public final StreamStreamerUserInformationGroupBinding iHeader;
    public final StreamEndBinding iStreamEnd;
    public final StreamInteractionStreamerBinding iStreamInteractions;
    public final StreamIsLiveNowAlertBinding iStreamNowAlert;
    public final StreamPausedBinding iStreamPause;
    public final StreamStatsBinding iStreamStats;
    public final StreamViewersBinding iViewers;

    /**
     * Plain views found by id in the layout, as opposed to includes.
     */
    public final ConstraintLayout mainRoot;
    public final LinearLayout previewView;
    public final ProgressBar progressBar;

    /**
     * Delegates to the four-argument overload with a null binding component and keeps root and
     * attachToParent as given.
     */
    public static ActivityStreamingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, null);
    }

    @Deprecated
    public static ActivityStreamingBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToParent, Object bindingComponent) {
        // inflateInternal inflates activity_streaming into root and attaches it only when
        // attachToParent is true. The cast needs the layout's binding to be this type or a
        // subclass.
        return (ActivityStreamingBinding)inflateInternal(inflater, R.layout.activity_streaming, root, attachToParent, bindingComponent);
    }

    /**
     * Inflates with no parent and no attachment, through the two-argument overload with a null
     * component.
     */
    public static ActivityStreamingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityStreamingBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityStreamingBinding)inflateInternal(inflater, R.layout.activity_streaming, null, false, bindingComponent);
    }

    /**
     * Binds a view that is already inflated. The view must be the root of activity_streaming,
     * since that layout id is what bind is given.
     */
    public static ActivityStreamingBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ActivityStreamingBinding bind(View view, Object bindingComponent) {
        return (ActivityStreamingBinding)bind(bindingComponent, view, R.layout.activity_streaming);
    }

}
