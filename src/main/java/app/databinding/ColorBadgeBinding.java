/*
 * Binds one ActionSheetItem to a row made of an icon and a title. Setting the item or calling
 * invalidateAll sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object's lock, reads icon, color and action from the item, and
 * writes them to the views. No observables are watched, so only these calls start any work.
 */
package app.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;
import com.selrevel.databinding.ActionSheetItemBinding;

import app.common.actionsheet.ActionSheetItem;

public class ColorBadgeBinding extends ActionSheetItemBinding {
  /**
   * Bit 0x1 means the item changed and bit 0x2 means a full refresh; the constructor's
   * invalidateAll replaces this all-bits start value with 2.
   */
  public long mDirtyFlags = -1L;

  public final ConstraintLayout mboundView0;

  public ColorBadgeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three bound views: slot 0 is the root ConstraintLayout, 1 the icon and 2 the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private ColorBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observables are tracked, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.ivIcon.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTitle.setTag(null);
    // Stores this binding on the root under R.id.dataBinding, where the data-binding library looks
    // up a view's binding.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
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
    // Variable id 7 is the item; any other id returns false and changes nothing.
    if (7 == variableId) {
      setItem((ActionSheetItem) variable);
      synchronized(this) {
          mDirtyFlags |= 1;
      }
      notifyPropertyChanged(7);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ActionSheetItem item) {
    this.mItem = item;
    synchronized(this) {
        mDirtyFlags |= 1;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing happen in one locked step, so a change made while views are being
        // written sets fresh bits and leads to another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ActionSheetItem imageState = mItem;
    java.lang.Integer imageStateColor = null;
    int imageStateIcon = 0;
    int imageStateAction = 0;

    // Either bit passes the 0x3 mask. With a null item the icon resource stays 0 and the color
    // stays null.
    if ((dirtyFlags & 0x3L) != 0) {
            if (imageState != null) {
                // read imageState.icon
                imageStateIcon = imageState.getIcon();
                // read imageState.color
                imageStateColor = imageState.getColor();
                // read imageState.action
                imageStateAction = imageState.getAction();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.ivIcon.setImageResource(imageStateIcon);
        // The color is a resource id resolved through the view's context. When it is null, neither
        // the icon tint nor, below, the title color is touched, so earlier values remain.
        if (imageStateColor != null) {
            Context context = this.ivIcon.getContext();
            ImageViewCompat.setImageTintList(this.ivIcon,
                ColorStateList.valueOf(ContextCompat.getColor(context, imageStateColor)));
        }
        // A null item leaves action 0, which names no string: the title then stays as it is.
        if (imageStateAction != 0) {
            this.tvTitle.setText(imageStateAction);
        }
        if (imageStateColor != null) {
            Context context = this.tvTitle.getContext();
            this.tvTitle.setTextColor(ContextCompat.getColor(context, imageStateColor));
        }
    }
  }
}
