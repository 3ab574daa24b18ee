/*
 * Binds a room-settings menu of four text views (change topic, make public, community guidelines,
 * end room) under a ConstraintLayout container, with no variables. mapBindings fills five slots,
 * and the private constructor passes them to QuadTextContainerBinding in the order topic,
 * guidelines, end room, make public, container. Binding work is limited to setting and clearing
 * pendingFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class RoomSettingsBinding2 extends QuadTextContainerBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.change_room_topic, 1);
    VIEW_IDS.put(R.id.make_public, 2);
    VIEW_IDS.put(R.id.community_guidelines, 3);
    VIEW_IDS.put(R.id.end_room, 4);
  }

  /**
   * Starts at -1 so the binding is pending until the first executeBindings.
   */
  public long pendingFlags = -1L;

  public RoomSettingsBinding2(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, VIEW_IDS));
  }

  private RoomSettingsBinding2(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0, (TextView) _bindings[1], (TextView) _bindings[3], (TextView) _bindings[4],
        (TextView) _bindings[2], (ConstraintLayout) _bindings[0]);
    this.container.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every variable id without storing it.
    return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is all that is needed, since no view text comes from expressions.
    synchronized(this) {
      pendingFlags = 0;
    }
  }
}
