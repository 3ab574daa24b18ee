/*
 * Keeps the Misabex feed screen in step with two view models and a click handler by recording
 * changes in a bit mask and touching only the affected views. Setters and LiveData change
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears
 * the mask, reads each affected LiveData and registers it under a fixed local field id, so later
 * changes come back through onFieldChange. It then writes the tab colours, upload progress, texts,
 * group visibility and refresh state. Clicks and pull-to-refresh go through shared callback
 * objects, whose source id selects the handler or view-model action in the two _internalCallback
 * methods.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui.listeners.ClickListener;

import com.selrevel.R;
import com.selrevel.refactor.misabex.feed.MisabexFeedViewModel;

import kotlinx.coroutines.JobSupport;

import unnamed.FlickzFeedHandler;
import unnamed.FlickzViewModel;
import unnamed.RefreshCallback;

public class FragmentMisabexFeedBindingImpl extends FragmentMisabexFeedBinding implements ClickListener.ClickCallback, RefreshCallback.OnRefreshCallback {

  /**
   * Null because no layout is resolved through an include table; the skeleton is bound from its
   * own slot in the constructor instead.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots in the bindings array; slots 11 to 24 are found by id, while slots 0 to
   * 10 are not listed here.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.skeleton, 11);
    sViewsWithIds.put(R.id.misabex_feed_pager, 12);
    sViewsWithIds.put(R.id.clHeader, 13);
    sViewsWithIds.put(R.id.misabex_feed_title, 14);
    sViewsWithIds.put(R.id.feed_separator, 15);
    sViewsWithIds.put(R.id.misabex_upload_background, 16);
    sViewsWithIds.put(R.id.misabex_upload_title, 17);
    sViewsWithIds.put(R.id.coordinator_comments, 18);
    sViewsWithIds.put(R.id.fragment_container_view, 19);
    sViewsWithIds.put(R.id.guideline_hor_90, 20);
    sViewsWithIds.put(R.id.guideline_ver_05, 21);
    sViewsWithIds.put(R.id.guideline_ver_50, 22);
    sViewsWithIds.put(R.id.guideline_ver_95, 23);
    sViewsWithIds.put(R.id.guideline_ver_88, 24);
  }

  // views
  @NonNull
  private final Group mboundView5;
  /**
   * mboundView6 is shown only while uploading; mboundView5, just above, is hidden on the own
   * profile and while refreshing.
   */
  @NonNull
  private final Group mboundView6;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback6;
  /**
   * Each click listener carries the source id that _internalCallbackOnClick switches on:
   * mCallback5 is 2 (discover), mCallback6 is 3 (for me), mCallback7 is 4 (camera) and mCallback8
   * is 5 (cancel upload).
   */
  @Nullable
  private final View.OnClickListener mCallback5;
  @Nullable
  private final View.OnClickListener mCallback8;
  /**
   * Created without a source id, because only one refresh listener exists and every refresh goes
   * to handler.onRefresh.
   */
  @Nullable
  private final SwipeRefreshLayout.OnRefreshListener mCallback4;
  @Nullable
  private final View.OnClickListener mCallback7;
  /**
   * Bits 0x1 to 0x80 mark LiveData fields 0 to 7, 0x100 the handler, 0x200 viewModelFeed, 0x400
   * viewModel and 0x800 a full invalidation; the initial -1 is replaced by 0x800 when the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  /**
   * 25 slots covers the highest slot index, 24, in sViewsWithIds.
   */
  public FragmentMisabexFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  /**
   * The count 8 matches LiveData registration ids 0 to 7. Slot 24 becomes guidelineVer88 and slot
   * 23 becomes guidelineVer95, in line with sViewsWithIds, even though the parameters list ver88
   * before ver95.
   */
  private FragmentMisabexFeedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 8
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[18]
        , (android.view.View) bindings[15]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.viewpager2.widget.ViewPager2) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.view.View) bindings[16]
        , (android.widget.TextView) bindings[10]
        , (com.selrevel.ui.CustomProgressBar) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[17]
        , (androidx.fragment.app.FragmentContainerView) bindings[19]
        , (androidx.constraintlayout.widget.Guideline) bindings[20]
        , (androidx.constraintlayout.widget.Guideline) bindings[21]
        , (androidx.constraintlayout.widget.Guideline) bindings[22]
        , (androidx.constraintlayout.widget.Guideline) bindings[24]
        , (androidx.constraintlayout.widget.Guideline) bindings[23]
        , (bindings[11] != null) ? FragmentMisabexItemSkeletonBinding.bind((android.view.View) bindings[11]) : null
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (android.widget.TextView) bindings[8]
        );
    // The tags of the views taken from slots 0 to 10 are reset to null once those views have been
    // captured into fields.
    this.container.setTag(null);
    this.misabexFeedCamera.setTag(null);
    this.misabexFeedDiscover.setTag(null);
    this.misabexFeedForMe.setTag(null);
    this.misabexUploadCancel.setTag(null);
    this.misabexUploadProgress.setTag(null);
    this.misabexUploadSubtitle.setTag(null);
    // The two Groups have no field in the parent class, so they are kept here as private fields.
    this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (androidx.constraintlayout.widget.Group) bindings[6];
    this.mboundView6.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    this.tvPercent.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new ClickListener(this, 3);
    mCallback5 = new ClickListener(this, 2);
    mCallback8 = new ClickListener(this, 5);
    mCallback4 = new RefreshCallback(this);
    mCallback7 = new ClickListener(this, 4);
    // Runs last, after every field is assigned, because the binding pass it requests reads those
    // fields.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Locking on this matches the writes in the setters and change callbacks, so the check sees
    // their latest bits.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough: 0x800 is part of every mask that executeBindings tests, so
        // any other pending bits would add nothing.
        mDirtyFlags = 2048L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int __fieldId) {
    // localFieldId is the index that executeBindings passes to updateLiveDataRegistration. Fields
    // 2 and 4 both observe viewModelFeed.isOwnProfile but set different bits: 0x4 drives the
    // header group and 0x10 drives the swipe-refresh enabled state.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelFeedFeedType((unnamed.MutableLiveData<java.lang.String>) object, __fieldId);
      case 1 :
        return onChangeViewModelUploadProgress((unnamed.MutableLiveData<java.lang.Float>) object, __fieldId);
      case 2 :
        return onChangeViewModelFeedIsOwnProfile((unnamed.MutableLiveData<java.lang.Boolean>) object, __fieldId);
      case 3 :
        return onChangeViewModelUploadProgressText((unnamed.MutableLiveData<java.lang.String>) object, __fieldId);
      case 4 :
        return onChangeViewModelFeedIsOwnProfile1((unnamed.MutableLiveData<java.lang.Boolean>) object, __fieldId);
      case 5 :
        return onChangeViewModelUploadProgressMBRemaining((unnamed.MutableLiveData<java.lang.String>) object, __fieldId);
      case 6 :
        return onChangeViewModelFeedSwipeRefreshRefreshingState((unnamed.MutableLiveData<java.lang.Boolean>) object, __fieldId);
      case 7 :
        return onChangeViewModelIsUploading((unnamed.MutableLiveData<java.lang.Boolean>) object, __fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelFeedFeedType(unnamed.MutableLiveData<java.lang.String> ViewModelFeedFeedType, int fieldId) {
    // Only fieldId 0 counts as a change; for any other id the flags stay untouched and the method
    // returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUploadProgress(unnamed.MutableLiveData<java.lang.Float> ViewModelUploadProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFeedIsOwnProfile(unnamed.MutableLiveData<java.lang.Boolean> ViewModelFeedIsOwnProfile, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUploadProgressText(unnamed.MutableLiveData<java.lang.String> ViewModelUploadProgressText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFeedIsOwnProfile1(unnamed.MutableLiveData<java.lang.Boolean> ViewModelFeedIsOwnProfile, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUploadProgressMBRemaining(unnamed.MutableLiveData<java.lang.String> ViewModelUploadProgressMBRemaining, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFeedSwipeRefreshRefreshingState(unnamed.MutableLiveData<java.lang.Boolean> ViewModelFeedSwipeRefreshRefreshingState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsUploading(unnamed.MutableLiveData<java.lang.Boolean> ViewModelIsUploading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setHandler(@Nullable FlickzFeedHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // 0x100 appears in no mask in executeBindings. The callbacks read mHandler when they fire,
      // so a new handler takes effect without redrawing any view.
      mDirtyFlags |= 0x100L;
    }
    // 6 is the same id that setVariable maps to the handler.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable FlickzViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x400 lies within the masks 0xc02, 0xc08, 0xc20 and 0xc80, so a new viewModel refreshes
      // the progress bar, both upload texts and the upload group, but leaves the tab colours
      // alone.
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setViewModelFeed(@Nullable MisabexFeedViewModel ViewModelFeed) {
    this.mViewModelFeed = ViewModelFeed;
    synchronized(this) {
      // 0x200 lies within every 0xa-prefixed mask, so a new feed view model recomputes the tab
      // colours, the header group and both swipe-refresh properties.
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (6 == variableId) {
      setHandler((FlickzFeedHandler) variable);
    } else if (18 == variableId) {
      setViewModelFeed((MisabexFeedViewModel) variable);
    } else if (17 == variableId) {
      setViewModel((FlickzViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a change that arrives during the pass
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Local copies keep this pass on a single pair of view models, even if a setter replaces a
    // field while the pass runs.
    MisabexFeedViewModel viewModelFeed = mViewModelFeed;
    FlickzViewModel viewModel = mViewModel;
    int misabexFeedForMeTextColor;
    int misabexFeedDiscoverTextColor;
    boolean viewModelFeedIsOwnProfileValue;
    boolean swipeRefreshLayoutEnabled;
    LiveData<Boolean> viewModelFeedSwipeRefreshRefreshingState;
    Boolean viewModelFeedSwipeRefreshRefreshingStateValue;
    boolean swipeRefreshLayoutRefreshing;

    // 0xa55 combines 0x800, 0x200 and the feed LiveData bits 0x1, 0x4, 0x10 and 0x40; when none is
    // set, every feed-derived local takes a default and no feed LiveData is read.
    if ((dirtyFlags & 0xa55L) != 0) {
      if ((dirtyFlags & 0xa01L) != 0) {
            // read viewModelFeed.feedType
            LiveData<String> viewModelFeedFeedType = (viewModelFeed != null) ? viewModelFeed.feedType : null;
            // Ties the current feedType LiveData to local field 0, whose later changes come back
            // through onFieldChange as bit 0x1.
            updateLiveDataRegistration(0, viewModelFeedFeedType);
            // read viewModelFeed.feedType.value == "discover"
            boolean feedTypeDiscover = "discover".equals((viewModelFeedFeedType != null) ? viewModelFeedFeedType.getValue() : null);
            if ((dirtyFlags & 0xa01L) != 0) {
              if (feedTypeDiscover) {
                    // Bits above 0x800 only record which branch was taken in this pass. They live
                    // only in the local copy, and only 0x10000 is tested later.
                    dirtyFlags |= 0x202000L;
              }
              else {
                    dirtyFlags |= 0x101000L;
              }
            }
            // the selected tab is white, the other one grey
            misabexFeedForMeTextColor = feedTypeDiscover ? ViewDataBinding.getColorFromResource(misabexFeedForMe, R.color.color_grey_700)
                : ViewDataBinding.getColorFromResource(misabexFeedForMe, R.color.color_white);
            // Example: if feedTypeDiscover is true, Discover is white and For me is grey 700. Any
            // other value, including a null feedType, gives For me white and Discover grey 700.
            misabexFeedDiscoverTextColor = feedTypeDiscover ? ViewDataBinding.getColorFromResource(misabexFeedDiscover, R.color.color_white)
                : ViewDataBinding.getColorFromResource(misabexFeedDiscover, R.color.color_grey_700);
      }
      else {
            misabexFeedDiscoverTextColor = 0;
            misabexFeedForMeTextColor = 0;
      }
      if ((dirtyFlags & 0xa44L) != 0) {
            // read viewModelFeed.isOwnProfile
            LiveData<Boolean> viewModelFeedIsOwnProfile = (viewModelFeed != null) ? viewModelFeed.isOwnProfile : null;
            updateLiveDataRegistration(2, viewModelFeedIsOwnProfile);
            viewModelFeedIsOwnProfileValue = ViewDataBinding.safeUnbox((viewModelFeedIsOwnProfile != null) ? viewModelFeedIsOwnProfile.getValue() : null);
            if ((dirtyFlags & 0xa44L) != 0) {
              if (viewModelFeedIsOwnProfileValue) {
                    // Not being the own profile sets 0x10000, which later decides whether the
                    // header group follows the refreshing state.
                    dirtyFlags |= 0x20000L;
              }
              else {
                    dirtyFlags |= 0x10000L;
              }
            }
      }
      else {
            viewModelFeedIsOwnProfileValue = false;
      }
      if ((dirtyFlags & 0xa10L) != 0) {
            // read viewModelFeed.isOwnProfile
            LiveData<Boolean> viewModelFeedIsOwnProfile1 = (viewModelFeed != null) ? viewModelFeed.isOwnProfile : null;
            // Reads the same LiveData as field 2 but registers it as field 4, so its changes mark
            // 0x10 and re-run only setEnabled.
            updateLiveDataRegistration(4, viewModelFeedIsOwnProfile1);
            // refreshing is only enabled outside the own profile
            swipeRefreshLayoutEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox((viewModelFeedIsOwnProfile1 != null) ? viewModelFeedIsOwnProfile1.getValue() : null)));
      }
      else {
            swipeRefreshLayoutEnabled = false;
      }
      if ((dirtyFlags & 0xa40L) != 0) {
            // read viewModelFeed.swipeRefreshRefreshingState
            viewModelFeedSwipeRefreshRefreshingState = (viewModelFeed != null) ? viewModelFeed.swipeRefreshRefreshingState : null;
            updateLiveDataRegistration(6, viewModelFeedSwipeRefreshRefreshingState);
            // The raw value is kept because the header block below falls back to it when
            // viewModelFeed is null.
            viewModelFeedSwipeRefreshRefreshingStateValue = (viewModelFeedSwipeRefreshRefreshingState != null) ? viewModelFeedSwipeRefreshRefreshingState.getValue() : null;
            swipeRefreshLayoutRefreshing = ViewDataBinding.safeUnbox(viewModelFeedSwipeRefreshRefreshingStateValue);
            if ((dirtyFlags & 0x10000L) != 0) {
              if (swipeRefreshLayoutRefreshing) {
                    dirtyFlags |= 0x80000L;
              }
              else {
                    dirtyFlags |= 0x40000L;
              }
            }
      }
      else {
            viewModelFeedSwipeRefreshRefreshingState = null;
            viewModelFeedSwipeRefreshRefreshingStateValue = null;
            swipeRefreshLayoutRefreshing = false;
      }
    }
    else {
      viewModelFeedSwipeRefreshRefreshingState = null;
      viewModelFeedSwipeRefreshRefreshingStateValue = null;
      misabexFeedDiscoverTextColor = 0;
      misabexFeedForMeTextColor = 0;
      swipeRefreshLayoutEnabled = false;
      viewModelFeedIsOwnProfileValue = false;
      swipeRefreshLayoutRefreshing = false;
    }

    // Starts at 0f but is applied only when 0xc02 is set, and in that case it is assigned just
    // below.
    float viewModelUploadProgressValue = 0f;
    String viewModelUploadProgressTextValue;
    String viewModelUploadProgressMBRemainingValue;
    int viewModelIsUploadingVisibility;
    // 0xcaa combines 0x800, 0x400 and the viewModel LiveData bits 0x2, 0x8, 0x20 and 0x80.
    if ((dirtyFlags & 0xcaaL) != 0) {
      if ((dirtyFlags & 0xc02L) != 0) {
            // read viewModel.uploadProgress
            LiveData<Float> viewModelUploadProgress = (viewModel != null) ? viewModel.uploadProgress : null;
            updateLiveDataRegistration(1, viewModelUploadProgress);
            viewModelUploadProgressValue = ViewDataBinding.safeUnbox((viewModelUploadProgress != null) ? viewModelUploadProgress.getValue() : null);
      }
      if ((dirtyFlags & 0xc08L) != 0) {
            // read viewModel.uploadProgressText
            LiveData<String> viewModelUploadProgressText = (viewModel != null) ? viewModel.uploadProgressText : null;
            updateLiveDataRegistration(3, viewModelUploadProgressText);
            viewModelUploadProgressTextValue = (viewModelUploadProgressText != null) ? viewModelUploadProgressText.getValue() : null;
      }
      else {
            viewModelUploadProgressTextValue = null;
      }
      if ((dirtyFlags & 0xc20L) != 0) {
            // read viewModel.uploadProgressMBRemaining
            LiveData<String> viewModelUploadProgressMBRemaining = (viewModel != null) ? viewModel.uploadProgressMBRemaining : null;
            updateLiveDataRegistration(5, viewModelUploadProgressMBRemaining);
            viewModelUploadProgressMBRemainingValue = (viewModelUploadProgressMBRemaining != null) ? viewModelUploadProgressMBRemaining.getValue() : null;
      }
      else {
            viewModelUploadProgressMBRemainingValue = null;
      }
      if ((dirtyFlags & 0xc80L) != 0) {
            // read viewModel.isUploading
            LiveData<Boolean> viewModelIsUploading = (viewModel != null) ? viewModel.isUploading : null;
            updateLiveDataRegistration(7, viewModelIsUploading);
            boolean viewModelIsUploadingValue = ViewDataBinding.safeUnbox((viewModelIsUploading != null) ? viewModelIsUploading.getValue() : null);
            if ((dirtyFlags & 0xc80L) != 0) {
              if (viewModelIsUploadingValue) {
                    dirtyFlags |= 0x8000L;
              }
              else {
                    dirtyFlags |= 0x4000L;
              }
            }
            // read viewModel.isUploading.value ? View.VISIBLE : View.GONE
            viewModelIsUploadingVisibility = viewModelIsUploadingValue ? View.VISIBLE : View.GONE;
      }
      else {
            // 0 equals View.VISIBLE, but it is applied only when 0xc80 is set, and then the real
            // value above replaces it.
            viewModelIsUploadingVisibility = 0;
      }
    }
    else {
      viewModelUploadProgressTextValue = null;
      viewModelUploadProgressMBRemainingValue = null;
      viewModelIsUploadingVisibility = 0;
    }

    int mboundView5Visibility;
    if ((dirtyFlags & 0x10000L) != 0) {
            // not the own profile: hide the header group while refreshing
            if (viewModelFeed != null) {
              viewModelFeedSwipeRefreshRefreshingState = viewModelFeed.swipeRefreshRefreshingState;
            }
            updateLiveDataRegistration(6, viewModelFeedSwipeRefreshRefreshingState);
            // When viewModelFeed is null, the LiveData stays as read earlier in this pass, and the
            // value captured at that point serves as the fallback.
            swipeRefreshLayoutRefreshing = ViewDataBinding.safeUnbox((viewModelFeedSwipeRefreshRefreshingState != null) ? viewModelFeedSwipeRefreshRefreshingState.getValue() : viewModelFeedSwipeRefreshRefreshingStateValue);
            if ((dirtyFlags & 0x10000L) != 0) {
              if (swipeRefreshLayoutRefreshing) {
                    dirtyFlags |= 0x80000L;
              }
              else {
                    dirtyFlags |= 0x40000L;
              }
            }
            // Example: not the own profile and refreshing true gives GONE; not the own profile and
            // refreshing false gives VISIBLE.
            mboundView5Visibility = swipeRefreshLayoutRefreshing ? View.GONE : View.VISIBLE;
    }
    else {
            mboundView5Visibility = 0;
    }
    // The own profile wins: with isOwnProfile true, the 0x10000 block is skipped and the group is
    // set to GONE whatever the refreshing state is.
    if ((dirtyFlags & 0xa44L) != 0) {
            if (viewModelFeedIsOwnProfileValue) {
              mboundView5Visibility = View.GONE;
            }
    }
    else {
            mboundView5Visibility = 0;
    }

    // Only a full invalidation attaches the listeners, and the constructor triggers one, so the
    // first pass wires them up.
    if ((dirtyFlags & 0x800L) != 0) {
        this.misabexFeedCamera.setOnClickListener(mCallback7);
        this.misabexFeedDiscover.setOnClickListener(mCallback5);
        this.misabexFeedForMe.setOnClickListener(mCallback6);
        this.misabexUploadCancel.setOnClickListener(mCallback8);
        this.swipeRefreshLayout.setOnRefreshListener(mCallback4);
    }
    if ((dirtyFlags & 0xa01L) != 0) {
        this.misabexFeedDiscover.setTextColor(misabexFeedDiscoverTextColor);
        this.misabexFeedForMe.setTextColor(misabexFeedForMeTextColor);
    }
    if ((dirtyFlags & 0xc02L) != 0) {
        this.misabexUploadProgress.setProgressPercentage(viewModelUploadProgressValue);
    }
    if ((dirtyFlags & 0xc20L) != 0) {
        TextViewBindingAdapter.setText(this.misabexUploadSubtitle, viewModelUploadProgressMBRemainingValue);
    }
    if ((dirtyFlags & 0xa44L) != 0) {
        this.mboundView5.setVisibility(mboundView5Visibility);
    }
    if ((dirtyFlags & 0xc80L) != 0) {
        this.mboundView6.setVisibility(viewModelIsUploadingVisibility);
    }
    if ((dirtyFlags & 0xa40L) != 0) {
        // Applies the LiveData value, so the spinner follows the view model rather than the
        // gesture alone.
        this.swipeRefreshLayout.setRefreshing(swipeRefreshLayoutRefreshing);
    }
    if ((dirtyFlags & 0xa10L) != 0) {
        this.swipeRefreshLayout.setEnabled(swipeRefreshLayoutEnabled);
    }
    if ((dirtyFlags & 0xc08L) != 0) {
        TextViewBindingAdapter.setText(this.tvPercent, viewModelUploadProgressTextValue);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // A null handler or view model makes the click do nothing at all, with no error.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // handler
        FlickzFeedHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // The field is read once into a local, so the null check and the call act on the same
        // object.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onDiscoverClick();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // handler
        FlickzFeedHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onForMeClick();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // handler
        FlickzFeedHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onCameraClick();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // viewModel
        FlickzViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // read viewModel.uploadJob
            JobSupport viewModelUploadJob = viewModel.uploadJob;
            // Cancels the job and then sets isUploading to false. That LiveData is registered as
            // field 7, so the change marks 0x80 and hides mboundView6 on the next pass.
            viewModelUploadJob.cancel(null);
            viewModel.isUploading.setValue(Boolean.FALSE);
        }
        break;
      }
    }
  }
  @Override
  public final void _internalCallbackOnRefresh(int sourceId ) {
    // localize variables for thread safety
    // handler
    FlickzFeedHandler handler = mHandler;
    // handler != null
    boolean handlerJavaLangObjectNull = false;



    handlerJavaLangObjectNull = (handler) != (null);
    if (handlerJavaLangObjectNull) {


        handler.onRefresh();
    }
  }
}
