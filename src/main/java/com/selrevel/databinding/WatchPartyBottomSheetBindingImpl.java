/*
 * Resolves the views of an inflated watch_party_bottom_sheet layout, rooted in a ConstraintLayout,
 * into the fields of WatchPartyBottomSheetBinding, and keeps a one-bit dirty flag.
 * ViewDataBinding.mapBindings fills a 14-slot array using the static id table. The private constructor
 * casts each slot into the superclass constructor, and invalidateAll then schedules the first
 * rebind. With no variables or observed fields, executeBindings only clears the flag.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

@SuppressWarnings("unchecked")
public class WatchPartyBottomSheetBindingImpl extends WatchPartyBottomSheetBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root ConstraintLayout, so the thirteen ids take slots 1 to 13. A slot
        // changed here must also change in the matching cast; for example, link_url is slot 9 and
        // becomes the TextInputEditText linkUrl.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.tv_remove_link, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.preview_container, 4);
        sViewsWithIds.put(R.id.progress_preview, 5);
        sViewsWithIds.put(R.id.image_preview, 6);
        sViewsWithIds.put(R.id.url_container, 7);
        sViewsWithIds.put(R.id.inputLayout, 8);
        sViewsWithIds.put(R.id.link_url, 9);
        sViewsWithIds.put(R.id.make_sure_text, 10);
        sViewsWithIds.put(R.id.description, 11);
        sViewsWithIds.put(R.id.separator, 12);
        sViewsWithIds.put(R.id.next, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WatchPartyBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 equals the root slot plus the thirteen id slots in the static table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WatchPartyBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The casts follow the superclass parameter
        // order, so description (slot 11) is passed second and next (slot 13) seventh.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is called last, so the rebind request happens only after all views are stored and
        // the root tag is set.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
