/*
 * Concrete binding for a card with a title, a description and a separator image inside a
 * container. No value is bound, so it passes these views to CardTextBinding and tracks one dirty
 * flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class TitleDescriptionBinding extends CardTextBinding {

    /**
     * Four IDs take slots 1 to 4; the root in slot 0 becomes the superclass's first argument,
     * hence 5 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrevel.R.id.clTitleAndDescriptionContainer, 1);
        sViewsWithIds.put(com.selrevel.R.id.title_separator, 2);
        sViewsWithIds.put(com.selrevel.R.id.tvTitle, 3);
        sViewsWithIds.put(com.selrevel.R.id.tvDescription, 4);
    }
    // dirty flags, all set until the first rebind
    public long mDirtyFlags = -1L;

    public TitleDescriptionBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TitleDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, tvDescription, is passed before slot 3, tvTitle, following the superclass
        // parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // cardLayout is the superclass field filled from slot 0, the root; its tag is cleared
        // after mapping.
        this.cardLayout.setTag(null);
        root.setTag(com.selrevel.R.id.dataBinding, this);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
        }


    /**
     * Returns true while the flag holds -1 or 1, and false once a pass has set it to 0.
     */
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
