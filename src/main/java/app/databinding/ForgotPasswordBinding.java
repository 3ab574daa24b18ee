/*
 * Binds a forgot-password form with a title, a message, an email field and cancel and confirm
 * actions, and keeps the ConstraintLayout root in its own field. The constructor maps six views,
 * passes five to the superclass, tags the root and requests one rebind. The remaining methods only
 * keep the dirty-flag cycle, because no expression or variable is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ForgotPasswordBinding extends EditTextFormBinding  {

    /**
     * Child ids fill slots 1 to 5; slot 0 is the root, so mapBindings is asked for six entries.
     */
    public static final SparseIntArray viewIds;
    public final ConstraintLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.forgot_password_title, 1);
        viewIds.put(R.id.forgot_password_message, 2);
        viewIds.put(R.id.email, 3);
        viewIds.put(R.id.cancel, 4);
        viewIds.put(R.id.confirm, 5);
    }

    public long dirtyFlags = -1L;

    public ForgotPasswordBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, viewIds));
    }

    private ForgotPasswordBinding(DataBindingComponent component, View root, Object[] views) {
        // The arguments follow the superclass's order, not slot order: cancel (slot 4), confirm
        // (5), email (3), message (2), then title (1).
        super(component, root, 0
                , (TextView) views[4]
                , (TextView) views[5]
                , (EditText) views[3]
                , (TextView) views[2]
                , (TextView) views[1]
                );

        // The root is cast from slot 0 and then has its plain tag cleared once mapping is done.
        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int anInt, Object object, int anInt1) {
        return false;
    }

    @Override
    public boolean setVariable(int aInt, Object o) {
        // Accepts any id and keeps nothing, since no field here holds a variable.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the lock before requestRebind, so hasPendingBindings already
        // reports true while the rebind is waiting.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
