/*
 * Binds a profile header into the fields declared by its base class and holds no data variables.
 * The header has an avatar, mute, message and notification buttons, follow, unfollow, subscribe
 * and unsubscribe labels, name, verified mark, description and website. It also has post,
 * following and follower counters. The constructor maps twenty-one slots and stores the root
 * layout in its own field. It then registers the binding on the root and marks a rebind pending;
 * executeBindings() only clears the pending mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ProfileBinding3 extends PostActionsBinding {

    /**
     * Twenty ids map to slots 1 to 20, including a Guideline at slot 7; slot 0 is the root layout.
     */
    public static final SparseIntArray profileViewIds;
    static {
        profileViewIds = new SparseIntArray();
        profileViewIds.put(R.id.image_profile, 1);
        profileViewIds.put(R.id.mute_btn, 2);
        profileViewIds.put(R.id.follow, 3);
        profileViewIds.put(R.id.subscribe, 4);
        profileViewIds.put(R.id.unfollow, 5);
        profileViewIds.put(R.id.unsubscribe, 6);
        profileViewIds.put(R.id.guideline24, 7);
        profileViewIds.put(R.id.notifications, 8);
        profileViewIds.put(R.id.messages, 9);
        profileViewIds.put(R.id.realname, 10);
        profileViewIds.put(R.id.verified, 11);
        profileViewIds.put(R.id.description, 12);
        profileViewIds.put(R.id.website, 13);
        profileViewIds.put(R.id.post_container, 14);
        profileViewIds.put(R.id.posts_count, 15);
        profileViewIds.put(R.id.post_tag, 16);
        profileViewIds.put(R.id.following_container, 17);
        profileViewIds.put(R.id.following_count, 18);
        profileViewIds.put(R.id.followers_container, 19);
        profileViewIds.put(R.id.followers_count, 20);
    }
    /**
     * Every bit is set until the constructor's invalidateAll() replaces it with 0x1.
     */
    public long dirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public ProfileBinding3(DataBindingComponent bindingComponent, View root) {
        // 21 slots cover index 0 for the root plus the twenty mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, profileViewIds));
    }
    private ProfileBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. For example, the
        // description at slot 12 comes first and the follow label at slot 3 comes second. Most of
        // these are TextViews, so a misplaced slot would still compile but would put text in the
        // wrong view.
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[18]
            , (Guideline) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (ImageButton) bindings[2]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[11]
            , (TextView) bindings[13]
            );
        // Slot 0 is the root, cast to ConstraintLayout and kept in this class's own field rather
        // than passed to the base constructor.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the binding on the root under R.id.dataBinding, so a lookup from the view
        // returns this instance.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() comes last, so the pending bit is set only after every field and the root tag are in
        // place.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is evaluated, so the pass just drops the pending bit under the lock.
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings(), and again after each
        // invalidateAll().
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
            // Assigns rather than ORs, leaving exactly bit 0x1 set whatever the field held before.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, while the value is discarded.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever reaches this binding.
        return false;
    }

}
