/*
 * Concrete binding that maps an already inflated view tree into an array by id, passes sixteen of
 * those views to ProfileCardBinding3 and keeps the root LinearLayout itself. It binds no data. Its
 * dirty-flag methods only track whether a rebind was requested: invalidateAll sets the flag and
 * asks for a rebind, executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class InteractionsBarBinding extends ProfileCardBinding3 {

    /**
     * Maps each layout id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * sixteen ids fill slots 1 to 16.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flags of pending bindings
    public long mDirtyFlags = -1L;

    // views
    public final LinearLayout rootLayout10;

    static {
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

    public InteractionsBarBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the array size: slot 0 for the root plus the sixteen mapped ids. The null argument
        // means no included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private InteractionsBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // slot 9 (love_500) is the twelfth view passed. A localFieldCount of 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (Guideline) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[15]
            , (ImageView) bindings[12]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[13]
            , (ConstraintLayout) bindings[14]
            , (TextView) bindings[16]
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[10]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            );
        this.rootLayout10 = (LinearLayout) bindings[0];
        // Clears the tag on the root view that mapBindings used to recognise it.
        this.rootLayout10.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        // Runs last, so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int id) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
