/*
 * Wires a vertical playlist section, with a title, a view-all label and a recycler view under a
 * LinearLayoutCompat root, into its superclass. No data is bound, so rebinding only sets and
 * clears one flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class PlaylistVerticalBinding extends ListWithHeaderBinding  {

    /**
     * Three child ids in slots 1 to 3 plus the root in slot 0 give the four slots requested from
     * mapBindings.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Slot-0 root, held here because the superclass constructor takes only the three child views.
     */
    public final LinearLayoutCompat rootLayout;
    static {
        viewIds.put(R.id.titleVertical, 1);
        viewIds.put(R.id.viewAll, 2);
        viewIds.put(R.id.playlistRecyclerVertical, 3);
    }

    public PlaylistVerticalBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private PlaylistVerticalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The recycler from slot 3 comes first to match the superclass parameter order, followed
        // by the title from slot 1 and the label from slot 2.
        super(bindingComponent, root,0 , ((RecyclerView) bindings[3]),
                ((TextView) bindings[1]),
                ((TextView) bindings[2]));
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the layout's marker tag on the root once it has been captured.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }
    /**
     * All bits set until the constructor's invalidateAll stores 0x1.
     */
    public long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and nothing is stored.
        return true;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // The single flag stays set until the pass that requestRebind schedules resets it.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
