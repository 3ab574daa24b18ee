package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class LiveUserItemBinding extends ProfileHeaderBinding5 {
    
    public static final SparseIntArray viewIndexMap;
    
    public long dirtyFlags;
    public final ConstraintLayout root;
    
    static {
        viewIndexMap = new SparseIntArray();
        // Slots 1 to 9; slot 0 is the root ConstraintLayout, which is kept in root.
        viewIndexMap.put(R.id.itemContainer, 1);
        viewIndexMap.put(R.id.image, 2);
        viewIndexMap.put(R.id.user_image, 3);
        viewIndexMap.put(R.id.userName, 4);
        viewIndexMap.put(R.id.liveIcon, 5);
        viewIndexMap.put(R.id.wasLiveIcon, 6);
        viewIndexMap.put(R.id.viewersContainer, 7);
        viewIndexMap.put(R.id.viewerIcon, 8);
        viewIndexMap.put(R.id.viewerText, 9);
    }
    
    public LiveUserItemBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, LiveUserItemBinding.viewIndexMap));
    }
    
    private LiveUserItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Argument order follows the superclass: for example, image (slot 2) comes before
        // itemContainer (slot 1), and liveIcon (slot 5) comes before user_image (slot 3).
        super(bindingComponent, view, 0, (ImageView) bindings[2], (ConstraintLayout) bindings[1], (ImageView) bindings[5],
                (ImageView) bindings[3], (TextView) bindings[4], (ImageView) bindings[8], (TextView) bindings[9],
                (RelativeLayout) bindings[7], (ImageView) bindings[6]);
        // -1 sets every bit; invalidateAll just below replaces it with 1 and asks for a rebind.
        this.dirtyFlags = -1;
        (this.root = (ConstraintLayout) bindings[0]).setTag(null);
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
