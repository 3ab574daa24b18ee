package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.databinding.ChangeRoleDialogBinding;

public class MemberRoleRowBinding extends ChangeRoleDialogBinding {
    
    public static final SparseIntArray viewIndexMap;
    
    public long dirtyFlags;
    public final ConstraintLayout root;
    
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.user_name, 1);
        viewIndexMap.put(R.id.separator_top, 2);
        viewIndexMap.put(R.id.selection, 3);
        viewIndexMap.put(R.id.leader, 4);
        viewIndexMap.put(R.id.admin, 5);
        viewIndexMap.put(R.id.member, 6);
        viewIndexMap.put(R.id.separator_bottom, 7);
        viewIndexMap.put(R.id.remove, 8);
    }
    
    public MemberRoleRowBinding(final DataBindingComponent bindingComponent, final View view) {
        // 9 slots: index 0 for the root and 1 to 8 from viewIndexMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, MemberRoleRowBinding.viewIndexMap));
    }
    
    private MemberRoleRowBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Order follows the superclass parameters: admin (5), leader (4), member (6), then remove,
        // selection, the bottom and top separators, and user_name.
        super(bindingComponent, view, 0, (RadioButton) bindings[5], (RadioButton) bindings[4], (RadioButton) bindings[6],
                (TextView) bindings[8], (RadioGroup) bindings[3], (FrameLayout) bindings[7], (FrameLayout) bindings[2],
                (TextView) bindings[1]);
        this.dirtyFlags = -1;
        (this.root = (ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be fetched later from the root view through the R.id.dataBinding tag.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // No fields are observed, so a change notification never requests a rebind.
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }
}
