/*
 * Two-way binding for the cover-picking screen: it keeps the miniature seek bar in step with the
 * view model's progress value and routes taps on the add-text and plus views to the handler.
 * Setters and the progress observer only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock and applies only the groups
 * they mark. Seek bar moves travel the other way, through the change listener into progress, and
 * both click callbacks go through _internalCallbackOnClick by source id.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.q;
import app.ui.listeners.ClickListener;

import com.selrevel.R;
import com.selrevel.ui.fanbasepluscreation.videocover.FBPlusCoverViewModel;

import unnamed.OnVideoTapClick;
import unnamed.SeekBarChangeAdapter;

public class FragmentFBPlusCoverBindingImpl extends FragmentFBPlusCoverBinding implements ClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Gives the untagged views slots 4 to 7 of the eight-slot bindings array; slots 0 to 3 hold the
   * root, seek bar, add-text view and plus image, as the constructor casts them.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_top, 4);
    sViewsWithIds.put(R.id.fb_plus_cover_preview, 5);
    sViewsWithIds.put(R.id.fb_plus_cover_messsage, 6);
    sViewsWithIds.put(R.id.fb_plus_cover_miniature_preview, 7);
  }
  private final ConstraintLayout mboundView0;
  /**
   * Built once in the constructor; mCallback79 reports source id 1 and mCallback80 source id 2 to
   * _internalCallbackOnClick.
   */
  private final View.OnClickListener mCallback79;
  private final View.OnClickListener mCallback80;
  // Writes the seek bar position back into the view model's progress
  private InverseBindingListener fbPlusCoverMiniatureandroidProgressAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Runs when the seek bar reports a change; a null view model or a null progress drops the
      // new position without writing anything.
      int progress = fbPlusCoverMiniature.getProgress();
      // localize variables for thread safety
      FBPlusCoverViewModel coverViewModel = mCoverViewModel;
      // coverViewModel != null
      boolean coverViewModelJavaLangObjectNull = false;
      // coverViewModel.progress
      q coverViewModelProgress = null;
      // coverViewModel.progress != null
      boolean coverViewModelProgressJavaLangObjectNull = false;

      coverViewModelJavaLangObjectNull = (coverViewModel) != (null);
      if (coverViewModelJavaLangObjectNull) {

        coverViewModelProgress = coverViewModel.progress;

        coverViewModelProgressJavaLangObjectNull = (coverViewModelProgress) != (null);
        if (coverViewModelProgressJavaLangObjectNull) {

          // Hands the new position, say 50 after a drag, to progress through m.
          coverViewModelProgress.m((progress));
        }
      }
    }
  };
  // bit 0: coverViewModel.progress, bit 1: handler, bit 2: coverViewModel, bit 3: full rebind
  private long mDirtyFlags = -1;
  public FragmentFBPlusCoverBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eight slots: the four tagged views plus the four ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentFBPlusCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed fields; only progress is watched, as slot 0.
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[6]
      , (android.widget.SeekBar) bindings[1]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[5]
      , (androidx.constraintlayout.widget.Guideline) bindings[4]
      );
    this.fbPlusCoverAddText.setTag(null);
    this.fbPlusCoverMiniature.setTag(null);
    this.fbPlusCoverPlus.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback79 = new ClickListener(this, 1);
    mCallback80 = new ClickListener(this, 2);
    // Starts with a full rebind so the listeners get installed and the seek bar gets its first
    // value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because bit 3 alone already drives every group in
      // executeBindings: both 0xd and 0x8 include it.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the all-ones starting value before invalidateAll
      // runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids other than 6 and 4 leave the binding unchanged and return false.
    if (6 == variableId) {
      setHandler((OnVideoTapClick) variable);
    }
    else if (4 == variableId) {
      setCoverViewModel((com.selrevel.ui.fanbasepluscreation.videocover.FBPlusCoverViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(OnVideoTapClick Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Bit 1 is in neither 0xd nor 0x8, so a handler change alone redraws nothing; clicks read
      // mHandler at tap time instead.
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setCoverViewModel(FBPlusCoverViewModel CoverViewModel) {
    this.mCoverViewModel = CoverViewModel;
    synchronized(this) {
      // Bit 2 lies inside 0xd, so a new view model makes the next pass re-read progress and redo
      // its registration.
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the progress registration made in executeBindings.
        return onChangeCoverViewModelProgress((MutableLiveData<Integer>) observable, fieldId);
    }
    return false;
  }
  private boolean onChangeCoverViewModelProgress(MutableLiveData<Integer> CoverViewModelProgress, int fieldId) {
    // Only fieldId 0 marks progress dirty; other ids are ignored and report no change.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so flags set by another thread while bindings run are
      // kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    FBPlusCoverViewModel coverViewModel = mCoverViewModel;
    // coverViewModel.progress
    q coverViewModelProgress = null;
    // coverViewModel != null
    boolean coverViewModelJavaLangObjectNull = false;
    int androidProgressFbPlusCoverMiniature = 0;
    // coverViewModel.progress value
    Integer coverViewModelProgressGetValue = null;

    // 0xd is bits 0, 2 and 3: progress changed, view model replaced, or full rebind. For example,
    // with only bit 0 set, 1 & 0xd = 1, so progress is re-read.
    if ((dirtyFlags & 0xdL) != 0) {

        // coverViewModel != null
        coverViewModelJavaLangObjectNull = (coverViewModel) != (null);
        if (coverViewModelJavaLangObjectNull) {

          coverViewModelProgress = coverViewModel.progress;
        }
      // Called even when the reference is null, so slot 0 follows the current view model's
      // progress.
      updateLiveDataRegistration(0, coverViewModelProgress);

      if (coverViewModelProgress != null) {
        coverViewModelProgressGetValue = (Integer) coverViewModelProgress.d();
      }

      // A missing view model or progress leaves the value null before unboxing.
      androidProgressFbPlusCoverMiniature = safeUnbox(coverViewModelProgressGetValue);
    }
    // Listeners are wired only on a full rebind; afterwards the ClickCallback objects and the
    // adapter stay in place.
    if ((dirtyFlags & 0x8L) != 0) {

      this.fbPlusCoverAddText.setOnClickListener(mCallback79);
      // The listener field is set inline and never reassigned in this class, so the else branch is
      // the one taken.
      if (fbPlusCoverMiniatureandroidProgressAttrChanged == null) {
        this.fbPlusCoverMiniature.setOnSeekBarChangeListener(null);
      }
      else {
        this.fbPlusCoverMiniature.setOnSeekBarChangeListener(new SeekBarChangeAdapter(fbPlusCoverMiniatureandroidProgressAttrChanged));
      }
      this.fbPlusCoverPlus.setOnClickListener(mCallback80);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // Writes only when the value differs: a view model value of 42 against a seek bar at 10
      // calls setProgress(42), while 42 against 42 leaves the bar untouched.
      if (androidProgressFbPlusCoverMiniature != this.fbPlusCoverMiniature.getProgress()) {
        this.fbPlusCoverMiniature.setProgress(androidProgressFbPlusCoverMiniature);
      }
    }
  }
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // Both source ids behave the same: a non-null handler gets onVideoTap, and a null handler
    // makes the tap a no-op.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // Handler != null
        boolean HandlerJavaLangObjectNull = false;
        // Handler
        OnVideoTapClick Handler = mHandler;

        // mHandler is read once into a local, so a concurrent setHandler cannot swap it between
        // the null check and the call.
        HandlerJavaLangObjectNull = (Handler) != (null);
        if (HandlerJavaLangObjectNull) {

          Handler.onVideoTap();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // Handler != null
        boolean HandlerJavaLangObjectNull = false;
        // Handler
        OnVideoTapClick Handler = mHandler;

        HandlerJavaLangObjectNull = (Handler) != (null);
        if (HandlerJavaLangObjectNull) {

          Handler.onVideoTap();
        }
        break;
      }
    }
  }
}
