/*
 * Binds a layout with image, thumbnail, avatar, guideline and reply views to the fields of
 * InputAreaBaseBinding, and tracks whether a rebind is pending. mapBindings fills an 18-slot
 * array, with the root at slot 0 and the 17 listed ids at 1 to 17. The private constructor passes
 * all 18 slots to the superclass in that class's parameter order. The binding then tags the root
 * with itself and sets mDirtyFlags, which executeBindings clears and hasPendingBindings reads
 * under the instance lock.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class LivePostBindingImpl extends InputAreaBaseBinding {

    /**
     * Adding an id here needs a new slot, a count larger than 18 in mapBindings and a matching
     * cast.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.date_tag, 1);
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.text_container, 3);
        sViewsWithIds.put(R.id.image_constraint, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.iv_live_concert, 6);
        sViewsWithIds.put(R.id.post_header, 7);
        sViewsWithIds.put(R.id.iv_live_thumbnail, 8);
        sViewsWithIds.put(R.id.post_avatar, 9);
        sViewsWithIds.put(R.id.post_username, 10);
        sViewsWithIds.put(R.id.exclusive, 11);
        sViewsWithIds.put(R.id.guideline_vertical, 12);
        sViewsWithIds.put(R.id.guideline_horizontal, 13);
        sViewsWithIds.put(R.id.reply_container, 14);
        sViewsWithIds.put(R.id.reply_name, 15);
        sViewsWithIds.put(R.id.text_reply, 16);
        sViewsWithIds.put(R.id.text, 17);
    }

    public LivePostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private LivePostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match InputAreaBaseBinding's constructor: slot 0 comes first, then date_tag
        // at slot 1, and the horizontal guideline (slot 13) comes before the vertical one (slot
        // 12).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[16]
            );
        // inputContainer is inherited and must be non-null once super(...) returns, or this call
        // throws NullPointerException.
        this.inputContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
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

    /**
     * Nothing is observed with a local field count of 0, so this never triggers a rebind.
     */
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
