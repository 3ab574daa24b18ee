/*
 * Binds the channel toolbar layout's views to the fields that ToolbarHeaderBinding declares, and
 * binds no data values. The public constructor has the library walk the inflated tree into an
 * eight-slot array: slot 0 is the tagged root toolbar and slots 1 to 7 are the views listed in
 * viewsWithIds. The private constructor casts those slots into the superclass and then calls
 * invalidateAll, which marks the binding dirty and schedules executeBindings, whose only work is
 * to clear that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ChannelToolbarBinding extends ToolbarHeaderBinding {

   /**
    * Maps each view id found under the root to its slot in the bindings array; these slot numbers
    * must match the indices the private constructor reads.
    */
   public static final SparseIntArray viewsWithIds;

   /**
    * Starts at -1 so every bit reads as dirty; the constructor's invalidateAll call then sets it
    * to 1.
    */
   public long dirtyFlags = -1L;

   static {
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(R.id.text_title, 1);
      viewsWithIds.put(R.id.logo_constrain, 2);
      viewsWithIds.put(R.id.text_subscribers, 3);
      viewsWithIds.put(R.id.tool_bar_tab, 4);
      viewsWithIds.put(R.id.tool_bar_love_container, 5);
      viewsWithIds.put(R.id.tool_bar_love, 6);
      viewsWithIds.put(R.id.text_love, 7);
   }

   public ChannelToolbarBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewsWithIds));
   }

   private ChannelToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (Toolbar) bindings[0], (ConstraintLayout) bindings[2], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[1], (ImageView) bindings[6], (ConstraintLayout) bindings[5], (ImageView) bindings[4]);
      // Clears the layout tag by which mapBindings found the root view.
      toolbar.setTag(null);
      // Registering the binding on the root lets the library look this binding up again from that
      // view.
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public void executeBindings() {

      synchronized (this) {
         dirtyFlags = 0L;
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

      switch (localFieldId) {
      }
      return false;
   }

   @Override
   public boolean hasPendingBindings() {

      synchronized (this) {
         if (dirtyFlags != 0)
            return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {

      synchronized (this) {
         dirtyFlags = 1;
      }
      requestRebind();
   }

   @SuppressWarnings("unchecked")
   @Override
   public boolean setVariable(int variableId, Object variable) {

      // Returns true for any id without storing the value.
      return true;
   }
}
