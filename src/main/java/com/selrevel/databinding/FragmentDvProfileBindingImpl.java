/*
 * Concrete profile binding that only resolves the views of fragment_dv_profile. It declares no
 * variables and no observed fields. The constructor maps the 21 view slots and hands them to the
 * base in its parameter order. After that, the dirty-flag methods only record whether the single
 * initial pass has run yet.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class FragmentDvProfileBindingImpl extends FragmentDvProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 0x1 is used, and it is set by invalidateAll. The initial -1 is overwritten in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    static {
        // Slots 1 to 20 are assigned by view id and slot 0 is the root, which accounts for the 21
        // slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_profile, 1);
        sViewsWithIds.put(R.id.mute_btn, 2);
        sViewsWithIds.put(R.id.follow, 3);
        sViewsWithIds.put(R.id.subscribe, 4);
        sViewsWithIds.put(R.id.unfollow, 5);
        sViewsWithIds.put(R.id.unsubscribe, 6);
        sViewsWithIds.put(R.id.guideline24, 7);
        sViewsWithIds.put(R.id.notifications, 8);
        sViewsWithIds.put(R.id.messages, 9);
        sViewsWithIds.put(R.id.realname, 10);
        sViewsWithIds.put(R.id.verified, 11);
        sViewsWithIds.put(R.id.description, 12);
        sViewsWithIds.put(R.id.website, 13);
        sViewsWithIds.put(R.id.post_container, 14);
        sViewsWithIds.put(R.id.posts_count, 15);
        sViewsWithIds.put(R.id.post_tag, 16);
        sViewsWithIds.put(R.id.following_container, 17);
        sViewsWithIds.put(R.id.following_count, 18);
        sViewsWithIds.put(R.id.followers_container, 19);
        sViewsWithIds.put(R.id.followers_count, 20);
    }


    public FragmentDvProfileBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must be one more than the highest index placed in sViewsWithIds, here 20
        // + 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentDvProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, because no value in this layout is bound. Each cast picks the slot
        // that sViewsWithIds gave that view, for example description at slot 12.
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[18]
            , (Guideline) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (ImageButton) bindings[2]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[11]
            , (TextView) bindings[13]
        );
        // The root ConstraintLayout sits only in slot 0 and is kept here, since the base has no
        // field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending pass, so hasPendingBindings reports true until executeBindings
            // runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing, because the layout has no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing bound, a pass only clears the flags, and after that hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
