/*
 * Keeps the upload banner in step with four LiveData fields of the view model. setViewModel and
 * the onChange helpers only set bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits, then re-reads and re-registers only the fields whose own bit,
 * the view model bit or the full bit is set. It then pushes the results to the progress bar, two
 * text views and the group visibility. The click listener is attached on the first full pass, and
 * onItemClick calls cancelUpload on whatever view model is set at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.listeners.ClickListener;

import com.selrevel.R;
import com.selrevel.refactor.misabex.publish.MisabexPublishViewModel;
import com.selrevel.ui.CustomProgressBar;

/**
 * Binding for the main feed's misabex upload banner. It observes four LiveData fields of the
 * publish view model and sends clicks on the banner's cancel text to cancelUpload().
 */
public class MisabexPublishBinding3 extends MisabexPublishBinding2 implements ClickListener.ClickCallback {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.misabex_upload_background, 6);
    sViewsWithIds.put(R.id.bottomLineFlickUpload, 7);
    sViewsWithIds.put(R.id.guideline_ver_05, 8);
    sViewsWithIds.put(R.id.guideline_ver_95, 9);
    sViewsWithIds.put(R.id.misabex_upload_title, 10);
    sViewsWithIds.put(R.id.refresh_feed_list, 11);
    sViewsWithIds.put(R.id.feed_list, 12);
    sViewsWithIds.put(R.id.feed_empty_state, 13);
    sViewsWithIds.put(R.id.iv_feed_empty_state_image, 14);
    sViewsWithIds.put(R.id.tv_feed_empty_state_title, 15);
    sViewsWithIds.put(R.id.tv_feed_empty_state_message, 16);
    sViewsWithIds.put(R.id.btn_feed_empty_state_button, 17);
    sViewsWithIds.put(R.id.trial_dialog, 18);
    sViewsWithIds.put(R.id.verified_modal_title, 19);
    sViewsWithIds.put(R.id.verified_modal_description, 20);
    sViewsWithIds.put(R.id.verified_modal_email, 21);
    sViewsWithIds.put(R.id.verified_modal_close, 22);
  }

  @NonNull
  public final Group mGroupContainer;

  @NonNull
  public final View.OnClickListener mCallback4;

  /**
   * Bit layout: 0x1 uploadProgress, 0x2 isUploading, 0x4 progressText, 0x8 sizeText, 0x10 view
   * model, 0x40 full invalidation. 0x80 and 0x100 record the false and true branch of isUploading.
   */
  public long mDirtyFlags = -1L;

  public MisabexPublishBinding3(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
  }

  private MisabexPublishBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the count of local observable fields. It matches slots 0 to 3, which
    // updateLiveDataRegistration uses and the onFieldChange switch routes.
    super(bindingComponent, root, 4
        , (View) bindings[7]
        , (Button) bindings[17]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[13]
        , (RecyclerView) bindings[12]
        , (View) bindings[6]
        , (TextView) bindings[4]
        , (CustomProgressBar) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[10]
        , (Guideline) bindings[8]
        , (Guideline) bindings[9]
        , (ImageView) bindings[14]
        , (SwipeRefreshLayout) bindings[11]
        , (CardView) bindings[18]
        , (TextView) bindings[16]
        , (TextView) bindings[15]
        , (TextView) bindings[2]
        , (ImageView) bindings[22]
        , (TextView) bindings[20]
        , (ImageView) bindings[21]
        , (TextView) bindings[19]
        );
    this.closeIcon.setTag(null);
    this.headerContainer.setTag(null);
    this.loadingBar.setTag(null);
    this.messageText.setTag(null);
    // The Group in slot 5 is kept here, and its visibility later applies to the views it
    // references.
    this.mGroupContainer = (Group) bindings[5];
    this.mGroupContainer.setTag(null);
    this.flashScreenText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Created before invalidateAll so the first pass, which carries 0x40, has a listener to attach
    // to closeIcon.
    mCallback4 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 alone is enough because every mask tested in executeBindings includes it, so all
        // four fields are re-read and the listener is attached.
        mDirtyFlags = 0x40L;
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
    // This view model uses variable id 5, and setViewModel reports the change under the same id.
    if (5 == variableId) {
      setViewModel((MisabexPublishViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MisabexPublishViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids follow the registration order in executeBindings: 0 is getUploadProgress, 1
    // isUploading, 2 getProgressText and 3 getSizeText. The bit each helper sets matters, whatever
    // the helper's name says.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelUploadProgress((MutableLiveData<Float>) object, fieldId);
      case 1 :
        return onChangeViewModelIsUploading((MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelSubmitLabel((MutableLiveData<String>) object, fieldId);
      case 3 :
        return onChangeViewModelMessageText((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelUploadProgress(MutableLiveData<Float> ViewModelUploadProgress, int fieldId) {
    // LiveData changes arrive with fieldId 0. Returning true lets the caller schedule a rebind,
    // while any other id marks nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsUploading(MutableLiveData<Boolean> ViewModelIsUploading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSubmitLabel(MutableLiveData<String> ViewModelSubmitLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMessageText(MutableLiveData<String> ViewModelMessageText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    float viewModelUploadProgressGet = 0.0f;
    int viewModelIsUploadingGetGroupVISIBLEGone = 0;
    String viewModelSubmitLabelGet = null;
    String viewModelMessageTextGet = null;
    Float viewModelUploadProgressValue = null;
    Boolean viewModelIsUploadingValue = null;
    LiveData<Float> viewModelUploadProgress = null;
    MisabexPublishViewModel viewModel = this.viewModel;
    boolean viewModelIsUploadingGet = false;
    LiveData<Boolean> viewModelIsUploading = null;
    LiveData<String> viewModelSubmitLabel = null;
    LiveData<String> viewModelMessageText = null;

    // Snapshot and clear happen in one locked step, so a LiveData change during the pass sets new
    // bits and triggers another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // 0x5f covers the four field bits, the view model bit 0x10 and the full bit 0x40.
    if ((dirtyFlags & 0x5fL) != 0) {


        // Example: a new progress value sets only 0x1, so this branch runs while the other three
        // reads and their view updates are skipped. A new view model (0x10) or a full pass (0x40)
        // reruns all four.
        if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getUploadProgress()
                    viewModelUploadProgress = viewModel.getUploadProgress();
                }
                // Registers this LiveData under local id 0, replacing the observer on any previous
                // one. With no view model, null is passed and the registration is dropped.
                updateLiveDataRegistration(0, viewModelUploadProgress);


                if (viewModelUploadProgress != null) {
                    // read viewModel.getUploadProgress().getValue()
                    viewModelUploadProgressValue = viewModelUploadProgress.getValue();
                }
                // safeUnbox turns a null value into 0.0f, so a missing view model or an unset
                // LiveData shows zero progress.
                viewModelUploadProgressGet = ViewDataBinding.safeUnbox(viewModelUploadProgressValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isUploading()
                    viewModelIsUploading = viewModel.isUploading();
                }
                updateLiveDataRegistration(1, viewModelIsUploading);


                if (viewModelIsUploading != null) {
                    // read viewModel.isUploading().getValue()
                    viewModelIsUploadingValue = viewModelIsUploading.getValue();
                }
                // A null Boolean unboxes to false, which makes the group GONE below.
                viewModelIsUploadingGet = ViewDataBinding.safeUnbox(viewModelIsUploadingValue);

            if((dirtyFlags & 0x52L) != 0) {
                if(viewModelIsUploadingGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.isUploading().getValue() ? View.VISIBLE : View.GONE
                viewModelIsUploadingGetGroupVISIBLEGone = ((viewModelIsUploadingGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Slot 2 holds the progress text, and its string goes to flashScreenText.
        if ((dirtyFlags & 0x54L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getProgressText()
                    viewModelSubmitLabel = viewModel.getProgressText();
                }
                updateLiveDataRegistration(2, viewModelSubmitLabel);


                if (viewModelSubmitLabel != null) {
                    // read viewModel.getProgressText().getValue()
                    viewModelSubmitLabelGet = viewModelSubmitLabel.getValue();
                }
        }
        // Slot 3 holds the size text, and its string goes to messageText.
        if ((dirtyFlags & 0x58L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSizeText()
                    viewModelMessageText = viewModel.getSizeText();
                }
                updateLiveDataRegistration(3, viewModelMessageText);


                if (viewModelMessageText != null) {
                    // read viewModel.getSizeText().getValue()
                    viewModelMessageTextGet = viewModelMessageText.getValue();
                }
        }
    }
    // Attached only on full invalidation. The listener reads viewModel at click time, so a later
    // view model needs no reattachment.
    if ((dirtyFlags & 0x40L) != 0) {

        this.closeIcon.setOnClickListener(mCallback4);
    }
    // Each view update uses the same mask as its read above, so a local that still holds its
    // default is never pushed to a view.
    if ((dirtyFlags & 0x51L) != 0) {

        this.loadingBar.setProgressPercentage(viewModelUploadProgressGet);
    }
    if ((dirtyFlags & 0x58L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelMessageTextGet);
    }
    if ((dirtyFlags & 0x52L) != 0) {

        // The group is VISIBLE only when isUploading holds true, and GONE when it is false or
        // unset.
        this.mGroupContainer.setVisibility(viewModelIsUploadingGetGroupVISIBLEGone);
    }
    if ((dirtyFlags & 0x54L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flashScreenText, viewModelSubmitLabelGet);
    }
  }

  @Override
  public final void onItemClick(int callbackArg_0, View callbackArg_1) {
    // The view model is read at click time, so a click before setViewModel, or after it was given
    // null, does nothing.
    MisabexPublishViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        viewModel.cancelUpload();
    }
  }
}
