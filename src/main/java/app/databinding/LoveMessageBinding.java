/*
 * Binds a message row with a Lottie love animation. Ten slots hold the root ConstraintLayout in
 * slot 0 and nine views with ids in slots 1–9, which are passed to LottieLoaderBinding in that
 * constructor's parameter order rather than in slot order. The root is kept in a field declared
 * here, its plain tag is cleared, and the binding is stored on the root view under
 * R.id.dataBinding. hasPendingBindings() reads dirtyFlags under the same lock that invalidateAll()
 * and executeBindings() use to write it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.R;

/**
 * Binding with no includes and no observed fields. After construction, invalidateAll() and executeBindings() only switch
 * dirtyFlags between 1 and 0.
 */
public class LoveMessageBinding extends LottieLoaderBinding {

    /**
     * Each entry gives a view id its slot; lottie_love at slot 3 is cast to LottieAnimationView
     * and relative_lottie at slot 2 to RelativeLayout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.clContainer, 1);
        VIEWS_WITH_IDS.put(R.id.clTextContainer, 6);
        VIEWS_WITH_IDS.put(R.id.ivAvatar, 4);
        VIEWS_WITH_IDS.put(R.id.love, 5);
        VIEWS_WITH_IDS.put(R.id.loveQty, 9);
        VIEWS_WITH_IDS.put(R.id.relative_lottie, 2);
        VIEWS_WITH_IDS.put(R.id.lottie_love, 3);
        VIEWS_WITH_IDS.put(R.id.tvMessage, 7);
        VIEWS_WITH_IDS.put(R.id.tvTimestamp, 8);
    }
    public final ConstraintLayout root;

    public long dirtyFlags;

    
    public LoveMessageBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, VIEWS_WITH_IDS));
    }

    private LoveMessageBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ConstraintLayout) bindings[1], (LinearLayoutCompat) bindings[6], (ImageView) bindings[4], (LottieAnimationView) bindings[3], (ImageView) bindings[5], (TextView) bindings[9], (RelativeLayout) bindings[2], (TextView) bindings[7], (TextView) bindings[8]);

        // All bits stay set until invalidateAll() below overwrites the value with 1.
        dirtyFlags = -1L;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Here root is the View parameter, which shadows the field of the same name.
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
        // Returns true for any id without storing it.
        return true;
    }
}
