/*
 * Binds a list item with two parts, a "create" entry and a user entry that shows an avatar, a
 * name, a live status and a viewer count. Its thirteen child views are mapped into slots 1 to 13,
 * cast and passed to the superclass, and the ConstraintLayout root in slot 0 is kept in this
 * class. No expression is bound, so the only state is the dirty flag that the constructor's rebind
 * request sets and executeBindings clears.
 */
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
import com.google.android.material.imageview.ShapeableImageView;

public class LiveItemBinding extends ProfileCardBinding2  {

    public static final SparseIntArray viewIds;
    public final ConstraintLayout rootLayout;

    static {
        // Each id gets its own slot from 1 to 13; the root in slot 0 is not listed.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.createContainer, 1);
        viewIds.put(R.id.create, 2);
        viewIds.put(R.id.createText, 3);
        viewIds.put(R.id.itemContainer, 4);
        viewIds.put(R.id.shapeableImageView, 5);
        viewIds.put(R.id.user_image, 6);
        viewIds.put(R.id.userName, 7);
        viewIds.put(R.id.clLiveAndWasLiveContainer, 8);
        viewIds.put(R.id.live_icon, 9);
        viewIds.put(R.id.live_status, 10);
        viewIds.put(R.id.viewersContainer, 11);
        viewIds.put(R.id.viewerIcon, 12);
        viewIds.put(R.id.viewerText, 13);
    }

    public long dirtyFlags = -1L;

    public LiveItemBinding(DataBindingComponent component, View root) {
        // Length 14 must stay one more than the highest slot in viewIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, null, viewIds));
    }

    private LiveItemBinding(DataBindingComponent component, View root, Object[] views) {
        // Argument order differs from slot order: the first argument is views[8],
        // clLiveAndWasLiveContainer, and the last is views[11], viewersContainer.
        super(component, root, 0
                , (ConstraintLayout) views[8]
                , (ImageView) views[2]
                , (ConstraintLayout) views[1]
                , (TextView) views[3]
                , (ConstraintLayout) views[4]
                , (ImageView) views[9]
                , (TextView) views[10]
                , (ShapeableImageView) views[5]
                , (ImageView) views[6]
                , (TextView) views[7]
                , (ImageView) views[12]
                , (TextView) views[13]
                , (RelativeLayout) views[11]
                );

        // The root slot is cast to ConstraintLayout and then has its plain tag cleared after
        // mapping.
        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int anInt, Object object, int anInt1) {
        return false;
    }

    @Override
    public boolean setVariable(int aInt, Object o) {
        // Returns true for any id without storing the value.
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
        // This binding stays pending from construction until executeBindings first runs.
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
