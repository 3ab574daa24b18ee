/*
 * Binds the rooms list screen: it maps the inflated view tree into 25 slots, holds six included
 * skeleton row bindings, and keeps the search field and the view model's searchInput in step in
 * both directions. Changes arrive as bits in mDirtyFlags, set by setViewModel, onFieldChange or
 * invalidateAll, and executeBindings consumes them in one pass before running each include's own
 * pass. Text typed into the search field flows back through searchandroidTextAttrChanged. Every
 * flag read and write holds the lock on this object, so bits set concurrently are not lost.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.listroom.RoomViewModel;

public class FragmentRoomsIxneNorBindingImpl extends FragmentRoomsIxneNorBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 25 slots that mapBindings fills. Slot 2, the LinearLayout, owns six
        // room_item_skeleton includes, which land in slots 3 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(2, 
            new String[] {"room_item_skeleton", "room_item_skeleton", "room_item_skeleton", "room_item_skeleton", "room_item_skeleton", "room_item_skeleton"},
            new int[] {3, 4, 5, 6, 7, 8},
            new int[] {R.layout.room_item_skeleton, R.layout.room_item_skeleton, R.layout.room_item_skeleton, R.layout.room_item_skeleton, R.layout.room_item_skeleton, R.layout.room_item_skeleton});
        // Maps view ids to slots 9 to 24. Slots 0 to 2 are not in this table; the constructor
        // reads them as the root ConstraintLayout, the search EditText (slot 1) and the
        // LinearLayout that holds the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.direct_voice_toolbar, 9);
        sViewsWithIds.put(R.id.home, 10);
        sViewsWithIds.put(R.id.camp, 11);
        sViewsWithIds.put(R.id.search_txt_container, 12);
        sViewsWithIds.put(R.id.search_close, 13);
        sViewsWithIds.put(R.id.cancel, 14);
        sViewsWithIds.put(R.id.image_direct_voice, 15);
        sViewsWithIds.put(R.id.direct_voice, 16);
        sViewsWithIds.put(R.id.welcome, 17);
        sViewsWithIds.put(R.id.invite_friends, 18);
        sViewsWithIds.put(R.id.empty_state, 19);
        sViewsWithIds.put(R.id.refresh_feed_list, 20);
        sViewsWithIds.put(R.id.rooms, 21);
        sViewsWithIds.put(R.id.skeleton, 22);
        sViewsWithIds.put(R.id.room_info, 23);
        sViewsWithIds.put(R.id.create_room, 24);
    }
    // views
    private final ConstraintLayout mboundView0;
    private final LinearLayout mboundView2;
    // Inverse binding: writes the search text back into the view model
    private InverseBindingListener searchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchInput
            //         is viewModel.searchInput.m((String) searchText)
            String searchText = TextViewBindingAdapter.getTextString(search);
            // viewModel
            RoomViewModel viewModel = mViewModel;
            // viewModel.searchInput
            q viewModelSearchInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchInput != null
            boolean viewModelSearchInputJavaLangObjectNull = false;



            // If the view model or its searchInput is null, the typed text is dropped and nothing
            // is kept for a later pass.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchInput = viewModel.searchInput;

                viewModelSearchInputJavaLangObjectNull = (viewModelSearchInput) != (null);
                if (viewModelSearchInputJavaLangObjectNull) {




                    viewModelSearchInput.m(((String) (searchText)));
                }
            }
        }
    };

    // Dirty Flag
    private  long mDirtyFlags = -1L;
    public FragmentRoomsIxneNorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the views first, then hands the filled slot array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentRoomsIxneNorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, matching the seven cases 0 to 6 handled in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (com.selrevel.databinding.RoomItemSkeletonBinding) bindings[7]
            , (com.selrevel.databinding.RoomItemSkeletonBinding) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (com.selrevel.databinding.RoomItemSkeletonBinding) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[20]
            , (com.selrevel.refactor.ixnenor.FloatingIxneNorNotification) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.selrevel.databinding.RoomItemSkeletonBinding) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[22]
            , (com.selrevel.databinding.RoomItemSkeletonBinding) bindings[5]
            , (com.selrevel.databinding.RoomItemSkeletonBinding) bindings[4]
            , (android.widget.TextView) bindings[17]
            );
        // Registers each skeleton include with this parent binding.
        setContainedBinding(this.five);
        setContainedBinding(this.four);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.one);
        this.search.setTag(null);
        setContainedBinding(this.six);
        setContainedBinding(this.three);
        setContainedBinding(this.two);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x100, so the first executeBindings both sets
        // the text and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x100 alone is enough, because it lies inside mask 0x182 and
        // mask 0x100, so both blocks in executeBindings run. The includes are invalidated too, so
        // their passes are redone.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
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
        // Returns true if this binding or any of the six includes has work waiting. Its own flags
        // are checked under the lock before any include is asked.
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 17 is the only variable this binding accepts, and it is routed to setViewModel. Any
        // other id returns false, so the caller knows it was not applied.
        if (17 == variableId) {
            setViewModel((com.selrevel.refactor.ixnenor.listroom.RoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.selrevel.refactor.ixnenor.listroom.RoomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 marks the view model as replaced. It is inside mask 0x182, so the next pass
            // re-reads searchInput and rewrites the search text. It is outside 0x100, so the
            // watcher is not attached again.
            mDirtyFlags |= 0x80L;
        }
        // Announces the change under the same id 17 that setVariable accepts, then asks for a
        // rebind.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner as the parent, so its own observations follow the same
        // lifecycle.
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
        // Local id 1 is the searchInput source; ids 0 and 2 to 6 are the skeleton includes. Each
        // handler sets one bit: one 0x1, searchInput 0x2, three 0x4, two 0x8, five 0x10, four
        // 0x20, six 0x40. Only a fieldId of 0 counts as a change; any other fieldId returns false
        // and leaves the flags alone.
        switch (localFieldId) {
            case 0 :
                return onChangeOne((com.selrevel.databinding.RoomItemSkeletonBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSearchInput((LiveData) object, fieldId);
            case 2 :
                return onChangeThree((com.selrevel.databinding.RoomItemSkeletonBinding) object, fieldId);
            case 3 :
                return onChangeTwo((com.selrevel.databinding.RoomItemSkeletonBinding) object, fieldId);
            case 4 :
                return onChangeFive((com.selrevel.databinding.RoomItemSkeletonBinding) object, fieldId);
            case 5 :
                return onChangeFour((com.selrevel.databinding.RoomItemSkeletonBinding) object, fieldId);
            case 6 :
                return onChangeSix((com.selrevel.databinding.RoomItemSkeletonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Of the handler bits, only 0x2 is tested in executeBindings. The skeleton bits are in no mask
     * there, so their only effect is to keep hasPendingBindings true until the next pass clears
     * the flags.
     */
    private boolean onChangeOne(com.selrevel.databinding.RoomItemSkeletonBinding One, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchInput(LiveData<String> ViewModelSearchInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThree(com.selrevel.databinding.RoomItemSkeletonBinding Three, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTwo(com.selrevel.databinding.RoomItemSkeletonBinding Two, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFive(com.selrevel.databinding.RoomItemSkeletonBinding Five, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFour(com.selrevel.databinding.RoomItemSkeletonBinding Four, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSix(com.selrevel.databinding.RoomItemSkeletonBinding Six, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a bit set while the pass runs
        // survives for the following pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        RoomViewModel viewModel = mViewModel;
        // viewModel.searchInput.d()
        String viewModelSearchInputGet = null;
        // viewModel.searchInput
        q viewModelSearchInput = null;

        // Mask 0x182 covers searchInput changed (0x2), view model replaced (0x80) and full
        // invalidation (0x100). Example: after setViewModel alone the flags are 0x80, so 0x80 &
        // 0x182 is nonzero and the text is refreshed, while 0x80 & 0x100 is zero and the watcher
        // step is skipped.
        if ((dirtyFlags & 0x182L) != 0) {
            if (viewModel != null) {
                // read viewModel.searchInput
                viewModelSearchInput = viewModel.searchInput;
            }
            // Called even when viewModelSearchInput is null. It uses local id 1, which matches
            // case 1 in onFieldChange and so leads to onChangeViewModelSearchInput.
            updateLiveDataRegistration(1, viewModelSearchInput);

            if (viewModelSearchInput != null) {
                // read viewModel.searchInput.d()
                viewModelSearchInputGet = (String) viewModelSearchInput.d();
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // With a null view model or a null searchInput, this writes null into the field.
            TextViewBindingAdapter.setText(this.search, viewModelSearchInputGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only after invalidateAll, construction included, so the watcher is attached
            // once rather than on every text update.
            TextViewBindingAdapter.setTextWatcher(this.search, null, null, null, searchandroidTextAttrChanged);
        }
        // The include passes run on every call, whatever the bits are, since no mask guards them.
        ViewDataBinding.executeBindingsOn(one);
        ViewDataBinding.executeBindingsOn(two);
        ViewDataBinding.executeBindingsOn(three);
        ViewDataBinding.executeBindingsOn(four);
        ViewDataBinding.executeBindingsOn(five);
        ViewDataBinding.executeBindingsOn(six);
    }
}
