/*
 * Binds a card layout that holds one RecyclerView: slot 0 of the mapped array becomes the CardView
 * root kept in this class, and slot 1 is the list passed to the superclass. No expressions are
 * bound, so the dirty flags only track whether the rebind requested by the constructor has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public class CardItemBinding extends RecyclerListBinding  {

    public static final SparseIntArray viewIds;
    public final CardView rootLayout;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rvItems, 1);
    }

    public long dirtyFlags = -1L;

    public CardItemBinding(DataBindingComponent component, View root) {
        // Length 2 covers the root in slot 0 and the list in slot 1 from viewIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, viewIds));
    }

    private CardItemBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0
                , (RecyclerView) views[1]
                );

        // If the root is not a CardView, this cast throws ClassCastException before any tag is
        // touched.
        rootLayout = (CardView) views[0];
        rootLayout.setTag(null);

        // Lets the binding be looked up later from the root view through the dataBinding key.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int anInt, Object object, int anInt1) {
        return false;
    }

    @Override
    public boolean setVariable(int aInt, Object o) {
        return true;
    }

    /**
     * Nothing is bound, so a rebind only marks the state clean; after it, hasPendingBindings
     * returns false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
