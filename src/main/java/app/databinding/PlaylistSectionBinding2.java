package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.databinding.CustomViewPlaylistHomeSectionBinding;

public class PlaylistSectionBinding2 extends CustomViewPlaylistHomeSectionBinding {
    
    public static final SparseIntArray viewIndexMap;
    
    public long dirtyFlags;
    
    public final LinearLayout root;
    
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.titleHorizontal, 1);
        viewIndexMap.put(R.id.playlistRecyclerHorizontal, 2);
    }
    
    public PlaylistSectionBinding2(final DataBindingComponent bindingComponent, final View view) {
        // 3 slots: 0 is the root LinearLayout, 1 is titleHorizontal and 2 is
        // playlistRecyclerHorizontal.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, PlaylistSectionBinding2.viewIndexMap));
    }
    
    private PlaylistSectionBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The superclass expects the RecyclerView (slot 2) before the title (slot 1).
        super(bindingComponent, view, 0, (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        (this.root = (LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings through the base class; with flag 1 set, hasPendingBindings
        // reports true until that pass runs.
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }
}
