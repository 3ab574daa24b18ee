/*
 * Binds a profile sheet layout of 22 slots: the root ConstraintLayout at slot 0 and 21 views
 * mapped by id at slots 1 to 21. The mapped views are two ConstraintLayouts, one Guideline, four
 * ImageViews and fourteen TextViews. Every view is only handed to the parent constructor and
 * nothing is written to them. The single dirty bit is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings.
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
import com.selrevel.databinding.FragmentStreamUserProfileBottomSheetBinding;

public class ProfileInfoBinding extends FragmentStreamUserProfileBottomSheetBinding {
    
    public static final SparseIntArray viewsWithIds;
    
    static {
        // The slot numbers here are the indexes the constructor reads. The array size 22 covers
        // the root at slot 0 plus slots 1 to 21, so adding a view needs both a new slot here and a
        // larger size in the constructor call.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.clContainer, 1);
        viewsWithIds.put(R.id.ivClose, 2);
        viewsWithIds.put(R.id.ivShare, 3);
        viewsWithIds.put(R.id.ivAvatar, 4);
        viewsWithIds.put(R.id.follow, 5);
        viewsWithIds.put(R.id.subscribe, 6);
        viewsWithIds.put(R.id.unfollow, 7);
        viewsWithIds.put(R.id.unsubscribe, 8);
        viewsWithIds.put(R.id.guideline24, 9);
        viewsWithIds.put(R.id.clInformationContainer, 10);
        viewsWithIds.put(R.id.tvUsername, 11);
        viewsWithIds.put(R.id.ivVerified, 12);
        viewsWithIds.put(R.id.tvDescription, 13);
        viewsWithIds.put(R.id.tvUrl, 14);
        viewsWithIds.put(R.id.tvPostQty, 15);
        viewsWithIds.put(R.id.tvFollowersQty, 16);
        viewsWithIds.put(R.id.tvFollowingQty, 17);
        viewsWithIds.put(R.id.tvPost, 18);
        viewsWithIds.put(R.id.tvFollowers, 19);
        viewsWithIds.put(R.id.tvFollowing, 20);
        viewsWithIds.put(R.id.tvGoToFullProfile, 21);
    }

    public long dirtyFlags = -1L;
    /**
     * This is the slot 0 view, kept here rather than passed to the parent.
     */
    public final ConstraintLayout rootLayout;
    
    public ProfileInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewsWithIds));
    }

    private ProfileInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own parameter order, not in slot order. For example,
        // slot 5 comes third and slot 9, the Guideline, comes fourth. Each cast must match the
        // view type at that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[10], (TextView) bindings[5], (Guideline) bindings[9], (ImageView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[12], (TextView) bindings[6], (TextView) bindings[13], (TextView) bindings[19], (TextView) bindings[16], (TextView) bindings[20], (TextView) bindings[17], (TextView) bindings[21], (TextView) bindings[18], (TextView) bindings[15], (TextView) bindings[14], (TextView) bindings[11], (TextView) bindings[7], (TextView) bindings[8]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only dirty bit used here; requestRebind then schedules executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares no observed-field slots, so no field change ever schedules a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag makes hasPendingBindings return false; this binding writes nothing
            // to its views.
            this.dirtyFlags = 0;
        }
    }
}
