/*
 * Concrete data binding for the view_video_component layout. A static table gives each named child
 * view a slot, mapBindings returns a 20-element array for the inflated root, and the private
 * constructor hands those slots to the superclass as its view fields. The layout has no variables
 * and no observable fields, so the dirty flag only records whether the first pass is still
 * pending. invalidateAll marks that pass pending, and executeBindings clears it without touching
 * any view.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;

public class ViewVideoComponentBindingImpl extends ViewVideoComponentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings returns. Slot 0 stays for the root and the
        // ids run from 1 to 19, so the size passed below must stay 20. Adding a view needs a new
        // id here, a larger size and a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.youtube_player_view, 3);
        sViewsWithIds.put(R.id.feedback, 4);
        sViewsWithIds.put(R.id.play_pause_player, 5);
        sViewsWithIds.put(R.id.background, 6);
        sViewsWithIds.put(R.id.image_play_pause, 7);
        sViewsWithIds.put(R.id.live, 8);
        sViewsWithIds.put(R.id.current_time, 9);
        sViewsWithIds.put(R.id.separator, 10);
        sViewsWithIds.put(R.id.duration, 11);
        sViewsWithIds.put(R.id.image_mute_unmute, 12);
        sViewsWithIds.put(R.id.seek, 13);
        sViewsWithIds.put(R.id.controls, 14);
        sViewsWithIds.put(R.id.video_description, 15);
        sViewsWithIds.put(R.id.video_setting, 16);
        sViewsWithIds.put(R.id.video_user_avatar, 17);
        sViewsWithIds.put(R.id.video_user_name, 18);
        sViewsWithIds.put(R.id.complements_container, 19);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to the single bit
     * 0x1; the code only ever tests zero against non-zero.
     */
    private long mDirtyFlags = -1L;

    public ViewVideoComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ViewVideoComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given in the table. For example,
        // R.id.youtube_player_view was put at 3, so bindings[3] becomes the YouTubePlayerView
        // argument. The arguments must follow the superclass constructor's order, and a wrong type
        // fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.SeekBar) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[3]
        );
        // This runs after mapBindings has already filled the slot array, so clearing the tag
        // cannot change which views were mapped.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
