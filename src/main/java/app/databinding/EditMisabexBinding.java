/*
 * Binds a caption editor screen to an EditMisabexViewModel and a PlayerCallbacks. The caption
 * LiveData is bound both ways: executeBindings writes its value into descriptionInput and observes
 * it, while a text watcher writes typed text back. The preview LiveData feeds an image loader for
 * actionIcon, and the caption length limit becomes a LengthFilter. Three click listeners share one
 * callback that dispatches on an id to the current PlayerCallbacks. mDirtyFlags records what
 * changed; executeBindings reads and clears it, and bit masks pick which views to refresh.
 */
package app.databinding;

import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selrevel.R;
import com.selrevel.refactor.misabex.edit.EditMisabexViewModel;
import com.selrevel.utils.suggestions.SuggestionView;
import app.misabex.edit.listeners.PlayerCallbacks;
import app.ui.listeners.ClickListener;
import app.ui.support.ImageLoader;

public class EditMisabexBinding extends MisabexEditBinding implements ClickListener.ClickCallback {
  /**
   * Views that have ids but no bound expressions, mapped to their slots in the bindings array; the
   * bound views take slots 0 to 5.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.selrevel_toolbar, 6);
    sViewsWithIds.put(R.id.back, 7);
    sViewsWithIds.put(R.id.caption, 8);
    sViewsWithIds.put(R.id.suggestion_view, 9);
    sViewsWithIds.put(R.id.regularLayout, 10);
  }
  // Inverse Binding Event Handlers

  // runs on UI thread
  public InverseBindingListener captionandroidTextAttrChanged = new InverseBindingListener() {
    // Reads descriptionInput's text and stores it in viewModel.getCaption(), doing nothing when
    // the view model or its caption is null. It is attached as a text watcher by executeBindings,
    // only on a full refresh.
    @Override
    public void onChange() {
      // Inverse of viewModel.caption.value
      //         is viewModel.caption.setValue((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(descriptionInput);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.caption
      MutableLiveData<String> viewModelCaption = null;
      // viewModel
      EditMisabexViewModel viewModel = EditMisabexBinding.this.viewModel;
      // viewModel.caption != null
      boolean viewModelCaptionJavaLangObjectNull = false;
      // viewModel != null
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
          viewModelCaption = viewModel.getCaption();
          viewModelCaptionJavaLangObjectNull = (viewModelCaption) != (null);
          if (viewModelCaptionJavaLangObjectNull) {
              viewModelCaption.setValue(((java.lang.String) (callbackArg_0)));
          }
      }
    }
  };

  /**
   * Bits: 0x1 preview LiveData value, 0x2 caption LiveData value, 0x4 editState set, 0x8 viewModel
   * set, 0x10 full refresh. The constructor's invalidateAll replaces this start value with 16.
   */
  public long mDirtyFlags = -1;

  public final View.OnClickListener mCallback1;
  public final View.OnClickListener mCallback3;
  public final View.OnClickListener mCallback2;

