/*
 * Binds the upload screen's views to a ChatUploadMediaViewModel. setViewModel and three LiveData
 * observers (progress, progressText and isUploading) set bits in dirtyFlags. executeBindings then
 * reads only the values whose bits are set and pushes them to the progress bar, the caption text
 * and the visibility of the two control containers. Each LiveData is registered under local field
 * ids 0 to 2, and onFieldChange maps its changes to bits 0x1, 0x2 and 0x4. Bit 0x8 marks a new
 * view model and 0x10 a full invalidation. The click listener made in the constructor holds this
 * binding, and _internalCallbackOnClick cancels the upload on the current view model if one is
 * set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.chat.upload.CancelUploadClickListener;

import com.selrevel.R;
import com.selrevel.chat.conversation.ChatUploadMediaViewModel;
import com.selrevel.ui.CustomProgressBar;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

public class MisabexUploadBinding extends MisabexUploadBindingBase implements CancelUploadClickListener.UploadHost {
  /**
   * Slots 6 to 13 are found by id. Slots 1 to 5 are not listed here; mapBindings fills them from
   * views carrying binding tags, and slot 0 holds the root.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Root layout from slot 0, kept here because the base class does not store it.
   */
  public final ConstraintLayout rootLayout;

  /**
   * Created once in the constructor and attached to sendButton only when bit 0x10 is dirty.
   */
  public final View.OnClickListener sendClickListener;

  /**
   * Layout in slot 2. executeBindings shows it while uploading and sets it to GONE otherwise.
   */
  public final ConstraintLayout controlsLayout;

  static {
    viewIdMap.put(R.id.media_image, 6);
    viewIdMap.put(R.id.player_view, 7);
    viewIdMap.put(R.id.close, 8);
    viewIdMap.put(R.id.send, 9);
    viewIdMap.put(R.id.player_control_view, 10);
    viewIdMap.put(R.id.video_group, 11);
    viewIdMap.put(R.id.misabex_upload_title, 12);
    viewIdMap.put(R.id.misabex_upload_subtitle, 13);
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to 0x10, which still
   * enters every block of executeBindings.
   */
  public long dirtyFlags = -1;

  public MisabexUploadBinding(DataBindingComponent bindingComponent,
      View root) {
    // Fourteen slots, indices 0 to 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIdMap));
  }

  // the views are mapped once and then handed to the base constructor
  private MisabexUploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 3 as the local field count, one per observed LiveData. Slot 5, a tagged view with no
    // id entry, becomes sendButton and later receives the click listener.
    super(bindingComponent, root, 3
        , (Group) bindings[1]
        , (ImageView) bindings[8]
        , (TextView) bindings[5]
        , (CustomProgressBar) bindings[3]
        , (TextView) bindings[13]
        , (TextView) bindings[12]
        , (ImageView) bindings[6]
        , (PlayerControlView) bindings[10]
        , (PlayerView) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[4]
        , (Group) bindings[11]
        );
    // Clears the binding tags that mapBindings used to find slots 0 to 5.
    this.controlsGroup.setTag(null);
    this.sendButton.setTag(null);
    this.progressBar.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.controlsLayout = (ConstraintLayout) bindings[2];
    this.controlsLayout.setTag(null);
    this.captionText.setTag(null);
    root.setTag(R.id.dataBinding, this);
      // listeners
    this.sendClickListener = new CancelUploadClickListener(this, 1);
    // Must run after every field above is assigned, because it schedules executeBindings, which
    // reads them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 alone triggers every block in executeBindings, because each mask there includes it.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Unknown ids return false so the caller can tell the variable was not taken.
    boolean handled = false;
    switch (variableId) { 
      case 17 /* viewModel */ : {
        setViewModel((com.selrevel.chat.conversation.ChatUploadMediaViewModel) variable);

        handled = true;
      }
    }
    return handled;
  }

  @Override
  public void setViewModel(com.selrevel.chat.conversation.ChatUploadMediaViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x8 is in all three value masks, so a new view model re-registers and rereads every
      // LiveData.
      dirtyFlags |= 0x8L;
    }
    // 17 is the same id that setVariable matches for viewModel.
    notifyPropertyChanged(17);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index passed to updateLiveDataRegistration in executeBindings: 0 for
    // progress, 1 for progressText, 2 for isUploading.
    switch (localFieldId) { 
      case 0 /* progress */ : {
        return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
      }
      case 1 /* progressText */ : {
        return onChangeViewModelProgressText((androidx.lifecycle.MutableLiveData) object, fieldId);
      }
      case 2 /* isUploading */ : {
        return onChangeViewModelIsUploading((androidx.lifecycle.MutableLiveData) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeViewModelIsUploading(androidx.lifecycle.MutableLiveData viewModelIsUploading, int fieldId) {
    // LiveData changes arrive with fieldId 0; any other id leaves the flags alone and returns
    // false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Marks only the visibility block; the progress and caption blocks stay skipped on the
          // next pass.
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelProgressText(androidx.lifecycle.MutableLiveData viewModelProgressText, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Marks only the caption block.
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData viewModelProgress, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Example: progress moving from 40f to 60f sets 0x1, so the next pass redoes only the
          // 0x19 block and calls setProgressPercentage(60f).
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    int controlsLayoutControlsGroupVFViewDefaultView = 0;
    int controlsLayoutVISIBLEControlsLayoutGONE = 0;
    float viewModelProgress = 0f;
    java.lang.String viewModelProgressText = null;
    // Takes and clears the flags under the lock. Changes that arrive while the views are being
    // updated set fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
      LiveData viewModelIsUploading = null;
      boolean viewModelIsUploadingVControlsLayoutSho = false;
      LiveData viewModelProgressText1 = null;
      LiveData viewModelProgress1 = null;
      // Reads the field once, so every block in this pass uses the same view model even if
      // setViewModel runs meanwhile.
      com.selrevel.chat.conversation.ChatUploadMediaViewModel viewModel = this.viewModel;
      // 0x1f covers bits 0 to 4, so a pass with none of them set touches nothing.
      if ((dirtyFlags & 0x1fL) != 0) {

              // 0x19 means the progress LiveData, the view model or a full invalidation is dirty.
              if ((dirtyFlags & 0x19L) != 0) {
                  if (viewModel != null) {
                      // read viewModel.progress
                      viewModelProgress1 = viewModel.getProgress();
                  }
                  // Registers the current LiveData under local field 0 so its later changes reach
                  // onFieldChange. safeUnbox below turns a missing value into 0f.
                  updateLiveDataRegistration(0, viewModelProgress1);

                  // read viewModel.progress.getValue()
                  viewModelProgress = ViewDataBinding.safeUnbox(viewModelProgress1 != null ? (java.lang.Float) viewModelProgress1.getValue() : null);
              }
              if ((dirtyFlags & 0x1aL) != 0) {
                  if (viewModel != null) {
                      // read viewModel.progressText
                      viewModelProgressText1 = viewModel.getProgressText();
                  }
                  // Unlike progress, a missing progressText value stays null rather than taking a
                  // default.
                  updateLiveDataRegistration(1, viewModelProgressText1);

                  if (viewModelProgressText1 != null) {
                      // read viewModel.progressText.getValue()
                      viewModelProgressText = (java.lang.String) viewModelProgressText1.getValue();
                  }
              }
              if ((dirtyFlags & 0x1cL) != 0) {
                  if (viewModel != null) {
                      // read viewModel.isUploading
                      viewModelIsUploading = viewModel.isUploading();
                  }
                  // safeUnbox below turns a null or missing isUploading value into false, which
                  // counts as not uploading.
                  updateLiveDataRegistration(2, viewModelIsUploading);


                  // read viewModel.isUploading.getValue()
                  viewModelIsUploadingVControlsLayoutSho = ViewDataBinding.safeUnbox(viewModelIsUploading != null ? (java.lang.Boolean) viewModelIsUploading.getValue() : null);

                  if((dirtyFlags & 0x1cL) != 0) {
                      if(viewModelIsUploadingVControlsLayoutSho) {
                              dirtyFlags |= 0x40L;
                                  dirtyFlags |= 0x100L;
                      }
                      else {
                              dirtyFlags |= 0x20L;
                                  dirtyFlags |= 0x80L;
                      }
                  }
                  // read viewModel.isUploading.getValue() ? View.INVISIBLE : View.VISIBLE
                  controlsLayoutControlsGroupVFViewDefaultView = ((viewModelIsUploadingVControlsLayoutSho) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                  // read viewModel.isUploading.getValue() ? View.VISIBLE : View.GONE
                  controlsLayoutVISIBLEControlsLayoutGONE = ((viewModelIsUploadingVControlsLayoutSho) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
              }
      }
      // Example: uploading true gives controlsGroup INVISIBLE and controlsLayout VISIBLE; false
      // gives controlsGroup VISIBLE and controlsLayout GONE.
      if ((dirtyFlags & 0x1cL) != 0) {

          this.controlsGroup.setVisibility(controlsLayoutControlsGroupVFViewDefaultView);
          this.controlsLayout.setVisibility(controlsLayoutVISIBLEControlsLayoutGONE);
      }
      // The listener never changes, so it is set only on a full invalidation, once after
      // construction or after invalidateAll.
      if ((dirtyFlags & 0x10L) != 0) {

          this.sendButton.setOnClickListener(sendClickListener);
      }
      // Same mask as the read above, so the progress bar is written only in a pass that has just
      // read viewModelProgress.
      if ((dirtyFlags & 0x19L) != 0) {

          this.progressBar.setProgressPercentage(viewModelProgress);
      }
      // Same mask as the progressText read, so the caption is written only in a pass that has just
      // read viewModelProgressText.
      if ((dirtyFlags & 0x1aL) != 0) {

          TextViewBindingAdapter.setText(this.captionText, viewModelProgressText);
      }
  }
  // Listener Stub Implementations
  public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.selrevel.chat.conversation.ChatUploadMediaViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // Does nothing when no view model has been set yet.
    if (viewModelJavaLangObjectNull) {


        viewModel.cancelUpload();
    }
  }
  // dirty flag values
  /* flag mapping
      flag 0 (0x1L): viewModel.progress
      flag 1 (0x2L): viewModel.progressText
      flag 2 (0x4L): viewModel.isUploading
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
      flag 5 (0x20L): viewModel.isUploading.getValue() is false
      flag 6 (0x40L): viewModel.isUploading.getValue() is true
      flag 7 (0x80L): viewModel.isUploading.getValue() is false
      flag 8 (0x100L): viewModel.isUploading.getValue() is true
    flag mapping end*/
}
