/*
 * Binds a notification settings screen made of a heading and nine switches. Their views fill slots
 * 1 to 10 and go to the superclass in its own argument order, while the root in slot 0 stays in
 * this class. No expression or listener is bound, so rebinding only moves the dirty flag from the
 * 1 set at construction back to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class NotificationSettingsBinding2 extends SwitchSettingsBinding  {

    /**
     * Slot 1 is the heading text and slots 2 to 10 are the switches; slot 0 is the root, hence the
     * count of 11.
     */
    public static final SparseIntArray viewIds;
    public final ConstraintLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.textView24, 1);
        viewIds.put(R.id.swComments, 2);
        viewIds.put(R.id.swLikes, 3);
        viewIds.put(R.id.swLoves, 4);
        viewIds.put(R.id.swLives, 5);
        viewIds.put(R.id.swDirectMessages, 6);
        viewIds.put(R.id.swFollowers, 7);
        viewIds.put(R.id.swSubscribers, 8);
        viewIds.put(R.id.swIxneNor, 9);
        viewIds.put(R.id.swSelrevelAudioCamps, 10);
    }

    public long dirtyFlags = -1L;

    public NotificationSettingsBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, viewIds));
    }

    private NotificationSettingsBinding2(DataBindingComponent component, View root, Object[] views) {
        // The switches are passed in the superclass's order, not slot order: comments (slot 2),
        // direct messages (6), IxneNor (9), audio camps (10), followers (7), likes (3), lives (5),
        // loves (4), subscribers (8), then the heading (1).
        super(component, root, 0
                , (SwitchCompat) views[2]
                , (SwitchCompat) views[6]
                , (SwitchCompat) views[9]
                , (SwitchCompat) views[10]
                , (SwitchCompat) views[7]
                , (SwitchCompat) views[3]
                , (SwitchCompat) views[5]
                , (SwitchCompat) views[4]
                , (SwitchCompat) views[8]
                , (TextView) views[1]
                );

        // If the root is not a ConstraintLayout, this cast throws.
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
        // Returns true for every id and keeps nothing.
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
        // The flag is read under the same lock that executeBindings and invalidateAll use to write
        // it.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Marks one pending rebind and then schedules executeBindings through requestRebind.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
