/*
 * Binds a video-cover picker layout to an AccountViewModel and a ClickPresenter. The seek bar
 * shows and edits the model's cover-index LiveData, and taps on title and leftIcon call the
 * presenter. In pendingFlags, 0x1 means the LiveData value changed, 0x2 a new presenter, 0x4 a new
 * model and 0x8 a full invalidation. executeBindings re-registers the LiveData observer and moves
 * the bar when 0x1, 0x4 or 0x8 is set, and attaches listeners only on 0x8; progressListener writes
 * the user's movement back into the same LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.selrevel.R;

import app.ui.creation.videocover.AccountViewModel;
import app.ui.creation.videocover.ClickPresenter;
import app.ui.listeners.ClickListener;

public class FbPlusCoverBinding extends SeekBarBinding implements ClickListener.ClickCallback {
  /**
   * Slots 4 to 7 come from these ids; slots 1 to 3 are the tagged views whose tags the constructor
   * clears.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.guideline_top, 4);
    VIEW_IDS.put(R.id.fb_plus_cover_preview, 5);
    VIEW_IDS.put(R.id.fb_plus_cover_messsage, 6);
    VIEW_IDS.put(R.id.fb_plus_cover_miniature_preview, 7);
  }

  public final View.OnClickListener closeClickListener;

  public final View.OnClickListener playClickListener;

  public long pendingFlags = -1L;

  public final ConstraintLayout rootLayout;

  public FbPlusCoverBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 8, null, VIEW_IDS));
  }

  private FbPlusCoverBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // A local field count of 1 reserves observer slot 0 for the cover-index LiveData.
    super(_bindingComponent, _root, 1, (TextView) _bindings[2], (TextView) _bindings[6], (SeekBar) _bindings[1],
        (LinearLayout) _bindings[7], (ImageView) _bindings[3], (ImageView) _bindings[5], (Guideline) _bindings[4]);
    this.title.setTag(null);
    this.seekBar.setTag(null);
    this.leftIcon.setTag(null);
    this.rootLayout = (ConstraintLayout) _bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // listeners
    closeClickListener = new ClickListener(this, 2);
    // Ids 1 and 2 match the two cases in onItemClick; playClickListener goes on title and
    // closeClickListener on leftIcon.
    playClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 alone passes the 0xd mask, so a full invalidation refreshes the bar and attaches the
      // listeners in one pass.
      pendingFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 6: id of the presenter variable, 4: id of the settings model variable
    if (6 == variableId) {
      setPresenter((ClickPresenter) variable);
    }
    else if (4 == variableId) {
      setSettingsModel((AccountViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSettingsModel(@Nullable AccountViewModel SettingsModel) {
    this.settingsModel = SettingsModel;
    synchronized(this) {
      pendingFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable ClickPresenter Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      // No branch of executeBindings checks 0x2. onItemClick reads the presenter field at tap
      // time, so a new presenter takes effect without a rebind.
      pendingFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is only ever registered with the cover-index LiveData in executeBindings, which
        // is why this cast holds.
        return onChangeSettingsModelProgressData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSettingsModelProgressData(
      androidx.lifecycle.MutableLiveData<java.lang.Integer> SettingsModelProgressData, int fieldId) {
    // 0 marks a change of the whole object
    if (fieldId == 0) {
      synchronized(this) {
        pendingFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    int settingsModelProgressDataGetValue = 0;
    AccountViewModel settingsModel = this.settingsModel;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> settingsModelProgressData = null;
    java.lang.Integer settingsModelProgressDataGetValueJavaLangInteger = null;

    // 0xd is 0x1|0x4|0x8. For example, a new model (0x4) or a new LiveData value (0x1) reloads the
    // index, while a presenter change alone (0x2) skips it.
    if ((dirtyFlags & 0xdL) != 0) {
        if (settingsModel != null) {
          settingsModelProgressData = settingsModel.getCoverIndex();
        }
        // This is called even when the LiveData is null, so switching to a null model removes the
        // observer from the old LiveData.
        updateLiveDataRegistration(0, settingsModelProgressData);

        if (settingsModelProgressData != null) {
          settingsModelProgressDataGetValueJavaLangInteger = settingsModelProgressData.getValue();
        }

        // safeUnbox turns a null Integer into 0, so a missing model or an empty LiveData moves the
        // bar to 0.
        settingsModelProgressDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(settingsModelProgressDataGetValueJavaLangInteger);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, null, null, progressListener);
      this.title.setOnClickListener(playClickListener);
      this.leftIcon.setOnClickListener(closeClickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // Skipping an equal value avoids calling setProgress again for a change that came from the
      // bar itself through progressListener.
      if (settingsModelProgressDataGetValue != this.seekBar.getProgress()) {
        this.seekBar.setProgress(settingsModelProgressDataGetValue);
      }
    }
  }
  // Listener Stub Implementations
  public InverseBindingListener progressListener = new InverseBindingListener(){

          @Override
          public void onChange() {
            // Stores the bar's position into the cover index with setValue unless the model or its
            // LiveData is null. That change then returns through onFieldChange as bit 0x1.
            int progress = seekBar.getProgress();
            AccountViewModel viewModel = settingsModel;
            if (viewModel != null) {
              MutableLiveData<Integer> viewModelProgressData = viewModel.getCoverIndex();
              if (viewModelProgressData != null) {
                viewModelProgressData.setValue(progress);
              }
            }
          }
        };
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // Both source ids call onUploadFinished, so taps on title and leftIcon act the same.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        ClickPresenter presenter = FbPlusCoverBinding.this.presenter;
        if (presenter != null) {
            presenter.onUploadFinished();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        ClickPresenter presenter = FbPlusCoverBinding.this.presenter;
        if (presenter != null) {
            presenter.onUploadFinished();
        }
        break;
      }
    }
  }
}
