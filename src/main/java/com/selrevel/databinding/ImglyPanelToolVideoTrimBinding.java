/*
 * Binds a LinearLayout playback panel with current time and duration TextViews and a play/pause
 * ToggleButton. inflate creates the layout and passes its root to bind, which can also be used on
 * a view that already exists. bind looks up currentTime, duration and playPauseToggle in that
 * order and throws a NullPointerException naming the first id it cannot find. The private root and
 * the public rootView both refer to the inflated LinearLayout, and getRoot returns it.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class ImglyPanelToolVideoTrimBinding implements ViewBinding {
    @NonNull
    public final TextView currentTime;

    @NonNull
    public final TextView duration;

    @NonNull
    public final ToggleButton playPauseToggle;

    /**
     * Holds the same LinearLayout as root, since bind passes the one cast root view for both.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    private final LinearLayout root;

    private ImglyPanelToolVideoTrimBinding(@NonNull LinearLayout root,
            @NonNull TextView currentTime, @NonNull TextView duration,
            @NonNull ToggleButton playPauseToggle, @NonNull LinearLayout rootView) {
        this.root = root;
        this.currentTime = currentTime;
        this.duration = duration;
        this.playPauseToggle = playPauseToggle;
        this.rootView = rootView;
    }

    /**
     * Fixed lookup order currentTime, duration, playPauseToggle decides which id is reported; if
     * only duration and playPauseToggle are missing, the message names duration.
     */
    @NonNull
    public static ImglyPanelToolVideoTrimBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id left in id for the error below.
        int id;
        missingId: {
            id = R.id.currentTime;
            TextView currentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentTime == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.playPauseToggle;
            ToggleButton playPauseToggle = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
            if (playPauseToggle == null) {
                break missingId;
            }

            // Cast to LinearLayout happens after all three children resolve, so a root of another
            // type throws ClassCastException only when the children are present.
            LinearLayout rootLayout = (LinearLayout) rootView;

            return new ImglyPanelToolVideoTrimBinding((LinearLayout) rootView, currentTime, duration, playPauseToggle, rootLayout);
        }
        // Reached only via a break, so id always names a child that was looked up and not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImglyPanelToolVideoTrimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImglyPanelToolVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent for layout params but without attaching, so bind receives the
        // inflated root; addView attaches it afterwards and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.imgly_panel_tool_video_trim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
