/*
 * Binds a live stream card with nine slots: the root ConstraintLayout in slot 0 and eight views
 * with ids in slots 1–8. All nine are passed to ProfileCardBinding in that constructor's parameter
 * order. No root field is declared here, so slot 0 goes to the superclass and is also cast locally
 * so that its tag can be cleared. dirtyFlags moves to 1 after invalidateAll() and back to 0 after
 * executeBindings(), and hasPendingBindings() reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class LiveStreamCardBinding extends ProfileCardBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.clViewersContainer, 6);
        VIEWS_WITH_IDS.put(R.id.ivBackgroundImage, 1);
        VIEWS_WITH_IDS.put(R.id.ivLiveIcon, 4);
        VIEWS_WITH_IDS.put(R.id.ivProfileImage, 2);
        VIEWS_WITH_IDS.put(R.id.ivViewersIcon, 7);
        VIEWS_WITH_IDS.put(R.id.tvLiveStatus, 5);
        VIEWS_WITH_IDS.put(R.id.tvUsername, 3);
        VIEWS_WITH_IDS.put(R.id.tvViewersQty, 8);
    }

    public long dirtyFlags;

    
    public LiveStreamCardBinding(DataBindingComponent component, View root) {
        // Nine slots cover slot 0 for the root plus the eight ids in VIEWS_WITH_IDS, the highest
        // of which is slot 8.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, VIEWS_WITH_IDS));
    }

    private LiveStreamCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[6], (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[7], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[8]);

        dirtyFlags = -1L;
        // This is the same object as the first ConstraintLayout argument above; the plain tag on
        // the root view is cleared, and the binding itself is kept under the keyed
        // R.id.dataBinding tag set on the next line.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
