/*
 * Binds a layout whose root is a single CustomViewPlaylistHomeSection, with no data bound; each
 * pass only clears the dirty flags.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import com.selrevel.R;
import com.selrevel.utils.customviews.CustomViewPlaylistHomeSection;

public class PlaylistHomeSectionBinding extends PlaylistSectionBinding  {

  public PlaylistHomeSectionBinding(DataBindingComponent bindingComponent, View root) {
    // One slot and no include or id maps: the root itself is slot 0 and is cast straight to the
    // custom view for the superclass.
    super(bindingComponent, root, 0
        , (CustomViewPlaylistHomeSection) mapBindings(bindingComponent, root, 1, null, null)[0]
        );
    this.customViewPlaylistHorizontalDynamic.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Replaces the initial all-ones flags with 0x1 and schedules the pass that clears them.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }


  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }



  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