  public EditMisabexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: the six bound views plus the five listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private EditMisabexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2: slot 0 observes the preview LiveData and slot 1 the caption LiveData.
    super(bindingComponent, root, 2
        , (ImageView) bindings[7]
        , (TextView) bindings[1]
        , (ConstraintLayout) bindings[8]
        , (EditText) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (Toolbar) bindings[6]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[10]
        , (ImageView) bindings[2]
        , (SuggestionView) bindings[9]
        , (TextView) bindings[5]
        );
    this.titleText.setTag(null);
    this.descriptionInput.setTag(null);
    this.contentContainer.setTag(null);
    this.countText.setTag(null);
    this.actionIcon.setTag(null);
    this.statusText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback1 = new ClickListener(this, 1);
    mCallback3 = new ClickListener(this, 3);
    mCallback2 = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 6 takes the PlayerCallbacks and id 17 the view model; any other id returns false.
    if (6 == variableId) {
      setEditState((PlayerCallbacks) variable);
    }
    else if (17 == variableId) {
      setViewModel((EditMisabexViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEditState(@Nullable PlayerCallbacks editState) {
    this.editState = editState;
    synchronized(this) {
        // No mask in executeBindings includes 0x4, so the rebind requested here writes no view.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable EditMisabexViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // 0x8 falls inside all three masks in executeBindings, so a new view model refreshes the
        // length limit, the preview and the caption.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Called when an observed LiveData slot reports a change; fieldId 0 means a new value, which
    // sets that slot's dirty bit and returns true so a rebind follows. Other field ids are
    // ignored.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelField((MutableLiveData<String>) object, fieldId);
        case 1 :
            return onChangeViewModelCaption((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelField(MutableLiveData<String> viewModelField, int fieldId) {
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean onChangeViewModelCaption(MutableLiveData<String> viewModelCaption, int fieldId) {
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    EditMisabexViewModel viewModel = this.viewModel;
    java.lang.String viewModelCaptionValue = null;
    int viewModelCharLength = 0;
    java.lang.String viewModelFieldValue = null;

    // 0x1b covers every bit that needs a read from the view model; a change only to 0x4 skips all
    // of it.
    if ((dirtyFlags & 0x1bL) != 0) {

        // The limit is re-read only for a new view model or a full refresh; with a null view model
        // it stays 0.
        if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCaptionMaxLength()
                    viewModelCharLength = viewModel.getCaptionMaxLength();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
                LiveData<String> viewModelField = null;
                if (viewModel != null) {
                    // read viewModel.field
                    viewModelField = viewModel.getPreviewUrl();
                }

                // Moves slot 0's observer to the current preview LiveData, or drops it when there
                // is none, so later value changes reach onFieldChange as local field 0.
                updateLiveDataRegistration(0, viewModelField);

                if (viewModelField != null) {
                    // read viewModel.field.value
                    viewModelFieldValue = viewModelField.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<String> viewModelCaption = null;
                if (viewModel != null) {
                    // read viewModel.caption
                    viewModelCaption = viewModel.getCaption();
                }

                // The same for slot 1 and the caption LiveData.
                updateLiveDataRegistration(1, viewModelCaption);

                if (viewModelCaption != null) {
                    // read viewModel.caption.value
                    viewModelCaptionValue = viewModelCaption.getValue();
                }
        }
    }
    // Listeners and the caption watcher are attached only on a full refresh, which the constructor
    // triggers once.
    if ((dirtyFlags & 0x10L) != 0) {
        this.titleText.setOnClickListener(mCallback1);
        TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, captionandroidTextAttrChanged);
        this.countText.setOnClickListener(mCallback2);
        this.statusText.setOnClickListener(mCallback3);
    }
    // Other filters keep their places. For example, [AllCaps, LengthFilter(100)] with a limit of
    // 150 becomes [AllCaps, LengthFilter(150)], and [AllCaps] alone becomes [AllCaps,
    // LengthFilter(150)]. A null view model gives a limit of 0.
    if ((dirtyFlags & 0x18L) != 0) {
        // replace the first length filter, or append one when there is none
        TextView description = this.descriptionInput;
        InputFilter[] filters = description.getFilters();
        if (filters != null) {
            boolean found = false;
            for (int i = 0; i < filters.length; i++) {
                InputFilter filter = filters[i];
                if (filter instanceof InputFilter.LengthFilter) {
                    // An equal limit leaves the existing filter object as it is.
                    if (((InputFilter.LengthFilter) filter).getMax() != viewModelCharLength) {
                        filters[i] = new InputFilter.LengthFilter(viewModelCharLength);
                    }
                    found = true;
                    break;
                }
            }
            if (!found) {
                InputFilter[] extended = new InputFilter[filters.length + 1];
                System.arraycopy(filters, 0, extended, 0, filters.length);
                extended[extended.length - 1] = new InputFilter.LengthFilter(viewModelCharLength);
                filters = extended;
            }
        } else {
            filters = new InputFilter[]{new InputFilter.LengthFilter(viewModelCharLength)};
        }
        description.setFilters(filters);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // TextViewBindingAdapter.setText skips the update when the text is unchanged, so a value
        // the watcher just wrote back is not pushed into the field again.
        TextViewBindingAdapter.setText(this.descriptionInput, viewModelCaptionValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        // A null view model or a null preview value passes null to the loader.
        ImageLoader.loadImageUncached(this.actionIcon, viewModelFieldValue);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // editState != null
    boolean editStateJavaLangObjectNull = false;
    // editState
    PlayerCallbacks editState = this.editState;

    // editState is read at click time, so setEditState takes effect without a rebind. If it
    // is null, the click does nothing.
    switch(callbackId) {
        case 1: {
            // editState != null
            editStateJavaLangObjectNull = (editState) != (null);
            if (editStateJavaLangObjectNull) {
                editState.onRelease();
            }
            break;
        }
        case 3: {
            // editState != null
            editStateJavaLangObjectNull = (editState) != (null);
            if (editStateJavaLangObjectNull) {
                editState.onPlay();
            }
            break;
        }
        case 2: {
            // editState != null
            editStateJavaLangObjectNull = (editState) != (null);
            if (editStateJavaLangObjectNull) {
                editState.onHashtagClick();
            }
            break;
        }
    }
  }
}
