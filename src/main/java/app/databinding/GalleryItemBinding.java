/*
 * Binds a gallery item layout to the view fields of IconLabelBinding and binds no data values.
 * mapBindings fills four slots: slot 0 is the root and slots 1 to 3 are the image, the video time
 * text and the check icon. The constructor casts each slot into the superclass, clears the root's
 * layout tag, registers itself on the root and calls invalidateAll. executeBindings then only
 * resets the dirty flag.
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

public class GalleryItemBinding extends IconLabelBinding {

   public static final SparseIntArray viewsWithIds;

   public long dirtyFlags = -1L;

   static {
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(R.id.gallery_image, 1);
      viewsWithIds.put(R.id.video_time, 2);
      viewsWithIds.put(R.id.checked_icon, 3);
   }

   public GalleryItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
   }

   private GalleryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // IconLabelBinding takes the check icon (slot 3) first, then the root, the image and the
      // time text; each cast must match the view type mapBindings found in that slot.
      super(bindingComponent, root, 0, (ImageView) bindings[3], (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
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
