/*
 * Binds the interest layout by having ViewDataBinding.mapBindings collect its views into an array,
 * casting the array entries into SelectedComponentBinding's constructor, and then scheduling a
 * first rebind. A single long of dirty flags, guarded by the object's own lock, is the only state
 * this class adds; invalidateAll sets it to 1, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.databinding.SelectedComponentBinding;

public class InterestBinding extends SelectedComponentBinding {

    /**
     * Maps each layout view id to its slot in the bindings array; slots run 1 to 6 and slot 0 has
     * no id entry. Filled once when the class loads and shared by every instance.
     */
    public static final SparseIntArray interestViewIds = new SparseIntArray();

    static {
        interestViewIds.put(R.id.title, 1);
        interestViewIds.put(R.id.container2, 2);
        interestViewIds.put(R.id.interest_container, 3);
        interestViewIds.put(R.id.admin_container, 4);
        interestViewIds.put(R.id.view_more, 5);
        interestViewIds.put(R.id.message, 6);
    }

    /**
     * The -1 start value is replaced by 1 in the constructor's invalidateAll() call, so a finished
     * instance never holds -1.
     */
    public long interestDirtyFlags = -1L;

    public InterestBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the array length: slots 0 to 6, one more than the highest slot in
        // interestViewIds. A new id given slot 7 needs this raised to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                null, interestViewIds));
    }

    private InterestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow SelectedComponentBinding's parameter order, so admin_container's slot 4
        // comes first.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.google.android.flexbox.FlexboxLayout) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        // container is an inherited field set by the super call, so this line must come after it;
        // its tag is cleared once the view array has been built.
        this.container.setTag(null);

        // The R.id.dataBinding tag ties the root view back to this object so the binding can be
        // found from the view alone.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        // The lock guards only the flag write; requestRebind() runs after it is released.
        synchronized (this) {
            this.interestDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.interestDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.interestDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int index, Object object) {
        return true;
    }

}
