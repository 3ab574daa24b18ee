/*
 * Gives typed references to the views of a love-message layout and binds no data: there are no
 * variable setters, no observed fields and no binding expressions. mapBindings fills eighteen
 * slots, and the constructor hands them to the base class. invalidateAll then marks one pass as
 * pending. That pass only clears mDirtyFlags, after which hasPendingBindings reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;

public class MessageLoveBinding extends BaseBinding4 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 17 are found by view id; slot 0, the root view, is not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clMainContainer, 1);
        sViewsWithIds.put(R.id.clContainer, 2);
        sViewsWithIds.put(R.id.loveGrey, 3);
        sViewsWithIds.put(R.id.loveGreySelf, 4);
        sViewsWithIds.put(R.id.ivAvatar, 5);
        sViewsWithIds.put(R.id.ivAvatarSelf, 6);
        sViewsWithIds.put(R.id.loves_container, 7);
        sViewsWithIds.put(R.id.love_100, 8);
        sViewsWithIds.put(R.id.love_100_text, 9);
        sViewsWithIds.put(R.id.love_500, 10);
        sViewsWithIds.put(R.id.love_500_text, 11);
        sViewsWithIds.put(R.id.love_1000, 12);
        sViewsWithIds.put(R.id.love_1000_text, 13);
        sViewsWithIds.put(R.id.clTextContainer, 14);
        sViewsWithIds.put(R.id.tvMessage, 15);
        sViewsWithIds.put(R.id.tvTimestamp, 16);
        sViewsWithIds.put(R.id.loveQty, 17);
    }

    public MessageLoveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size, one past the highest slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private MessageLoveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order, so each
        // cast must match the parameter it feeds.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the single invalidateAll bit, leaving exactly
        // one pass pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass only resets the flags, under the same lock that
        // invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
