/*
 * Binds a room card layout to CardDividerBinding: mapBindings fills three slots, with the root in
 * slot 0, the card in slot 1 and the room container in slot 2. The superclass takes only the card
 * and the container, so this class keeps the root in its own field. No values are bound;
 * invalidateAll marks the binding dirty and executeBindings only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class RoomCardBinding2 extends CardDividerBinding {

   public static final SparseIntArray viewsWithIds;

   /**
    * Assigned from slot 0 after the super call, because CardDividerBinding's constructor does not
    * take the root.
    */
   public final ConstraintLayout rootLayout;

   public long dirtyFlags = -1L;

   static {
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(R.id.cardView, 1);
      viewsWithIds.put(R.id.container_room, 2);
   }

   public RoomCardBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
   }

   private RoomCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The room container is passed as a plain View, so any view type under that id fits the
      // cast.
      super(bindingComponent, root, 0, (CardView) bindings[1], (View) bindings[2]);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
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
