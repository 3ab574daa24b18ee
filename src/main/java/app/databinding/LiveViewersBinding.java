/*
 * Binds a CoordinatorLayout screen whose LinearLayout child includes a live_viewers_view layout,
 * inflated as an AvatarListBinding in slot 2. The included binding is linked as contained, so
 * invalidateAll(), executeBindings() and hasPendingBindings() each pass through to it after
 * handling this binding's own dirtyFlags. A change on local field 0 with field id 0 ORs bit 1 into
 * dirtyFlags, separate from the bit 2 that invalidateAll() writes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class LiveViewersBinding extends CoordinatorBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    static {
        // Includes placed under layout index 1, the LinearLayout, go into slot 2 of the three-slot
        // array, and slot 0 holds the CoordinatorLayout root.
        INCLUDES.setIncludes(1, new String[]{"live_viewers_view"}, new int[]{2}, new int[]{R.layout.live_viewers_view});
    }
    public long dirtyFlags;

    
    public LiveViewersBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, INCLUDES, null));
    }

    private LiveViewersBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 1 local field, matching the single case in onFieldChange().
        super(component, root, 1, (LinearLayout) bindings[1], (CoordinatorLayout) bindings[0], (AvatarListBinding) bindings[2]);

        dirtyFlags = -1L;
        this.rootLinear.setTag(null);
        this.coordinatorLayout.setTag(null);
        // Point the included binding back at this containing binding
        ViewDataBinding viewDataBinding = this.toolbarLayout;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarLayout);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Dereferences toolbarLayout without a null check, so the include slot must have been
        // filled by mapBindings.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    /**
     * 2 is 1 << 1, one bit above the bit 1 that onFieldChange() sets for field 0. This call replaces any
     * pending bit rather than adding to it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAvatarList((AvatarListBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 is the library's BR._all id for a whole-object change; any other id is
     * ignored and returns false.
     */
    private boolean onChangeAvatarList(AvatarListBinding indicator, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
