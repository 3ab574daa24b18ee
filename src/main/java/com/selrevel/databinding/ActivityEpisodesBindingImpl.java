/*
 * Concrete binding for the episodes layout, whose only dynamic part is the included toolbar
 * binding. Static tables tell mapBindings where the include and the views with ids go in a
 * six-slot array. The constructor casts each slot into a field and registers the toolbar as a
 * contained binding. Invalidation, pending-binding checks, the lifecycle owner and execution are
 * all passed on to the toolbar, because this class binds no expressions of its own.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrevel.R;

import unnamed.EpisodesViewModel;

public class ActivityEpisodesBindingImpl extends ActivityEpisodesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The array has six slots in total; setIncludes places the selrevel_plus_toolbar include found
    // under slot 0 into slot 1, which becomes the toolbar field.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] { "selrevel_plus_toolbar"}, new int[] { 1}, new int[] { R.layout.selrevel_plus_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search_txt_container, 2);
    sViewsWithIds.put(R.id.search, 3);
    sViewsWithIds.put(R.id.root_container, 4);
    sViewsWithIds.put(R.id.recycler, 5);
  }

  public ActivityEpisodesBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the length of the bindings array, matching slots 0 to 5 in the tables above.
    this(bindingComponent,root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityEpisodesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 local field is kept for the observed toolbar binding, which onFieldChange handles as id 0.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.EditText) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.selrevel.databinding.GalreBexToolbarBinding) bindings[1]
        );
    this.container.setTag(null);
    // Registers the toolbar as a child binding of this one.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The toolbar is invalidated as well, so a full refresh reaches the included layout.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work still pending in the toolbar counts as pending for this binding.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 17 is the id of the viewModel variable
    if (17 == variableId) {
      setViewModel((EpisodesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable EpisodesViewModel ViewModel) {
    // Only stores the model; no flag is set and no rebind is requested, so the views are not
    // affected.
    this.mViewModel = ViewModel;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears all flags, then runs any pending toolbar bindings, which is the only view work this
      // method does.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(toolbar);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the same owner to the toolbar, so both bindings share it.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.selrevel.databinding.GalreBexToolbarBinding) object, fieldId);
    }
    return false;
  }
  // field id 0 stands for any change of the observed binding
  private boolean onChangeToolbar(com.selrevel.databinding.GalreBexToolbarBinding Toolbar, int fieldId) {
    // fieldId 0 sets flag 0x1 and reports a change; any other id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
