/*
 * Binds the camera live layout to view references and tracks no data. The public constructor lets
 * mapBindings collect 14 slots from the inflated tree. The private constructor hands thirteen of
 * those slots to the superclass and keeps the root. No variable or observable reaches any view, so
 * each rebind only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class CameraLiveBinding extends CameraCaptureBinding2 {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each layout id to its slot in the bindings array. mapBindings stores the view with that
    // id at the given index, so the casts in the private constructor depend on these numbers
    // staying in step.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_top, 1);
    sViewsWithIds.put(R.id.guideline_bottom, 2);
    sViewsWithIds.put(R.id.frameLayout, 3);
    sViewsWithIds.put(R.id.guideline_top2, 4);
    sViewsWithIds.put(R.id.guideline_bottom2, 5);
    sViewsWithIds.put(R.id.viewFinder, 6);
    sViewsWithIds.put(R.id.camera_close, 7);
    sViewsWithIds.put(R.id.title, 8);
    sViewsWithIds.put(R.id.title_separator, 9);
    sViewsWithIds.put(R.id.description, 10);
    sViewsWithIds.put(R.id.description_separator, 11);
    sViewsWithIds.put(R.id.go_live, 12);
    sViewsWithIds.put(R.id.camera_switch_camera, 13);
  }

  @NonNull
  public final ConstraintLayout mRoot;

  /**
   * Starts at -1 so the binding counts as dirty until the constructor's invalidateAll narrows it
   * to 0x1.
   */
  public long mDirtyFlags = -1L;

  public CameraLiveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the array length: slot 0 holds the root, and slots 1 to 13 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private CameraLiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observable local fields, and this binding registers none.
    super(bindingComponent, root, 0
        , (ImageView) bindings[7]
        , (ImageView) bindings[13]
        , (EditText) bindings[10]
        , (ImageView) bindings[11]
        , (FrameLayout) bindings[3]
        , (AppCompatButton) bindings[12]
        , (Guideline) bindings[2]
        , (Guideline) bindings[5]
        , (Guideline) bindings[1]
        , (Guideline) bindings[4]
        , (EditText) bindings[8]
        , (ImageView) bindings[9]
        , (PreviewView) bindings[6]
        );
    this.mRoot = (ConstraintLayout) bindings[0];
    // Clearing the tag removes the marker mapBindings used to find the root. The dataBinding tag
    // set below lets the binding be looked up again from the root view.
    this.mRoot.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this binding uses. Any nonzero value keeps hasPendingBindings true
        // until executeBindings runs.
        mDirtyFlags = 0x1L;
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
      return variableSet;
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
}
