/*
 * Maps the image editor views and wires the next button to the handler, which is this binding's
 * only runtime behaviour. The constructor maps seven view slots, creates one click callback and
 * invalidates; executeBindings attaches that callback on the full-invalidation pass, and each
 * click reads the current handler field. setHandler marks a dirty bit and requests a rebind, while
 * setViewModel only stores the model.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.listeners.ClickListener;

import com.selrevel.R;

import unnamed.ImageEditorHandler;
import unnamed.PostViewModel;

public class FragmentImageEditorBindingImpl extends FragmentImageEditorBinding implements ClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 0 and 1, the container and next button, are not listed and are located without an id;
    // the ids below map to slots 2 to 6.
    sViewsWithIds.put(R.id.selrevel_toolbar, 2);
    sViewsWithIds.put(R.id.post_creation_title, 3);
    sViewsWithIds.put(R.id.guideline50, 4);
    sViewsWithIds.put(R.id.photoEditorView, 5);
    sViewsWithIds.put(R.id.filters_recycler, 6);
  }

  /**
   * Created once in the constructor and reused, so rebinding never swaps the button's listener for
   * a new object.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  /**
   * Bit 0x1 marks a handler change and 0x4 a full invalidation; invalidateAll in the constructor
   * replaces the starting all-ones value.
   */
  private long mDirtyFlags = -1L;

  public FragmentImageEditorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentImageEditorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable slots, so onFieldChange never has a change to handle.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (ja.burhanrashid52.photoeditor.PhotoEditorView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.buttonNext.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    // Source id 1 identifies this callback; the click method below serves it without checking the
    // id.
    mCallback3 = new ClickListener(this, 1);
    // The callback is created before invalidating, so the pending 0x4 pass has a listener to
    // attach.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
      // Id 6 routes to setHandler and id 17 to setViewModel; any other id reports false.
      if (6 == variableId) {
        setHandler((ImageEditorHandler) variable);
      }
      else if (17 == variableId) {
        setViewModel((PostViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable ImageEditorHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // The 0x1 bit changes no view by itself, because executeBindings acts only on 0x4 and the
      // listener reads the handler at click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable PostViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full invalidation, such as the constructor's, attaches the listener; handler changes
    // need no re-attach.
    if ((dirtyFlags & 0x4L) != 0) {
      this.buttonNext.setOnClickListener(mCallback3);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    ImageEditorHandler handler = mHandler;
    // handler != null
    boolean handlerJavaLangObjectNull = false;
    // A click while no handler is set does nothing.
    handlerJavaLangObjectNull = (handler) != (null);
    if (handlerJavaLangObjectNull) {
      handler.onNextClick();
    }
  }
}
