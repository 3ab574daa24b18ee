/*
 * Binds a profile follow row layout to the view fields of RowDetailBinding and binds no data
 * values. mapBindings fills eight slots: slot 0 is the root, and slots 1 to 7 are the profile
 * image, username, profession, the unfollow and follow buttons and their labels. The constructor
 * casts these into the superclass, clears the root's layout tag, registers itself on the root and
 * calls invalidateAll. executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ProfileFollowBinding extends RowDetailBinding {

   public static final SparseIntArray viewsWithIds;

   public long dirtyFlags = -1L;

   static {
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(R.id.profile_image, 1);
      viewsWithIds.put(R.id.username, 2);
      viewsWithIds.put(R.id.profession, 3);
      viewsWithIds.put(R.id.button_unfollow, 4);
      viewsWithIds.put(R.id.button_follow, 5);
      viewsWithIds.put(R.id.text_unfollow, 6);
      viewsWithIds.put(R.id.text_follow, 7);
   }

   public ProfileFollowBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewsWithIds));
   }

   private ProfileFollowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // RowDetailBinding's argument order differs from the slot order: follow (5), unfollow (4),
      // profession (3), image (1), root (0), follow text (7), unfollow text (6), username (2);
      // each cast must match the view in that slot.
      super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[4], (TextView) bindings[3], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[2]);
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
