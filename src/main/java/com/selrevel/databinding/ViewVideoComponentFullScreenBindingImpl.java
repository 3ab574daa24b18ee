/*
 * Concrete data binding for view_video_component_full_screen. The static id table gives each child
 * view a slot, mapBindings returns an 18-element array for the inflated root, and the private
 * constructor passes those slots to the ViewVideoComponentFullScreenBinding constructor in its
 * parameter order. With no variables and no observable fields, the dirty flag only records whether
 * the first pass is pending; executeBindings clears it and updates no view.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;

public class ViewVideoComponentFullScreenBindingImpl extends ViewVideoComponentFullScreenBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 17 hold the named children and slot 0 holds the root, so 18 is passed to
        // mapBindings. The numbering differs from the non-full-screen binding, whose table also
        // maps the video card and the complements container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.youtube_player_view, 2);
        sViewsWithIds.put(R.id.feedback, 3);
        sViewsWithIds.put(R.id.play_pause_player, 4);
        sViewsWithIds.put(R.id.background, 5);
        sViewsWithIds.put(R.id.image_play_pause, 6);
        sViewsWithIds.put(R.id.live, 7);
        sViewsWithIds.put(R.id.current_time, 8);
        sViewsWithIds.put(R.id.separator, 9);
        sViewsWithIds.put(R.id.duration, 10);
        sViewsWithIds.put(R.id.image_mute_unmute, 11);
        sViewsWithIds.put(R.id.seek, 12);
        sViewsWithIds.put(R.id.controls, 13);
        sViewsWithIds.put(R.id.video_description, 14);
        sViewsWithIds.put(R.id.video_setting, 15);
        sViewsWithIds.put(R.id.video_user_avatar, 16);
        sViewsWithIds.put(R.id.video_user_name, 17);
    }

    private long mDirtyFlags = -1L;

    public ViewVideoComponentFullScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewVideoComponentFullScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, background
        // comes first but reads slot 5, and container reads slot 0, the root.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.SeekBar) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[2]
        );
        // container is the root view, and mapBindings has already captured it in the slot array
        // before this line runs.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always reports success without storing the value, since the layout declares no variables
        // for executeBindings to read.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so no field change ever
        // calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
