/*
 * Binds a small layout and wires one click handler. The constructor maps 5 slots, clears tags and
 * builds mCallback3 with this binding as callback and id 1. It then calls invalidateAll, which
 * sets 0x2 so the first executeBindings attaches mCallback3 to rootContainer. setViewModel only
 * stores the view model and sets 0x1. When a click arrives, onItemClick reads the stored view
 * model and, if one is set, puts R.id.action_seriesSelectionFragment_to_seriesCreationFragment
 * into its navigationAction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.listeners.ClickListener;

import com.selrevel.R;
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel;

public class GalreBexCreationBinding7 extends GalreBexCreationBinding6 implements ClickListener.ClickCallback {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, and slot 1 has no entry because mapBindings fills it without an id.
    sViewsWithIds.put(R.id.text_new, 2);
    sViewsWithIds.put(R.id.arrow_serie, 3);
    sViewsWithIds.put(R.id.recycler, 4);
  }

  @NonNull
  public final ConstraintLayout mRoot;

  @NonNull
  public final View.OnClickListener mCallback3;

  public long mDirtyFlags = -1L;

  public GalreBexCreationBinding7(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private GalreBexCreationBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[1]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[2]
        );
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    this.rootContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // This listener must exist before executeBindings runs, since that pass attaches it to
    // rootContainer.
    mCallback3 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Copying and clearing under the lock means a setViewModel that arrives during the pass sets a
    // fresh bit and gets its own rebind.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only full invalidation (0x2) attaches the listener. setViewModel sets 0x1, which changes no
    // view here because the listener reads this.viewModel when clicked.
    if ((dirtyFlags & 0x2L) != 0) {

      this.rootContainer.setOnClickListener(mCallback3);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 17 is accepted. A value of another type throws ClassCastException from the cast, and
    // other ids return false.
    if (17 == variableId) {
      setViewModel((GalreBexCreationViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable GalreBexCreationViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    // notifyPropertyChanged tells property listeners about id 17, then requestRebind schedules
    // executeBindings.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onItemClick(int callbackArg_0, View callbackArg_1) {
    // The field is copied to a local once, so the null check and the call use the same reference
    // even if setViewModel runs in between.
    GalreBexCreationViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;


    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.navigationAction.setValue(R.id.action_seriesSelectionFragment_to_seriesCreationFragment);
    }
  }
}
