/*
 * Binds an item layout whose root is a ConstraintLayout holding seven views with ids, and hands
 * each view to the InfoCardBinding constructor. mapBindings fills an eight-slot array, with slot 0
 * for the root and slots 1–7 taken from VIEWS_WITH_IDS, and the private constructor casts each
 * slot to its widget type. dirtyFlags is the only state: invalidateAll() sets it to 1 and requests
 * a rebind, executeBindings() resets it to 0, and hasPendingBindings() reports whether it is
 * nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ActivityItemBinding extends InfoCardBinding {

    /**
     * Maps each view id to its slot in the bindings array, and the count of eight passed to
     * mapBindings must cover the highest slot, 7, plus slot 0.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.action, 3);
        VIEWS_WITH_IDS.put(R.id.amount, 6);
        VIEWS_WITH_IDS.put(R.id.date, 5);
        VIEWS_WITH_IDS.put(R.id.icon, 2);
        VIEWS_WITH_IDS.put(R.id.linearLayout4, 1);
        VIEWS_WITH_IDS.put(R.id.separator, 7);
        VIEWS_WITH_IDS.put(R.id.user, 4);
    }
    public final ConstraintLayout root;

    public long dirtyFlags;

    
    public ActivityItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, VIEWS_WITH_IDS));
    }

    private ActivityItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[5], (ImageView) bindings[2], (LinearLayout) bindings[1], (ConstraintLayout) bindings[7], (TextView) bindings[4]);

        dirtyFlags = -1L;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Here root is the View parameter, which shadows the field of the same name.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
