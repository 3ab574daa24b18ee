/*
 * Binds a welcome screen with a logo, an info text, a content container and get-started and login
 * buttons, positioned by four Guidelines. The constructor maps ten views, passes nine to the
 * superclass in its own order, keeps the ConstraintLayout root, tags it with this binding and
 * requests a rebind. No expression is bound, so rebinding only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class WelcomeBinding extends ButtonBarBinding  {

    /**
     * The root from slot 0 is held here rather than passed to the superclass.
     */
    public static final SparseIntArray viewIds;
    public final ConstraintLayout rootLayout;

    static {
        // Child ids fill slots 1 to 9; the guidelines are not in percentage order, because the 75
        // guideline is slot 7 and the 20 guideline is slot 8.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.logo_image, 1);
        viewIds.put(R.id.info_text, 2);
        viewIds.put(R.id.content_environment, 3);
        viewIds.put(R.id.activity_welcome_get_started, 4);
        viewIds.put(R.id.activity_welcome_login, 5);
        viewIds.put(R.id.guideline_welcome_15, 6);
        viewIds.put(R.id.guideline_welcome_75, 7);
        viewIds.put(R.id.guideline_welcome_20, 8);
        viewIds.put(R.id.guideline_welcome_80, 9);
    }

    public long dirtyFlags = -1L;

    public WelcomeBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, viewIds));
    }

    private WelcomeBinding(DataBindingComponent component, View root, Object[] views) {
        // The guidelines are passed in the order 15 (slot 6), 20 (slot 8), 75 (slot 7), 80 (slot
        // 9).
        super(component, root, 0
                , (Button) views[4]
                , (Button) views[5]
                , (LinearLayoutCompat) views[3]
                , (Guideline) views[6]
                , (Guideline) views[8]
                , (Guideline) views[7]
                , (Guideline) views[9]
                , (TextView) views[2]
                , (ImageView) views[1]
                );

        // If the root is not a ConstraintLayout, this cast throws; after the cast, its plain tag
        // is cleared.
        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);

        // Stores this binding under the dataBinding key on the root.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int anInt, Object object, int anInt1) {
        return false;
    }

    @Override
    public boolean setVariable(int aInt, Object o) {
        // Returns true for any id without keeping the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a rebind just marks the state clean.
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
            // Sets the only dirty bit under the lock, then schedules executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
