/*
 * Binds the creation screen's layout to a GalreBexCreationViewModel and a CreatorProfileModel. The
 * view model's shareText LiveData drives the title text, and onItemClick calls the item's
 * onAction. Setters and the LiveData observer set bits in dirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the object lock and updates only the
 * views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.selrevel.R;
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationStep;
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel;

import app.ui.creation.fragment.CreatorProfileModel;
import app.ui.listeners.ClickListener;

public class GalreBexCreationBinding3 extends CreationBinding implements ClickListener.ClickCallback {
  /**
   * Maps layout view ids to slots in the array that mapBindings fills. Slot 0 is the root, and
   * slot 1 has no id entry here.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  @NonNull
  public final ConstraintLayout rootLayout;
  public final View.OnClickListener fbMCallback3;

  static {
    VIEWS_WITH_IDS.put(R.id.selrevel_toolbar, 2);
    VIEWS_WITH_IDS.put(R.id.fb_plus_creation_title, 3);
    VIEWS_WITH_IDS.put(R.id.nav_host_media_fragment, 4);
  }

  /**
   * Bit 0x1 marks a shareText change, 0x2 the item, 0x8 the view model and 0x10 a full invalidate.
   * The value -1 marks everything pending until the constructor's invalidateAll sets it to 16.
   */
  public long dirtyFlags = -1;

  public GalreBexCreationBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
  }

  // Views are looked up once and handed to the base class.
  private GalreBexCreationBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 1 because one LiveData, shareText, is observed at index 0 in
    // executeBindings.
    super(bindingComponent, root, 1, (Toolbar) bindings[2], (TextView) bindings[1], (TextView) bindings[3],
        (FragmentContainerView) bindings[4]);
    this.titleView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.fbMCallback3 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so changes that arrive during this pass set
    // fresh bits and schedule another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final GalreBexCreationViewModel viewModel = this.viewModel;
    LiveData<String> viewModelGetShareTextLiveData = null;
    String viewModelShareText = null;

    // 0x19 is 0x1 | 0x8 | 0x10: a shareText change, a new view model or a full invalidate. A call
    // to setItem alone sets only 0x2, and 0x2 & 0x19 is 0, so the text is left as it is.
    if ((dirtyFlags & 0x19L) != 0) {
      // read viewModel.shareText
      if (viewModel != null) {
        viewModelGetShareTextLiveData = viewModel.shareText;
      }
      // Registers the LiveData as local field 0, so its changes arrive in onFieldChange with
      // localFieldId 0. A null view model passes null here.
      updateLiveDataRegistration(0, viewModelGetShareTextLiveData);


      if (viewModelGetShareTextLiveData != null) {
        // read viewModel.shareText.getValue()
        viewModelShareText = viewModelGetShareTextLiveData.getValue();
      }
    }
    // The listener instance never changes, so it is attached only on a full invalidate (0x10).
    if ((dirtyFlags & 0x10L) != 0) {
      this.titleView.setOnClickListener(this.fbMCallback3);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, viewModelShareText);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only fieldId 0 on local field 0 sets the shareText bit and returns true to ask for a rebind.
    // Any other combination returns false.
    switch (localFieldId) {
      case 0:
        androidx.lifecycle.MutableLiveData shareTextData = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (6 == variableId) {
      setItem((CreatorProfileModel) variable);
    } else if (15 == variableId) {
      GalreBexCreationStep selectedStep = (GalreBexCreationStep) variable;
    } else if (17 == variableId) {
      setViewModel((GalreBexCreationViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable CreatorProfileModel item) {
    this.item = item;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable GalreBexCreationViewModel viewModel) {
    // The 0x8 bit makes the next executeBindings re-register shareText from the new view model and
    // refresh the title.
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  @Override
  public final void onItemClick(int position, View view) {
    boolean itemJavaLangObjectNull = false;
    // The field is read once into a local, so the null check and the call use the same instance.
    // With no item set, a click does nothing.
    CreatorProfileModel item = this.item;


    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {

      item.onAction();
    }
  }
}
