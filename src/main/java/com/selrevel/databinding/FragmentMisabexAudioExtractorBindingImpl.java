/*
 * Concrete binding for the audio extractor layout: it finds the layout's eleven views once and
 * hands them to the parent constructor. No layout expression reads the view model, so setViewModel
 * only stores it, onFieldChange observes nothing and executeBindings just clears the dirty flags.
 * The rebind that invalidateAll requests therefore changes no view.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class FragmentMisabexAudioExtractorBindingImpl extends FragmentMisabexAudioExtractorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
    // root, so title lands in bindings[1] and tv_next in bindings[10].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.subTitle, 2);
    sViewsWithIds.put(R.id.description, 3);
    sViewsWithIds.put(R.id.gallery, 4);
    sViewsWithIds.put(R.id.guideline_start, 5);
    sViewsWithIds.put(R.id.guideline_end, 6);
    sViewsWithIds.put(R.id.soundclip_progress, 7);
    sViewsWithIds.put(R.id.progress, 8);
    sViewsWithIds.put(R.id.constraintLayout2, 9);
    sViewsWithIds.put(R.id.tv_next, 10);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentMisabexAudioExtractorBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 11 covers slot 0 plus the ten slots registered in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentMisabexAudioExtractorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because this binding registers nothing observable. The casts pick
    // slots to match the parent's parameter order, so bindings[9] (constraintLayout2) comes first
    // and bindings[10] (tv_next) last.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.widget.ProgressBar) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.Spinner) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[10]
        );
    // The root ConstraintLayout from slot 0; it is kept only so its tag can be cleared.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until executeBindings clears it.
        mDirtyFlags = 0x2L;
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
    // Id 17 is routed to setViewModel. Any other id returns false, which tells the caller that
    // this layout has no such variable.
    if (17 == variableId) {
      setViewModel((com.selrevel.refactor.misabex.audioextractor.AudioExtractorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.selrevel.refactor.misabex.audioextractor.AudioExtractorViewModel ViewModel) {
    // Unlike invalidateAll, this sets no dirty flag and asks for no rebind, because
    // executeBindings uses no variable.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set. The initializer runs after the super constructor and before the
   * rest of the constructor body, whose invalidateAll then replaces the value with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
