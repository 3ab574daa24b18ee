/*
 * Concrete binding for the no_music_import_audio_fragment layout. A static table gives each id'd
 * view a fixed slot, mapBindings fills an array by those slots, and the private constructor hands
 * the slots to the parent in its field order. The layout has no variables, so the dirty flag is
 * set on construction and cleared by an empty bind pass.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class NoMusicImportAudioFragmentBindingImpl extends NoMusicImportAudioFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices the constructor reads. For example,
        // container_import_audio is slot 4 and arrives as bindings[4].
        sViewsWithIds.put(R.id.backBtn, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.container_import_audio, 4);
        sViewsWithIds.put(R.id.import_audio_arrow, 5);
        sViewsWithIds.put(R.id.import_audio, 6);
        sViewsWithIds.put(R.id.import_audio_turn_off, 7);
    }
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    public NoMusicImportAudioFragmentBindingImpl(
        DataBindingComponent bindingComponent, View view) {
        // The size 8 is one root slot plus seven id'd views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8,
                sIncludes, sViewsWithIds));
    }

    private NoMusicImportAudioFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent's parameter order differs from the slot order. backBtn comes from 1, the
        // container from 4, description from 3, importAudio from 6, the arrow from 5, turnOff from
        // 7 and title from 2.
        super(bindingComponent, view, 0,
            (ImageView) bindings[1],
            (ConstraintLayout) bindings[4],
            (TextView) bindings[3],
            (TextView) bindings[6],
            (TextView) bindings[5],
            (TextView) bindings[7],
            (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // This marks the binding dirty and requests the first rebind.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any variable id is accepted and reported as set, and nothing is kept.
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
            // Clearing the flags makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
