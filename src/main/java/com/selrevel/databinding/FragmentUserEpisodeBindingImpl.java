/*
 * Concrete binding for fragment_user_episode. mapBindings fills five slots from the id table, with
 * no include positions registered. The constructor wraps slots 1 and 2 as include bindings and
 * casts the others. setVariable routes ids 6 and 13 to the handler and state setters, which only
 * store the value. executeBindings does nothing but clear the dirty flags, so setting either
 * variable changes no view.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

import unnamed.UserEpisodesHandler;

public class FragmentUserEpisodeBindingImpl extends FragmentUserEpisodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No setIncludes table. Slots 1 and 2 are still turned into include bindings by calling
        // bind on their views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_empties_states, 1);
        sViewsWithIds.put(R.id.cl_shimmer_profile_post, 2);
        sViewsWithIds.put(R.id.root_container, 3);
        sViewsWithIds.put(R.id.recycler, 4);
    }

    public FragmentUserEpisodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentUserEpisodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has no observed fields to handle. Each include is
        // null when its slot is empty.
        super(bindingComponent, root, 0
                , bindings[1] != null ? com.selrevel.databinding.ProfileEmptiesStatesBinding.bind((View) bindings[1]) : null
                , bindings[2] != null ? com.selrevel.databinding.ShimmerProfilePostsBinding.bind((View) bindings[2]) : null
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidate sets only bit 2 (0x4). Nothing else in this class reads the bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 6 goes to setHandler and id 13 to setState. Any other id returns false and stores
        // nothing.
        boolean variableSet = true;
        if (6 == variableId) {
            setHandler((UserEpisodesHandler) variable);
        } else if (13 == variableId) {
            setState((com.selrevel.ui.syvovia.viewmodel.SyvoViaViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(UserEpisodesHandler Handler) {
        this.mHandler = Handler;
    }

    @Override
    public void setState(com.selrevel.ui.syvovia.viewmodel.SyvoViaViewModel State) {
        this.mState = State;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
