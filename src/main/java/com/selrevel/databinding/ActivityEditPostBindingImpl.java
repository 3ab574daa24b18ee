/*
 * Keeps the edit-post views and the view model in step in both directions. Four observed
 * view-model values (acceptedContentAgreement, location, isExclusive, caption) report changes
 * through onFieldChange, which sets one bit each in mDirtyFlags. The two setters also set bits,
 * and invalidateAll sets a bit that forces a full refresh. executeBindings later takes and clears
 * those bits and touches only views whose inputs changed. In the other direction, click and
 * checked callbacks with source ids 1 to 4 and two change listeners pass user actions to the
 * handler or write them into the view model. Every read and write of the flags happens while
 * holding this object's lock.
 */
package com.selrevel.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.q;
import app.ui.listeners.CheckedChangeListener;
import app.ui.listeners.ClickListener;

import com.selrevel.R;
import com.selrevel.ui.aldatro.editpost.viewmodel.EditPostViewModel;

import unnamed.CheckedChangeAdapter;
import unnamed.DrawableLoader;
import unnamed.EditPostHandler;

/**
 * Implementing both callback interfaces lets one object receive every click and checked event,
 * told apart by the source id each callback was built with.
 */
public class ActivityEditPostBindingImpl extends ActivityEditPostBinding implements CheckedChangeListener.CheckedChangeCallback,
    ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 11 to 28 of the 29-slot bindings array. Slots 0 to 10 are absent from
   * this table and hold exactly the views whose tags the constructor clears and that
   * executeBindings updates.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.selrevel.R.id.selrevel_toolbar, 11);
    sViewsWithIds.put(com.selrevel.R.id.guideline20, 12);
    sViewsWithIds.put(com.selrevel.R.id.guideline50, 13);
    sViewsWithIds.put(com.selrevel.R.id.selected_image, 14);
    sViewsWithIds.put(com.selrevel.R.id.caption, 15);
    sViewsWithIds.put(com.selrevel.R.id.hashtags, 16);
    sViewsWithIds.put(com.selrevel.R.id.users, 17);
    sViewsWithIds.put(com.selrevel.R.id.suggestion_view, 18);
    sViewsWithIds.put(com.selrevel.R.id.regularLayout, 19);
    sViewsWithIds.put(com.selrevel.R.id.add_location, 20);
    sViewsWithIds.put(com.selrevel.R.id.indicator, 21);
    sViewsWithIds.put(com.selrevel.R.id.exclusive_content_divide_line, 22);
    sViewsWithIds.put(com.selrevel.R.id.exclusive_content, 23);
    sViewsWithIds.put(com.selrevel.R.id.exclusive_content_title, 24);
    sViewsWithIds.put(com.selrevel.R.id.exclusive_content_agreement_divide_line, 25);
    sViewsWithIds.put(com.selrevel.R.id.exclusive_content_agreement_icon, 26);
    sViewsWithIds.put(com.selrevel.R.id.exclusive_content_agreement_title, 27);
    sViewsWithIds.put(com.selrevel.R.id.exclusive_content_agreement_description, 28);
  }

  // views
  private final View mboundView10;
  // variables

  private long mDirtyFlags = -1L;

  /**
   * Runs after the caption EditText changes. If the view model or its caption field is null, the
   * edit is dropped. Otherwise the current text is passed to m on viewModel.caption.
   */
  private InverseBindingListener captionEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited caption back into viewModel.caption
            String captionText = TextViewBindingAdapter.getTextString(captionEt);
            EditPostViewModel viewModel = mViewModel;
            if (viewModel != null) {
                q viewModelCaption = viewModel.caption;
                if (viewModelCaption != null) {
                    viewModelCaption.m(captionText);
                }
            }
        }
    };
  /**
   * Follows the same pattern for the exclusive switch. executeBindings installs it together with
   * mCallback11 through CheckedChangeAdapter rather than on its own.
   */
  private InverseBindingListener exclusiveContentSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the switch state back into viewModel.isExclusive
            boolean checked = exclusiveContentSwitch.isChecked();
            EditPostViewModel viewModel = mViewModel;
            if (viewModel != null) {
                q viewModelIsExclusive = viewModel.isExclusive;
                if (viewModelIsExclusive != null) {
                    viewModelIsExclusive.m(checked);
                }
            }
        }
    };

  // listeners
  private final CompoundButton.OnCheckedChangeListener mCallback11;
  /**
   * The constructor fixes the source ids: mCallback9 is 1, mCallback10 is 2, mCallback11 is 3 and
   * mCallback12 is 4. The two _internalCallback methods switch on these numbers.
   */
  private final CompoundButton.OnCheckedChangeListener mCallback12;
  private final android.view.View.OnClickListener mCallback9;

  private final android.view.View.OnClickListener mCallback10;

  /**
   * 29 is the number of binding slots, one for each index 0 to 28 that the private constructor
   * reads.
   */
  public ActivityEditPostBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  /**
   * The 4 matches the observed slots 0 to 3 used by updateLiveDataRegistration and onFieldChange.
   * Each cast depends on the layout, so a view of another type at any index throws
   * ClassCastException during construction.
   */
  private ActivityEditPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (android.widget.EditText) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.TextView) bindings[28]
        , (android.view.View) bindings[25]
        , (android.widget.ImageView) bindings[26]
        , (androidx.appcompat.widget.SwitchCompat) bindings[9]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[22]
        , (android.widget.ImageView) bindings[5]
        , (androidx.appcompat.widget.SwitchCompat) bindings[7]
        , (android.widget.TextView) bindings[24]
        , (androidx.appcompat.widget.Toolbar) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (androidx.constraintlayout.widget.Guideline) bindings[13]
        , (android.widget.TextView) bindings[16]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.ImageView) bindings[14]
        , (com.selrevel.utils.suggestions.SuggestionView) bindings[18]
        , (android.widget.TextView) bindings[17]
        );
    this.addLocationIcon.setTag(null);
    this.addLocationTitle.setTag(null);
    this.buttonSave.setTag(null);
    this.captionEt.setTag(null);
    this.container.setTag(null);
    this.exclusiveContentAgreement.setTag(null);
    this.exclusiveContentAgreementSwitch.setTag(null);
    this.exclusiveContentDescription.setTag(null);
    this.exclusiveContentIcon.setTag(null);
    this.exclusiveContentSwitch.setTag(null);
    // This view has no id and no public field, so it is reachable only here. executeBindings gives
    // it the same visibility as the agreement row.
    this.mboundView10 = (android.view.View) bindings[10];
    this.mboundView10.setTag(null);
    setRootTag(root);
    // listeners
    mCallback11 = new CheckedChangeListener(this, 3);
    mCallback12 = new CheckedChangeListener(this, 4);
    mCallback9 = new ClickListener(this, 1);
    mCallback10 = new ClickListener(this, 2);
    // Marks everything dirty, so the first executeBindings pass attaches the listeners and fills
    // every view even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The bit is assigned rather than OR-ed because it is part of every mask in
        // executeBindings (0x61, 0x62, 0x64, 0x68) and alone gates listener setup, so it implies
        // all the finer bits.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts, including the handler-only 0x10, for which executeBindings updates
        // no view.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns false for ids other than 6 and 17, so callers can tell the variable does not belong
    // to this layout.
    boolean variableSet = true;
      // 6: handler, 17: viewModel
      if (6 == variableId) {
          setHandler((EditPostHandler) variable);
      }
      else if (17 == variableId) {
          setViewModel((com.selrevel.ui.aldatro.editpost.viewmodel.EditPostViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setHandler(EditPostHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
        // 0x10 appears in none of the masks in executeBindings. The handler is read only when a
        // tap arrives, so the rebind this requests updates no view.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setViewModel(EditPostViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x20 is part of every group mask, so a new view model makes the next pass re-read all
        // four values and re-register each of them.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateLiveDataRegistration. Unknown slots set no
    // flag and return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAcceptedContentAgreement((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelLocation((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelIsExclusive((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelCaption((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAcceptedContentAgreement(MutableLiveData<Boolean> ViewModelAcceptedContentAgreement, int fieldId) {
    // Only fieldId 0 marks the value dirty; any other field id is ignored and returns false. The
    // three handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLocation(MutableLiveData<String> ViewModelLocation, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsExclusive(MutableLiveData<Boolean> ViewModelIsExclusive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCaption(MutableLiveData<String> ViewModelCaption, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View retView) {
    // Source 1 is the save button and source 2 the add-location title. A null handler makes the
    // tap do nothing.
    if (sourceId == 1) {
      EditPostHandler Handler = mHandler;
      if (Handler != null) {
        Handler.onSaveClick();
      }
    }
    else if (sourceId == 2) {
      EditPostHandler Handler = mHandler;
      if (Handler != null) {
        Handler.onAddLocationClick();
      }
    }
  }

  @Override
  public final void onItemChecked(int sourceId , android.widget.CompoundButton button, boolean isChecked) {
    // Source 3 is the exclusive switch and source 4 the agreement switch. Each passes the new
    // checked state to m on the matching view-model field, and nothing happens while mViewModel is
    // null.
    if (sourceId == 3) {
      EditPostViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.isExclusive.m(isChecked);
      }
    }
    else if (sourceId == 4) {
      EditPostViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.acceptedContentAgreement.m(isChecked);
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // The flags are copied and zeroed under the lock, so a change that arrives during the pass
    // sets a fresh bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EditPostViewModel viewModel = mViewModel;
    String locationText;
    Drawable locationIcon;
    Drawable exclusiveIcon;
    String exclusiveDescriptionText;
    String captionText;
    boolean acceptedAgreement;
    boolean isExclusive;
    int exclusiveDescriptionColor;
    int agreementVisibility;
    boolean locationEmpty;

    // 0x6f covers the four value bits plus the view-model and full-refresh bits. A change that
    // sets only the handler bit goes straight to the else branch.
    if ((dirtyFlags & 0x6fL) != 0) {
        if ((dirtyFlags & 0x61L) != 0) {
            q viewModelAcceptedContentAgreement;
            if (viewModel != null) {
                viewModelAcceptedContentAgreement = viewModel.acceptedContentAgreement;
            } else {
                viewModelAcceptedContentAgreement = null;
            }
            // Registering in slot 0 matches case 0 of onFieldChange, so a later change to this
            // value sets 0x1. Slots 1, 2 and 3 below pair with location, isExclusive and caption
            // in the same way.
            updateLiveDataRegistration(0, viewModelAcceptedContentAgreement);
            acceptedAgreement = ViewDataBinding.safeUnbox(viewModelAcceptedContentAgreement != null ? (Boolean) viewModelAcceptedContentAgreement.d() : null);
        } else {
            acceptedAgreement = false;
        }
        long locationFlags = dirtyFlags & 0x62L;
        if (locationFlags != 0) {
            q viewModelLocation;
            if (viewModel != null) {
                viewModelLocation = viewModel.location;
            } else {
                viewModelLocation = null;
            }
            updateLiveDataRegistration(1, viewModelLocation);
            if (viewModelLocation != null) {
                locationText = (String) viewModelLocation.d();
            } else {
                locationText = null;
            }
            // A null location counts as non-empty, so it shows ic_map_marker with null text. Only
            // an empty string switches to the empty marker and, further down, the add_location
            // prompt. For example, "" gives the empty marker and the prompt, while "Park" gives
            // ic_map_marker and "Park".
            if (locationText != null) {
                locationEmpty = locationText.isEmpty();
            } else {
                locationEmpty = false;
            }
            if (locationFlags != 0) {
                dirtyFlags |= locationEmpty ? 20480L : 10240L;
            }
            locationIcon = DrawableLoader.getDrawable(addLocationIcon.getContext(),
                    locationEmpty ? R.drawable.ic_map_marker_empty : R.drawable.ic_map_marker);
        } else {
            locationIcon = null;
            locationText = null;
            locationEmpty = false;
        }
        long exclusiveFlags = dirtyFlags & 0x64L;
        if (exclusiveFlags != 0) {
            q viewModelIsExclusive;
            if (viewModel != null) {
                viewModelIsExclusive = viewModel.isExclusive;
            } else {
                viewModelIsExclusive = null;
            }
            updateLiveDataRegistration(2, viewModelIsExclusive);
            isExclusive = ViewDataBinding.safeUnbox(viewModelIsExclusive != null ? (Boolean) viewModelIsExclusive.d() : null);
            if (exclusiveFlags != 0) {
                dirtyFlags |= isExclusive ? 328960L : 164480L;
            }
            // When isExclusive is true: green background, subscribers-only text, the filled star
            // icon and the agreement row VISIBLE. When false: blue, public-sharing text, the
            // transparent icon and the row GONE.
            exclusiveDescriptionColor = ViewDataBinding.getColorFromResource(exclusiveContentDescription,
                    isExclusive ? R.color.color_success_green : R.color.color_active_blue);
            agreementVisibility = isExclusive ? android.view.View.VISIBLE : android.view.View.GONE;
            exclusiveIcon = DrawableLoader.getDrawable(exclusiveContentIcon.getContext(),
                    isExclusive ? R.drawable.ic_star_ball_circle_exclusive
                    : R.drawable.ic_star_circle_background_transparent_exclusive);
            exclusiveDescriptionText = exclusiveContentDescription.getResources()
                    .getString(isExclusive ? R.string.text_subscribers_only : R.string.text_public_sharing);
        } else {
            exclusiveIcon = null;
            isExclusive = false;
            exclusiveDescriptionText = null;
            exclusiveDescriptionColor = 0;
            // These defaults never reach a view, because the 0x64 block below is skipped in the
            // same cases that lead here.
            agreementVisibility = 0;
        }
        if ((dirtyFlags & 0x68L) != 0) {
            q viewModelCaption;
            if (viewModel != null) {
                viewModelCaption = viewModel.caption;
            } else {
                viewModelCaption = null;
            }
            updateLiveDataRegistration(3, viewModelCaption);
            if (viewModelCaption != null) {
                captionText = (String) viewModelCaption.d();
            } else {
                captionText = null;
            }
        } else {
            captionText = null;
        }
    } else {
        // Nothing observed changed, so these placeholders are never applied; every write below is
        // guarded by a mask that is zero in this case.
        captionText = null;
        agreementVisibility = 0;
        exclusiveIcon = null;
        locationIcon = null;
        exclusiveDescriptionColor = 0;
        isExclusive = false;
        exclusiveDescriptionText = null;
        acceptedAgreement = false;
        locationText = null;
        locationEmpty = false;
    }
    long locationFlags = dirtyFlags & 0x62L;
    if (locationFlags != 0) {
        // An empty location shows the "add location" prompt instead
        if (locationEmpty) {
            locationText = addLocationTitle.getResources().getString(R.string.add_location);
        }
    } else {
        locationText = null;
    }
    if (locationFlags != 0) {
        this.addLocationIcon.setImageDrawable(locationIcon);
        TextViewBindingAdapter.setText(this.addLocationTitle, locationText);
    }
    // Listeners are attached only on a full refresh, not on a new view model or handler, because
    // they read mViewModel and mHandler at the moment they fire.
    if ((dirtyFlags & 0x40L) != 0) {
        this.addLocationTitle.setOnClickListener(mCallback10);
        this.buttonSave.setOnClickListener(mCallback9);
        // Hooks captionEtandroidTextAttrChanged to the caption field, so typing writes back into
        // the view model.
        TextViewBindingAdapter.setTextWatcher(this.captionEt, null, null, null, captionEtandroidTextAttrChanged);
        this.exclusiveContentAgreementSwitch.setOnCheckedChangeListener(mCallback12);
        if (exclusiveContentSwitchandroidCheckedAttrChanged == null) {
            this.exclusiveContentSwitch.setOnCheckedChangeListener(mCallback11);
        } else {
            this.exclusiveContentSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter(mCallback11,
                    exclusiveContentSwitchandroidCheckedAttrChanged));
        }
    }
    if ((dirtyFlags & 0x68L) != 0) {
        TextViewBindingAdapter.setText(this.captionEt, captionText);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        this.exclusiveContentAgreement.setVisibility(agreementVisibility);
        this.exclusiveContentDescription.setBackground(new ColorDrawable(exclusiveDescriptionColor));
        TextViewBindingAdapter.setText(this.exclusiveContentDescription, exclusiveDescriptionText);
        this.exclusiveContentIcon.setImageDrawable(exclusiveIcon);
        CompoundButtonBindingAdapter.setChecked(this.exclusiveContentSwitch, isExclusive);
        // The unnamed view is shown and hidden together with the agreement row, so both disappear
        // when the content is public.
        this.mboundView10.setVisibility(agreementVisibility);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        // Only the 0x1, 0x20 or 0x40 bits update this switch. Turning isExclusive off hides the
        // agreement row but leaves its checked state as it was.
        CompoundButtonBindingAdapter.setChecked(this.exclusiveContentAgreementSwitch, acceptedAgreement);
    }
  }
}
