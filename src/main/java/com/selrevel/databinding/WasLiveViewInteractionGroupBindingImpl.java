/*
 * Wires the views of an inflated layout whose root is a LinearLayout into the fields of
 * WasLiveViewInteractionGroupBinding, and runs a dirty-flag cycle that has no expressions to
 * evaluate. The static table gives each view id a slot in the array that ViewDataBinding.mapBindings
 * returns. The private constructor casts those slots into the superclass constructor and then
 * marks the binding dirty. invalidateAll sets the flag and asks for a rebind, executeBindings
 * clears it, and hasPendingBindings reports it, each under the instance lock.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

@SuppressWarnings("unchecked")
public class WasLiveViewInteractionGroupBindingImpl extends WasLiveViewInteractionGroupBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root layout, so the ids take slots 1 to 16. Each number here must
        // match the index cast for that view in the private constructor; for example, love_500 is
        // slot 9 and is cast to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clMainInteractionsContainer, 1);
        sViewsWithIds.put(R.id.glHorizontal, 2);
        sViewsWithIds.put(R.id.ivDotsWasLive, 3);
        sViewsWithIds.put(R.id.iv_share_content, 4);
        sViewsWithIds.put(R.id.love_icon_bottom, 5);
        sViewsWithIds.put(R.id.love_qty_bottom, 6);
        sViewsWithIds.put(R.id.like_icon, 7);
        sViewsWithIds.put(R.id.love_500_container, 8);
        sViewsWithIds.put(R.id.love_500, 9);
        sViewsWithIds.put(R.id.love_500_text, 10);
        sViewsWithIds.put(R.id.love_1000_container, 11);
        sViewsWithIds.put(R.id.love_1000, 12);
        sViewsWithIds.put(R.id.love_1000_text, 13);
        sViewsWithIds.put(R.id.love_100_container, 14);
        sViewsWithIds.put(R.id.love_100, 15);
        sViewsWithIds.put(R.id.love_100_text, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public WasLiveViewInteractionGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root in slot 0 plus the 16 id slots declared in the static
        // block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WasLiveViewInteractionGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order, which is why the
        // indices jump; for example, slot 15 is passed sixth and slot 12 seventh.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root layout's tag is cleared before the root view is handed to setRootTag, and both
        // happen after every view field is assigned.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, so the rebind it requests comes only after all views are stored; it also
        // replaces the all-ones initial flag value with 1.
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
            // This is true from construction or any invalidateAll call until executeBindings
            // resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions, clearing the flag is the whole rebind, and afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
