/*
 * Binds a layout that includes invite_component and holds a ToolbarComponent, passing both to
 * FragmentAdminCampBinding and keeping the root ConstraintLayout as mboundView0. The included
 * layout's binding lands in slot 1 as a SearchInputBinding and is reached afterwards through
 * selectedUser. This binding drives it: invalidateAll, hasPendingBindings and executeBindings each
 * pass through to it. Changes the child reports arrive in onFieldChange as local field 0 and mark
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.BR;
import com.selrevel.R;
import com.selrevel.databinding.FragmentAdminCampBinding;

public class ToolbarInviteBinding extends FragmentAdminCampBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
@Nullable
  public static final SparseIntArray sViewsWithIds;
static {
    // The 3 matches the binding array size. setIncludes says the view in slot 0 holds one include
    // of invite_component, whose binding goes to slot 1, which leaves slot 2 for the toolbar id.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"invite_component"}, new int[] {1}, new int[] {R.layout.invite_component});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // Bit 0x1: included invite component changed; 0x2: full rebind requested.
  public long dirtyFlags = -1;

  public ToolbarInviteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  // bindings holds the layout's views, indexed as in sIncludes / sViewsWithIds (0 is the root).
  private ToolbarInviteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (SearchInputBinding) bindings[1]
        , (com.selrevel.ui.toolbar.ToolbarComponent) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Marks this binding as the container of the included binding.
    setContainedBinding(this.selectedUser);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    // Invalidates the included binding as well, so its own pending state is set before this rebind
    // is requested.
    this.selectedUser.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
          case 0 :
          return onChangeSearchInputContainer((SearchInputBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSearchInputContainer(SearchInputBinding SearchInputContainerObj, int fieldId) {
    // Only a whole-binding change (BR._all) sets bit 0x1 and returns true; any other field id
    // returns false and changes nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (selectedUser.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
    executeBindingsOn(selectedUser);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }
}
