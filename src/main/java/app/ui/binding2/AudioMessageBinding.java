/*
 * Holds typed references to an audio chat item's views and binds no data to them. The public
 * constructor has mapBindings fill a thirteen-slot array: the root in slot 0 and twelve views
 * found through viewIdMap. The private constructor casts each slot into AudioMessageBindingBase's
 * constructor order. A single dirty bit is set by invalidateAll during construction and cleared by
 * executeBindings, so hasPendingBindings is true only until the first rebind runs.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.R;

public class AudioMessageBinding extends AudioMessageBindingBase  {
  /**
   * Maps each view id to its slot in the binding array. Slot 0 is not listed; it is cast below as
   * the root ConstraintLayout.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before any
   * rebind can run.
   */
  public long dirtyFlags = -1L;

  static {
    viewIdMap.put(R.id.date_tag, 1);
    viewIdMap.put(R.id.linearLayout, 2);
    viewIdMap.put(R.id.text_container, 3);
    viewIdMap.put(R.id.reply_container, 4);
    viewIdMap.put(R.id.reply_name, 5);
    viewIdMap.put(R.id.text_reply, 6);
    viewIdMap.put(R.id.play_pause_constraint, 7);
    viewIdMap.put(R.id.play_button, 8);
    viewIdMap.put(R.id.pause_button, 9);
    viewIdMap.put(R.id.lottie, 10);
    viewIdMap.put(R.id.constraintLayout, 11);
    viewIdMap.put(R.id.audio_time, 12);
  }

  public AudioMessageBinding(DataBindingComponent bindingComponent,
      View root) {
    // Thirteen slots: indices 1 to 12 from viewIdMap, plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIdMap));
  }

  // the views are mapped once and then handed to the base constructor
  private AudioMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[12]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (LinearLayout) bindings[2]
        , (LottieAnimationView) bindings[10]
        , (ImageView) bindings[9]
        , (ImageView) bindings[8]
        , (ConstraintLayout) bindings[7]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[6]
        );
    // Clears the root's binding tag once it has been mapped. The root is then tagged with this
    // binding under R.id.dataBinding, so the library can find the binding from the view.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Shares this lock with hasPendingBindings and executeBindings, which read and clear the same
    // flags.
    synchronized(this) {
      dirtyFlags = 0x1L;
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
    // Accepts any variable id and ignores the value, since this binding has no variables to store.
    boolean handled = true;
    return handled;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered for observation, so no field change is ever reported.
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flag; with no variables there is nothing to push into the views.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag values
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
