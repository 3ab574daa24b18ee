/*
 * Concrete binding for fragment_user_camps: static tables tell mapBindings which of 13 slots hold
 * the six camp_item_skeleton includes and which view ids go to which slot. The constructor casts
 * those slots into the parent's fields and registers each skeleton as a contained binding. A long
 * of dirty flags keeps one bit per skeleton plus one bit for a full invalidate. onFieldChange sets
 * the bits; hasPendingBindings reads them; executeBindings clears them and runs each child.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each fan out to all six
 * children, so the includes follow the parent's lifecycle and rebind cycle.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrevel.R;

public class FragmentUserCampsBindingImpl extends FragmentUserCampsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots, matching the count passed to mapBindings. setIncludes(1, ...) puts six
        // camp_item_skeleton includes inside the view at slot 1, in slots 3 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1,
                new String[]{"camp_item_skeleton", "camp_item_skeleton", "camp_item_skeleton", "camp_item_skeleton", "camp_item_skeleton", "camp_item_skeleton"},
                new int[]{3, 4, 5, 6, 7, 8},
                new int[]{R.layout.camp_item_skeleton, R.layout.camp_item_skeleton, R.layout.camp_item_skeleton, R.layout.camp_item_skeleton, R.layout.camp_item_skeleton, R.layout.camp_item_skeleton});
        // Maps view ids to slots. Slots 0 and 1 are absent here; the constructor reads them and
        // clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_empties_states, 2);
        sViewsWithIds.put(R.id.root_container, 9);
        sViewsWithIds.put(R.id.rvCamps, 10);
        sViewsWithIds.put(R.id.clShimmerContainer, 11);
        sViewsWithIds.put(R.id.skeleton, 12);
    }

    /**
     * The LinearLayout in slot 1 that hosts the six skeleton includes. It is kept only so its tag
     * can be cleared.
     */
    private final LinearLayout mboundView1;

    public FragmentUserCampsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 13-slot array that the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentUserCampsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 6 matches localFieldId 0 to 5 in onFieldChange. Slot 2 is wrapped with
        // ProfileEmptiesStatesBinding.bind only when present, so clEmptiesStates may be null.
        super(bindingComponent, root, 6
                , bindings[2] != null ? com.selrevel.databinding.ProfileEmptiesStatesBinding.bind((View) bindings[2]) : null
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (app.databinding.CardBinding) bindings[7]
                , (app.databinding.CardBinding) bindings[6]
                , (app.databinding.CardBinding) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (app.databinding.CardBinding) bindings[8]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
                , (app.databinding.CardBinding) bindings[5]
                , (app.databinding.CardBinding) bindings[4]
        );
        // Clears the tag on the root container once its reference is captured.
        this.container.setTag(null);
        // Registers each skeleton include as a child of this binding. It runs after super, so the
        // fields are already set.
        setContainedBinding(this.five);
        setContainedBinding(this.four);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.one);
        setContainedBinding(this.six);
        setContainedBinding(this.three);
        setContainedBinding(this.two);
        setRootTag(root);
        // Replaces the initial all-ones flags with the full-invalidate bit and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is bit 6, just past the six child bits 0x1 to 0x20. A full invalidate therefore
            // never looks like a single child change.
            mDirtyFlags = 0x40L;
        }
        // Children are invalidated as well, so their own pending bindings also run on the next
        // rebind.
        one.invalidateAll();
        two.invalidateAll();
        three.invalidateAll();
        four.invalidateAll();
        five.invalidateAll();
        six.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (one.hasPendingBindings()) {
            return true;
        }
        if (two.hasPendingBindings()) {
            return true;
        }
        if (three.hasPendingBindings()) {
            return true;
        }
        if (four.hasPendingBindings()) {
            return true;
        }
        if (five.hasPendingBindings()) {
            return true;
        }
        if (six.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        one.setLifecycleOwner(lifecycleOwner);
        two.setLifecycleOwner(lifecycleOwner);
        three.setLifecycleOwner(lifecycleOwner);
        four.setLifecycleOwner(lifecycleOwner);
        five.setLifecycleOwner(lifecycleOwner);
        six.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOne((app.databinding.CardBinding) object, fieldId);
            case 1:
                return onChangeThree((app.databinding.CardBinding) object, fieldId);
            case 2:
                return onChangeTwo((app.databinding.CardBinding) object, fieldId);
            case 3:
                return onChangeFive((app.databinding.CardBinding) object, fieldId);
            case 4:
                return onChangeFour((app.databinding.CardBinding) object, fieldId);
            case 5:
                return onChangeSix((app.databinding.CardBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Reacts only to fieldId 0 and reports any other id as unhandled. For example, a fieldId 0
     * change on two lands in onChangeTwo and ORs in 0x4.
     */
    private boolean onChangeOne(app.databinding.CardBinding One, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThree(app.databinding.CardBinding Three, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTwo(app.databinding.CardBinding Two, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFive(app.databinding.CardBinding Five, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFour(app.databinding.CardBinding Four, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSix(app.databinding.CardBinding Six, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(one);
        executeBindingsOn(two);
        executeBindingsOn(three);
        executeBindingsOn(four);
        executeBindingsOn(five);
        executeBindingsOn(six);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): one
        flag 1 (0x2L): three
        flag 2 (0x4L): two
        flag 3 (0x8L): five
        flag 4 (0x10L): four
        flag 5 (0x20L): six
      flag mapping end*/
}
