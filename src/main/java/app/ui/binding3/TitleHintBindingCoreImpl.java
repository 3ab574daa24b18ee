package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class TitleHintBindingCoreImpl extends TitleHintBindingCore {
    public static final SparseIntArray sViewIds;
    /**
     * Starts with every bit set. Shown code only resets it to 0 in e() or to 1 in k().
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        // Slot indexes for ViewDataBinding.n: title 1, hint 2, separator 3. Slot 0 is the root, so
        // the array has 4 slots.
        sparseIntArray.put(R.id.title, 1);
        sViewIds.put(R.id.hint, 2);
        sViewIds.put(R.id.separator, 3);
    }

    public TitleHintBindingCoreImpl(r.n.d dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.n(dataBindingComponent, view, 4, null, sViewIds));
    }

    // Takes the views mapped once by ViewDataBinding.n
    private TitleHintBindingCoreImpl(r.n.d dataBindingComponent, View view, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(dataBindingComponent, view, 0, (EditText) bindings[2], (FrameLayout) bindings[3], (TextView) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // Tags the root view with this binding under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        k();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void k() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        r();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean o(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean w(int i, Object obj) {
        return true;
    }
}
