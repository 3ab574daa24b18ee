/*
 * Binds the pin-link screen to the parent constructor's view parameters: a back icon, remove-link
 * text, title, URL input container and field, and a save button. The root ConstraintLayout is held
 * in this class's rootLayout field. No variables or observed fields exist, so the dirty bits only
 * record that a rebind was requested. invalidateAll() sets them and executeBindings() clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.google.android.material.textfield.TextInputEditText;

public class PinLinkBindingImpl extends InputFormBinding2 {

    public static final SparseIntArray VIEW_INDICES;

    static {
        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(R.id.iv_back, 1);
        VIEW_INDICES.put(R.id.tv_remove_link, 2);
        VIEW_INDICES.put(R.id.tv_pin_link_title, 3);
        VIEW_INDICES.put(R.id.cl_pin_lick_url_container, 4);
        VIEW_INDICES.put(R.id.et_pin_link_url, 5);
        VIEW_INDICES.put(R.id.btn_save_pin_link, 6);
    }

    /**
     * Taken from slot 0 and never passed to the parent, so this field is the only reference to the
     * root that the class adds.
     */
    public final ConstraintLayout rootLayout;

    public PinLinkBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the six mapped ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_INDICES));
    }

    private PinLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[6]
                , (LinearLayoutCompat) bindings[4]
                , (TextInputEditText) bindings[5]
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction onward until the first executeBindings() pass, because the
            // constructor's invalidateAll() leaves 0x1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
