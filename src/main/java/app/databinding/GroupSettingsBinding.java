/*
 * Places the views of a settings form into the fields that its base class declares: a toolbar, an
 * image, a name field with its title, a description, interests and admins pickers, and two
 * separators. The binding holds no data variables. The constructor maps ten slots and keeps the
 * root in its own field. It then tags the root with the binding and marks a rebind pending;
 * executeBindings() only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.interests.SelectedComponentLegacy;
import com.selrevel.ui.edittext.horizontal.EditTextVertical;
import com.selrevel.ui.toolbar.ToolbarComponent;

public class GroupSettingsBinding extends InterestsEditBinding {

    /**
     * Nine ids map to slots 1 to 9, and slot 0 is kept for the root layout.
     */
    public static final SparseIntArray groupViewIds;
    static {
        groupViewIds = new SparseIntArray();
        groupViewIds.put(R.id.toolbar, 1);
        groupViewIds.put(R.id.image, 2);
        groupViewIds.put(R.id.name_title, 3);
        groupViewIds.put(R.id.name, 4);
        groupViewIds.put(R.id.separator_name, 5);
        groupViewIds.put(R.id.description, 6);
        groupViewIds.put(R.id.interests, 7);
        groupViewIds.put(R.id.separator, 8);
        groupViewIds.put(R.id.admins, 9);
    }
    public long dirtyFlags = -1L;

    // views
    public final ConstraintLayout rootLayout;

    public GroupSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots hold the root at index 0 plus the nine mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, groupViewIds));
    }
    private GroupSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9 and 7 are both SelectedComponentLegacy, and slots 8 and 5 are both FrameLayout.
        // Swapping either pair would still compile but would bind admins, interests or the two
        // separators to the wrong fields.
        super(bindingComponent, root, 0
            , (SelectedComponentLegacy) bindings[9]
            , (EditTextVertical) bindings[6]
            , (ImageView) bindings[2]
            , (SelectedComponentLegacy) bindings[7]
            , (EditText) bindings[4]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[5]
            , (ToolbarComponent) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once the view is held in a field, and the binding itself is
        // then stored under R.id.dataBinding on the next line.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last, so every field is assigned before requestRebind() can schedule a pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // The layout has no expressions, so clearing the flags under the lock is the whole
                // pass.
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only while a bit set by invalidateAll() has not yet been cleared by
            // executeBindings().
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, so whatever the flags held before, exactly bit 0x1 is
            // pending afterwards.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as accepted and ignores the value, since no variable exists to store it
        // in.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is never a change to record, so the result is
        // always false.
        return false;
    }
}
