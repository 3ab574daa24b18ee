/*
 * Holds typed references to a post chat item's views and binds no data. The public constructor
 * gathers fourteen slots, the root plus thirteen views found by id, and the private one casts them
 * into PostItemBindingBase's constructor order. A single dirty bit is set by invalidateAll at
 * construction and cleared by executeBindings, so pending bindings exist only until the first
 * rebind. setVariable takes any id without storing anything and onFieldChange reports no changes,
 * as nothing is observed.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;

public class PostItemBinding4 extends PostItemBindingBase  {
  /**
   * Slot 0, the root, is not listed; it is cast below as the root ConstraintLayout.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * -1 marks everything dirty until the constructor's invalidateAll sets 0x1.
   */
  public long dirtyFlags = -1L;

  static {
    viewIdMap.put(R.id.date_tag, 1);
    viewIdMap.put(R.id.linearLayout, 2);
    viewIdMap.put(R.id.text_container, 3);
    viewIdMap.put(R.id.image_constraint, 4);
    viewIdMap.put(R.id.image, 5);
    viewIdMap.put(R.id.post_header, 6);
    viewIdMap.put(R.id.post_avatar, 7);
    viewIdMap.put(R.id.post_username, 8);
    viewIdMap.put(R.id.misabex_video_icon, 9);
    viewIdMap.put(R.id.reply_container, 10);
    viewIdMap.put(R.id.reply_name, 11);
    viewIdMap.put(R.id.text_reply, 12);
    viewIdMap.put(R.id.text, 13);
  }

  public PostItemBinding4(DataBindingComponent bindingComponent,
      View root) {
    // Fourteen slots: indices 1 to 13 from viewIdMap, plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIdMap));
  }

  // the views are mapped once and then handed to the base constructor
  private PostItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields because nothing is observed. Each cast is positional, so the slot
    // order must follow PostItemBindingBase's parameter list exactly.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (ImageView) bindings[9]
        , (ImageView) bindings[5]
        , (ConstraintLayout) bindings[4]
        , (LinearLayout) bindings[2]
        , (ImageView) bindings[7]
        , (ConstraintLayout) bindings[6]
        , (TextView) bindings[8]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[13]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[12]
        );
    this.rootLayout.setTag(null);
    // The tag under R.id.dataBinding lets the library retrieve this binding from the root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which here only clears the flag.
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
    // Any id is accepted and the value is dropped; no variable exists to store it.
    boolean handled = true;
    return handled;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is registered for observation, so false is the only answer.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag values
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
