/*
 * Keeps the publish form and GalreBexCreationViewModel in step in both directions. A change to any
 * of six observed LiveData fields reaches onFieldChange, which sets one bit in dirtyFlags.
 * executeBindings later takes and clears those bits under the lock, re-registers and reads the
 * affected LiveData, and writes the derived values into the views. Edits flow back through the two
 * text watchers and through listener objects numbered 1 to 4, whose callbacks land in onItemClick
 * and onItemChecked. setViewModel and invalidateAll only mark bits and request a rebind, so views
 * change when executeBindings runs.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import app.ui.listeners.CheckedChangeListener;
import app.ui.listeners.ClickListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selrevel.R;
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel;

/**
 * Binds the publish screen to GalreBexCreationViewModel. It is also the callback target of its
 * own click and toggle listeners.
 */
public class GalreBexPublishBinding extends GalreBexCreationBinding
    implements CheckedChangeListener.CheckedChangeCallback, ClickListener.ClickCallback {
  /**
   * Maps layout IDs to slots 13 to 21 of the 22-entry array built by mapBindings. Slots 0 to 12
   * are located from the views' binding tags instead, which is why only those views get
   * setTag(null) in the constructor.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fb_plus_publish_cover_container, 13);
    sViewsWithIds.put(R.id.title_and_description_divider, 14);
    sViewsWithIds.put(R.id.fb_plus_publish_series, 15);
    sViewsWithIds.put(R.id.fb_plus_publish_exclusive, 16);
    sViewsWithIds.put(R.id.fb_plus_publish_agreement_title, 17);
    sViewsWithIds.put(R.id.fb_plus_publish_agreement_description, 18);
    sViewsWithIds.put(R.id.fb_plus_publish_post_preview, 19);
    sViewsWithIds.put(R.id.fb_plus_publish_post_preview_title, 20);
    sViewsWithIds.put(R.id.fb_plus_publish_post_preview_description, 21);
  }

  /**
   * Writes inputTitle edits back to viewModel.description, which executeBindings shows in
   * inputTitle under bit 0x8, so the write comes back through onFieldChange slot 3. Nothing is
   * written while viewModel or its description is null.
   */
  public InverseBindingListener titleWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String title_And_description_Title = TextViewBindingAdapter.getTextString(GalreBexPublishBinding.this.inputTitle);
      boolean viewModelJavaLangObjectNull = false;
      MutableLiveData<String> viewModelTitle = null;
      boolean viewModelJavaLangObjectNull1 = (viewModel) != (null);
      if (viewModelJavaLangObjectNull1) {
        viewModelTitle = viewModel.description;
        viewModelJavaLangObjectNull = (viewModelTitle) != (null);
      }
      if (viewModelJavaLangObjectNull) {
        viewModelTitle.setValue(title_And_description_Title);
      }
    }
  };

  /**
   * Writes inputDescription edits back to viewModel.episodeTitle, the LiveData shown in inputDescription
   * below. A null model or LiveData drops the edit.
   */
  public InverseBindingListener descriptionWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String title_And_description_Description = TextViewBindingAdapter.getTextString(GalreBexPublishBinding.this.inputDescription);
      boolean viewModelJavaLangObjectNull = false;
      MutableLiveData<String> viewModelDescription = null;
      boolean viewModelJavaLangObjectNull1 = (viewModel) != (null);
      if (viewModelJavaLangObjectNull1) {
        viewModelDescription = viewModel.episodeTitle;
        viewModelJavaLangObjectNull = (viewModelDescription) != (null);
      }
      if (viewModelJavaLangObjectNull) {
        viewModelDescription.setValue(title_And_description_Description);
      }
    }
  };

  /**
   * Pending-update bits, read and written under synchronized(this). Bits 0x1 to 0x20 stand for
   * isUploading, isPublic, episodeTitle, description, isExclusive and thumbnail, matching observer
   * slots 0 to 5; 0x40 marks a new view model and 0x80 a full rebind. Each mask in executeBindings
   * is one LiveData bit plus 0xc0, e.g. 0xc1 for isUploading. The starting value -1 has every bit
   * set until the constructor's invalidateAll replaces it with 0x80.
   */
  public long dirtyFlags = -1L;

  public final ScrollView scrollView;

  /**
   * Built with index 2, so its toggles reach the isExclusive branch of onItemChecked;
   * executeBindings attaches it to switchSecondary, the switch that displays isExclusive.
   */
  public final CompoundButton.OnCheckedChangeListener publishToggleListener;

  /**
   * Built with index 1 and attached to footerText; its clicks reach onItemClick.
   */
  public final View.OnClickListener clickListener;

  /**
   * Built with index 4, the isPublic branch, and attached to switchTertiary, which displays
   * isPublic.
   */
  public final CompoundButton.OnCheckedChangeListener exclusiveToggleListener;

  /**
   * Built with index 3, the isUploading branch, and attached to switchPrimary, which displays
   * isUploading.
   */
  public final CompoundButton.OnCheckedChangeListener seriesToggleListener;

  public GalreBexPublishBinding(DataBindingComponent bindingComponent, View root) {
    // Collects the 22 bound views under root into an array, using sViewsWithIds for slots 13 to
    // 21, and hands it to the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
  }

  private GalreBexPublishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 is the number of observer slots, one per LiveData that executeBindings registers (0 to
    // 5). Each array index must hold a view of the type it is cast to here, or the cast throws
    // ClassCastException.
    super(bindingComponent, root, 6
        , (android.widget.TextView) bindings[18]
        , (androidx.appcompat.widget.SwitchCompat) bindings[11]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[13]
        , (android.widget.EditText) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (androidx.appcompat.widget.SwitchCompat) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[20]
        , (androidx.appcompat.widget.SwitchCompat) bindings[12]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[14]);
    // Clears the binding tags that mapBindings used to find slots 0 to 12, so those tags do not
    // stay on the views.
    switchPrimary.setTag(null);
    imageIcon.setTag(null);
    inputTitle.setTag(null);
    containerLayout.setTag(null);
    labelText.setTag(null);
    iconImage.setTag(null);
    subtitleText.setTag(null);
    switchSecondary.setTag(null);
    captionText.setTag(null);
    switchTertiary.setTag(null);
    inputDescription.setTag(null);
    // scrollView is the one view this class stores itself; the other views go to superclass
    // fields.
    this.scrollView = (android.widget.ScrollView) bindings[0];
    this.scrollView.setTag(null);
    footerText.setTag(null);
    // Lets the data-binding library look up this binding from its root view.
    root.setTag(R.id.dataBinding, this);
    // Each listener carries this binding and an index, and the index alone decides which branch of
    // onItemChecked or onItemClick runs.
    this.publishToggleListener = new CheckedChangeListener(this, 2);
    this.clickListener = new ClickListener(this, 1);
    this.exclusiveToggleListener = new CheckedChangeListener(this, 4);
    this.seriesToggleListener = new CheckedChangeListener(this, 3);
    // Runs after the listeners are assigned, because the full rebind it requests (bit 0x80) is the
    // pass that attaches them to the views.
    invalidateAll();
  }

  @Override
  public final void onItemClick(final int index, final View view) {
    final GalreBexCreationViewModel viewModel = this.viewModel;
    final boolean hasValue = viewModel != null;
    if (hasValue) {
      viewModel.navigationAction.setValue(R.id.action_FBPlusPublishFragment_to_seriesSelectionFragment);
    }
  }

  @Override
  public final void onItemChecked(final int index, final CompoundButton button, final boolean toggle) {
    if (index == 2) {
      final GalreBexCreationViewModel viewModel = this.viewModel;
      final boolean hasValue = viewModel != null;
      if (hasValue) {
        viewModel.isExclusive.setValue(toggle);
      }
    } else if (index == 3) {
      final GalreBexCreationViewModel viewModel = this.viewModel;
      final boolean hasValue = viewModel != null;
      if (hasValue) {
        viewModel.isUploading.setValue(toggle);
      }
    } else if (index == 4) {
      final GalreBexCreationViewModel viewModel = this.viewModel;
      final boolean hasValue = viewModel != null;
      if (hasValue) {
        viewModel.isPublic.setValue(toggle);
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // viewModel is read once, so every step of this pass uses the same model even if setViewModel
    // runs meanwhile.
    final GalreBexCreationViewModel viewModel = this.viewModel;
    boolean isPublic;
    String viewModelTitle;
    String viewModelDescription;
    int isExclusiveViewVISIBLEViewGONE;
    String publicationStateText;
    Drawable publicationStatusBadge;
    String exclusiveContentText;
    Bitmap viewModelThumbnail;
    boolean isUploading;
    boolean isExclusive;
    int publicationStateColor;

    // 0xff covers every bit that any mask below tests; if none is set, the else branch fills
    // defaults and no view is touched.
    if ((dirtyFlags & 0xffL) != 0L) {
      // Each LiveData is re-read only when its own bit, 0x40 or 0x80 is set. Otherwise its value
      // stays at a default that no view step uses, because the apply steps below test the same
      // mask.
      if ((dirtyFlags & 0xc1L) != 0L) {
        LiveData<Boolean> viewModelIsUploading;
        if (viewModel != null) {
          viewModelIsUploading = viewModel.isUploading;
        } else {
          viewModelIsUploading = null;
        }
        // Moves observer slot 0 to the current model's LiveData, or drops it for a null model, so
        // later changes reach onFieldChange case 0. LiveData is observed only once a
        // LifecycleOwner has been set on the binding.
        updateLiveDataRegistration(0, viewModelIsUploading);
        // safeUnbox turns a null Boolean into false, so an unset value leaves switchPrimary
        // unchecked.
        isUploading = ViewDataBinding.safeUnbox(viewModelIsUploading != null ? viewModelIsUploading.getValue() : null);
      } else {
        isUploading = false;
      }

      if ((dirtyFlags & 0xc2L) != 0L) {
        LiveData<Boolean> viewModelIsPublic;
        if (viewModel != null) {
          viewModelIsPublic = viewModel.isPublic;
        } else {
          viewModelIsPublic = null;
        }
        updateLiveDataRegistration(1, viewModelIsPublic);
        isPublic = ViewDataBinding.safeUnbox(viewModelIsPublic != null ? viewModelIsPublic.getValue() : null);
      } else {
        isPublic = false;
      }

      if ((dirtyFlags & 0xc4L) != 0L) {
        LiveData<String> viewModelTitle1;
        if (viewModel != null) {
          viewModelTitle1 = viewModel.episodeTitle;
        } else {
          viewModelTitle1 = null;
        }
        // Slot 2 watches episodeTitle, the text that inputDescription displays.
        updateLiveDataRegistration(2, viewModelTitle1);
        if (viewModelTitle1 != null) {
          viewModelTitle = viewModelTitle1.getValue();
        } else {
          viewModelTitle = null;
        }
      } else {
        viewModelTitle = null;
      }

      if ((dirtyFlags & 0xc8L) != 0L) {
        LiveData<String> viewModelDescription1;
        if (viewModel != null) {
          viewModelDescription1 = viewModel.description;
        } else {
          viewModelDescription1 = null;
        }
        // Slot 3 watches description, the text that inputTitle displays.
        updateLiveDataRegistration(3, viewModelDescription1);
        if (viewModelDescription1 != null) {
          viewModelDescription = viewModelDescription1.getValue();
        } else {
          viewModelDescription = null;
        }
      } else {
        viewModelDescription = null;
      }

      // 0xd0 is isExclusive (0x10) plus 0xc0. Every value derived from isExclusive is computed
      // together here and applied together under the same mask.
      long exclusiveFlags = dirtyFlags & 0xd0L;
      if (exclusiveFlags != 0L) {
        LiveData<Boolean> viewModelIsExclusive;
        if (viewModel != null) {
          viewModelIsExclusive = viewModel.isExclusive;
        } else {
          viewModelIsExclusive = null;
        }
        updateLiveDataRegistration(4, viewModelIsExclusive);
        isExclusive = ViewDataBinding.safeUnbox(viewModelIsExclusive != null ? viewModelIsExclusive.getValue() : null);
        if (exclusiveFlags != 0L) {
          if (isExclusive) {
            dirtyFlags |= 0x200L | 0x800L | 0x2000L | 0x8000L | 0x20000L;
          } else {
            dirtyFlags |= 0x100L | 0x400L | 0x1000L | 0x4000L | 0x10000L;
          }
        }
        // Worked case: isExclusive true gives VISIBLE, the star-ball drawable, color_success_green
        // with text_subscribers_only, and the caption formatted with the yes string. False gives
        // GONE, the transparent star drawable, color_active_blue, text_public_sharing and the no
        // string.
        isExclusiveViewVISIBLEViewGONE = isExclusive ? View.VISIBLE : View.GONE;
        String captionTextResourcesGetStringYesNo =
            this.captionText.getResources().getString(isExclusive ? R.string.yes : R.string.no);
        publicationStatusBadge = isExclusive
            ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.ic_star_ball_circle_exclusive)
            : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.ic_star_circle_background_transparent_exclusive);
        publicationStateColor = ViewDataBinding.getColorFromResource(this.labelText,
            isExclusive ? R.color.color_success_green : R.color.color_active_blue);
        publicationStateText = this.labelText.getResources().getString(
            isExclusive ? R.string.text_subscribers_only : R.string.text_public_sharing);
        exclusiveContentText = this.captionText.getResources().getString(R.string.fb_plus_exclusive_content,
            captionTextResourcesGetStringYesNo);
      } else {
        // These placeholders never reach the views, because the apply step tests 0xd0, which is
        // clear whenever this branch runs.
        isExclusive = false;
        isExclusiveViewVISIBLEViewGONE = 0;
        publicationStateColor = 0;
        exclusiveContentText = null;
        publicationStatusBadge = null;
        publicationStateText = null;
      }

      if ((dirtyFlags & 0xe0L) != 0L) {
        LiveData<Bitmap> viewModelThumbnail1;
        if (viewModel != null) {
          viewModelThumbnail1 = viewModel.thumbnail;
        } else {
          viewModelThumbnail1 = null;
        }
        // Slot 5 watches the thumbnail bitmap.
        updateLiveDataRegistration(5, viewModelThumbnail1);
        if (viewModelThumbnail1 != null) {
          viewModelThumbnail = viewModelThumbnail1.getValue();
        } else {
          viewModelThumbnail = null;
        }
      } else {
        viewModelThumbnail = null;
      }
    } else {
      publicationStateColor = 0;
      isExclusive = false;
      isExclusiveViewVISIBLEViewGONE = 0;
      isPublic = false;
      isUploading = false;
      viewModelThumbnail = null;
      exclusiveContentText = null;
      publicationStatusBadge = null;
      publicationStateText = null;
      viewModelTitle = null;
      viewModelDescription = null;
    }

    // switchPrimary displays isUploading, and its index-3 listener writes the toggle back to the
    // same LiveData.
    if ((dirtyFlags & 0xc1L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.switchPrimary, isUploading);
    }
    // 0x80 is only set by invalidateAll(), so listeners are installed on a full rebind
    if ((dirtyFlags & 0x80L) != 0L) {
      // Pairs each switch with the listener whose index writes back the value the switch displays:
      // switchPrimary with 3, switchSecondary with 2 and switchTertiary with 4. Each EditText gets
      // the watcher that writes to the LiveData it displays.
      CompoundButtonBindingAdapter.setListeners(this.switchPrimary, this.seriesToggleListener, null);
      TextViewBindingAdapter.setTextWatcher(this.inputTitle, null, null, null, this.titleWatcher);
      CompoundButtonBindingAdapter.setListeners(this.switchSecondary, this.publishToggleListener, null);
      CompoundButtonBindingAdapter.setListeners(this.switchTertiary, this.exclusiveToggleListener, null);
      TextViewBindingAdapter.setTextWatcher(this.inputDescription, null, null, null, this.descriptionWatcher);
      this.footerText.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0xe0L) != 0L) {
      ImageView imageViewImageIcon = this.imageIcon;
      // DiskCacheStrategy.NONE keeps Glide from writing the in-memory bitmap to its disk cache.
      // The load reruns on a thumbnail change, a new model or a full rebind.
      Glide.with(imageViewImageIcon.getContext())
          .asBitmap().load(viewModelThumbnail)
          .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).centerCrop().into(imageViewImageIcon);
    }
    // inputTitle shows viewModel.description (bit 0x8), the field that titleWatcher writes to.
    if ((dirtyFlags & 0xc8L) != 0L) {
      TextViewBindingAdapter.setText(this.inputTitle, viewModelDescription);
    }
    // containerLayout and subtitleText always share one visibility, and labelText gets a new
    // ColorDrawable on each pass through this step.
    if ((dirtyFlags & 0xd0L) != 0L) {
      this.containerLayout.setVisibility(isExclusiveViewVISIBLEViewGONE);
      this.labelText.setBackground(new ColorDrawable(publicationStateColor));
      TextViewBindingAdapter.setText(this.labelText, publicationStateText);
      this.iconImage.setImageDrawable(publicationStatusBadge);
      this.subtitleText.setVisibility(isExclusiveViewVISIBLEViewGONE);
      CompoundButtonBindingAdapter.setChecked(this.switchSecondary, isExclusive);
      TextViewBindingAdapter.setText(this.captionText, exclusiveContentText);
    }
    // switchTertiary displays isPublic, which the index-4 listener writes back.
    if ((dirtyFlags & 0xc2L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.switchTertiary, isPublic);
    }
    // inputDescription shows viewModel.episodeTitle (bit 0x4), the field descriptionWatcher writes to.
    if ((dirtyFlags & 0xc4L) != 0L) {
      TextViewBindingAdapter.setText(this.inputDescription, viewModelTitle);
    }
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    boolean conditionNull = false;
    switch (localFieldId) {
      case 0: {
        MutableLiveData<?> viewModelIsUploading = (MutableLiveData<?>) object;
        // LiveData changes arrive with fieldId 0. Any other fieldId leaves the flags unchanged and
        // returns false.
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x1L;
            conditionNull = true;
          }
        }
        return conditionNull;
      }
      case 1: {
        MutableLiveData<?> viewModelIsPublic = (MutableLiveData<?>) object;
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x2L;
            conditionNull = true;
          }
        }
        return conditionNull;
      }
      case 2: {
        MutableLiveData<?> viewModelTitle = (MutableLiveData<?>) object;
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x4L;
            conditionNull = true;
          }
        }
        return conditionNull;
      }
      case 3: {
        MutableLiveData<?> viewModelDescription = (MutableLiveData<?>) object;
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x8L;
            conditionNull = true;
          }
        }
        return conditionNull;
      }
      case 4: {
        MutableLiveData<?> viewModelIsExclusive = (MutableLiveData<?>) object;
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x10L;
            conditionNull = true;
          }
        }
        return conditionNull;
      }
      case 5: {
        MutableLiveData<?> viewModelThumbnail = (MutableLiveData<?>) object;
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x20L;
            conditionNull = true;
          }
        }
        return conditionNull;
      }
      // executeBindings registers only slots 0 to 5, so any other slot reports no change.
      default:
        return false;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean trueOrFalse = true;
    if (17 == variableId) {
      setViewModel((GalreBexCreationViewModel) variable);
    } else {
      trueOrFalse = false;
    }
    return trueOrFalse;
  }

  @Override
  public void setViewModel(final GalreBexCreationViewModel viewModel) {
    // Assigned before the bit is set, so a bind triggered by the bit already sees the new model.
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(17);
    this.requestRebind();
  }
}
