/*
 * Holds view references for the subscriptions content under a NestedScrollView root. These cover a
 * placeholder, a discover recycler, and Android and iOS sections that each have an icon, title,
 * description and list. Nothing is bound to a variable or observable, so invalidateAll sets one
 * bit and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class SubscriptionsBinding2 extends ContentCardBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These entries give slots 1 to 17 for each id. The private constructor casts the same
        // indices, for example slot 10 to a LinearLayout for android_list, so a layout change must
        // update both.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.android_subs_container, 1);
        sViewsWithIds.put(R.id.subscriptions_placeholder, 2);
        sViewsWithIds.put(R.id.placeholder_image, 3);
        sViewsWithIds.put(R.id.placeholder_title, 4);
        sViewsWithIds.put(R.id.placeholder_description, 5);
        sViewsWithIds.put(R.id.android_group, 6);
        sViewsWithIds.put(R.id.android_icon, 7);
        sViewsWithIds.put(R.id.android_title, 8);
        sViewsWithIds.put(R.id.android_description, 9);
        sViewsWithIds.put(R.id.android_list, 10);
        sViewsWithIds.put(R.id.ios_group, 11);
        sViewsWithIds.put(R.id.ios_icon, 12);
        sViewsWithIds.put(R.id.ios_title, 13);
        sViewsWithIds.put(R.id.ios_description, 14);
        sViewsWithIds.put(R.id.ios_list, 15);
        sViewsWithIds.put(R.id.discover_content, 16);
        sViewsWithIds.put(R.id.discover_recycler, 17);
    }

    @NonNull
    public final NestedScrollView mRoot;

    /**
     * -1 leaves the binding dirty until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public SubscriptionsBinding2(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // The array has 18 slots: the NestedScrollView root at 0 plus the seventeen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private SubscriptionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, and this binding registers none.
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[6]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[16]
                , (RecyclerView) bindings[17]
                , (TextView) bindings[14]
                , (ConstraintLayout) bindings[11]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[13]
                , (TextView) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[2]
        );
        this.mRoot = (NestedScrollView) bindings[0];
        this.mRoot.setTag(null);
        // Lets the binding be recovered later from its root view through the dataBinding tag.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed, and in this class only executeBindings
            // returns the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing under the same lock as invalidateAll keeps a reset and a new invalidation
            // from interleaving.
            mDirtyFlags = 0;
        }
    }
}
