/*
 * Binds an upsell panel with a title, a description, an avatar, an image and subscribe and unlock
 * actions, aligned to one Guideline. All eight views, including the ConstraintLayout root, go to
 * the superclass, which exposes the root as containerLayout. No expression is bound, so the
 * methods below only keep the dirty-flag cycle: one rebind is requested at construction and clears
 * the flag when it runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class UpsellBinding extends ImageTextBinding4  {

    /**
     * Ids fill slots 1 to 7 and slot 0 is the root, so eight views are mapped.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.guideline, 1);
        viewIds.put(R.id.upsell_title, 2);
        viewIds.put(R.id.upsell_description, 3);
        viewIds.put(R.id.avatar, 4);
        viewIds.put(R.id.image, 5);
        viewIds.put(R.id.subscribe, 6);
        viewIds.put(R.id.unlock, 7);
    }

    public long dirtyFlags = -1L;

    public UpsellBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, viewIds));
    }

    private UpsellBinding(DataBindingComponent component, View root, Object[] views) {
        // The root from slot 0 is the second argument, after the avatar (slot 4); the two text
        // views come last as description (3) and title (2).
        super(component, root, 0
                , (ImageView) views[4]
                , (ConstraintLayout) views[0]
                , (Guideline) views[1]
                , (ImageView) views[5]
                , (TextView) views[6]
                , (TextView) views[7]
                , (TextView) views[3]
                , (TextView) views[2]
                );

        // containerLayout is the slot 0 root held by the superclass; its plain tag is cleared once
        // mapping has used it.
        containerLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int anInt, Object object, int anInt1) {
        return false;
    }

    @Override
    public boolean setVariable(int aInt, Object o) {
        // Accepts every id and keeps no value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the lock that the writers also take.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // One bit is enough, since hasPendingBindings only tests for non-zero.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
