/*
 * Binds a room list screen in which one EditText is two-way bound to the view model's searchInput
 * LiveData. setViewModel marks the binding dirty, and executeBindings then reads
 * viewModel.getSearchInput(), observes it under local field id 1 and writes its value into the
 * EditText. Typing travels back through searchListener, which calls setValue on that same
 * LiveData. Six included skeleton bindings hang off the header layout: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all forward to each of them. A
 * lifecycle owner must be set before the LiveData observation can deliver changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrevel.BR;
import com.selrevel.refactor.ixnenor.listroom.RoomViewModel;

public class IxneNorFragmentBinding extends IxneNorRoomBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout headerLayout;
    // Inverse Binding Event Handlers
    public InverseBindingListener searchListener =
            new InverseBindingListener() {
                // Runs when the EditText text changes after the watcher was installed. It copies
                // the current text into viewModel.searchInput.
                @Override
                public void onChange() {
                    // Inverse of viewModel.searchInput.getValue()
                    String searchInputValue =
                            TextViewBindingAdapter.getTextString(
                                    searchInput);
                    androidx.lifecycle.MutableLiveData<String> viewModelSearchInputGetValue =
                            null;

                    // Reads the field at the moment of the change, so a view model swapped in
                    // later receives later edits.
                    RoomViewModel viewModel = IxneNorFragmentBinding.this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.searchInput
                    androidx.lifecycle.MutableLiveData<String> viewModelSearchInput =
                            null;

                    // Does nothing if either the view model or its searchInput LiveData is null;
                    // the typed text is then simply dropped.
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModelSearchInput = viewModel.getSearchInput();

                        viewModelSearchInputGetValue = viewModelSearchInput;

                        if (viewModelSearchInputGetValue != null) {
                            // LiveData.setValue may only be called on the main thread, which is
                            // where text change callbacks arrive. The new value also triggers the
                            // observer on field id 1 and a rebind that writes the same text back.
                            viewModelSearchInputGetValue.setValue(((String) (searchInputValue)));
                        }
                    }
                }
            };
    // dirty flag
    public  long dirtyFlags = -1L;

    static {
        // The 25-slot layout puts the header LinearLayout at slot 2, and it contains six
        // room_item_skeleton includes. Their bindings fill slots 3 to 8 in order.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(2,
      new String[] {"room_item_skeleton", "room_item_skeleton", "room_item_skeleton", "room_item_skeleton", "room_item_skeleton", "room_item_skeleton"},
      new int[] {3, 4, 5, 6, 7, 8},
      new int[] {com.selrevel.R.layout.room_item_skeleton, com.selrevel.R.layout.room_item_skeleton, com.selrevel.R.layout.room_item_skeleton, com.selrevel.R.layout.room_item_skeleton, com.selrevel.R.layout.room_item_skeleton, com.selrevel.R.layout.room_item_skeleton});
        // Slots 9 to 24 hold the views found by id. Every slot index must stay below the array
        // size of 25 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrevel.R.id.direct_voice_toolbar, 9);
        sViewsWithIds.put(com.selrevel.R.id.home, 10);
        sViewsWithIds.put(com.selrevel.R.id.camp, 11);
        sViewsWithIds.put(com.selrevel.R.id.search_txt_container, 12);
        sViewsWithIds.put(com.selrevel.R.id.search_close, 13);
        sViewsWithIds.put(com.selrevel.R.id.cancel, 14);
        sViewsWithIds.put(com.selrevel.R.id.image_direct_voice, 15);
        sViewsWithIds.put(com.selrevel.R.id.direct_voice, 16);
        sViewsWithIds.put(com.selrevel.R.id.welcome, 17);
        sViewsWithIds.put(com.selrevel.R.id.invite_friends, 18);
        sViewsWithIds.put(com.selrevel.R.id.empty_state, 19);
        sViewsWithIds.put(com.selrevel.R.id.refresh_feed_list, 20);
        sViewsWithIds.put(com.selrevel.R.id.rooms, 21);
        sViewsWithIds.put(com.selrevel.R.id.skeleton, 22);
        sViewsWithIds.put(com.selrevel.R.id.room_info, 23);
        sViewsWithIds.put(com.selrevel.R.id.create_room, 24);
    }

    public IxneNorFragmentBinding(DataBindingComponent bindingComponent,
    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private IxneNorFragmentBinding(DataBindingComponent bindingComponent,
    View root,
    Object[] bindings) {
        // The 7 is the number of local field ids used for observed objects. Ids 0 to 6 match the
        // cases in onFieldChange.
        super(bindingComponent, root, 7
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[16]
        , (androidx.appcompat.widget.Toolbar) bindings[9]
        , (androidx.constraintlayout.widget.Group) bindings[19]
        , (CardDividerBinding) bindings[7]
        , (CardDividerBinding) bindings[6]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.TextView) bindings[18]
        , (CardDividerBinding) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[20]
        , (com.selrevel.refactor.ixnenor.FloatingIxneNorNotification) bindings[23]
        , (androidx.recyclerview.widget.RecyclerView) bindings[21]
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (CardDividerBinding) bindings[8]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[22]
        , (CardDividerBinding) bindings[5]
        , (CardDividerBinding) bindings[4]
        , (android.widget.TextView) bindings[17]
        );
        // Registers each included binding as a child of this binding. The null checks cover
        // includes that mapBindings did not find.
        if (this.avatarFirst != null) {
        	setContainedBinding(this.avatarFirst);
        }
        if (this.avatarSecond != null) {
        	setContainedBinding(this.avatarSecond);
        }

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[2];
        this.headerLayout.setTag(null);

        if (this.avatarThird != null) {
        	setContainedBinding(this.avatarThird);
        }
        // The EditText was located by tag rather than by id, so its tag is cleared like those of
        // the two layouts above.
        this.searchInput.setTag(null);
        if (this.avatarSixth != null) {
        	setContainedBinding(this.avatarSixth);
        }
        if (this.avatarFifth != null) {
        	setContainedBinding(this.avatarFifth);
        }
        if (this.avatarFourth != null) {
        	setContainedBinding(this.avatarFourth);
        }
        root.setTag(com.selrevel.R.id.dataBinding, this);
        // Sets 0x100, the invalidate-all bit, so the first executeBindings both sets the text and
        // installs the text watcher.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is fine because 0x100 already makes every check in
                // executeBindings pass.
                dirtyFlags = 0x100L;
        }
        // Each included binding is invalidated too, because a full refresh has to rebind them as
        // well.
        this.avatarThird.invalidateAll();
        this.avatarFourth.invalidateAll();
        this.avatarFifth.invalidateAll();
        this.avatarSecond.invalidateAll();
        this.avatarFirst.invalidateAll();
        this.avatarSixth.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in any include counts as pending for the whole screen.
        if (this.avatarThird.hasPendingBindings()) {
            return true;
        }
        if (this.avatarFourth.hasPendingBindings()) {
            return true;
        }
        if (this.avatarFifth.hasPendingBindings()) {
            return true;
        }
        if (this.avatarSecond.hasPendingBindings()) {
            return true;
        }
        if (this.avatarFirst.hasPendingBindings()) {
            return true;
        }
        if (this.avatarSixth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 17 is the view-model variable, the same id passed to notifyPropertyChanged in
            // setViewModel. Any other id returns false, so callers can tell it was not handled.
            if (17 == variableId) {
                setViewModel((com.selrevel.refactor.ixnenor.listroom.RoomViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selrevel.refactor.ixnenor.listroom.RoomViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 is the viewModel bit. It falls inside the 0x182 mask, so the next
            // executeBindings re-reads searchInput from the new model.
            dirtyFlags |= 0x80L;
        }
        // Notifies listeners on this binding that property 17 changed. The rebind request then
        // schedules executeBindings.
        notifyPropertyChanged(17);
        super.requestRebind();
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner must reach each include as well, or any LiveData those includes observe would
        // never deliver changes.
        super.setLifecycleOwner(lifecycleOwner);
        this.avatarThird.setLifecycleOwner(lifecycleOwner);
        this.avatarFourth.setLifecycleOwner(lifecycleOwner);
        this.avatarFifth.setLifecycleOwner(lifecycleOwner);
        this.avatarSecond.setLifecycleOwner(lifecycleOwner);
        this.avatarFirst.setLifecycleOwner(lifecycleOwner);
        this.avatarSixth.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id under which an object was registered. Id 1 is the searchInput
        // LiveData registered in executeBindings; ids 0 and 2 to 6 map to the skeleton bindings
        // and flags 0x1 to 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeSkeletonSix((CardDividerBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSearchInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSkeletonFour((CardDividerBinding) object, fieldId);
            case 3 :
                return onChangeSkeletonOne((CardDividerBinding) object, fieldId);
            case 4 :
                return onChangeSkeletonTwo((CardDividerBinding) object, fieldId);
            case 5 :
                return onChangeSkeletonThree((CardDividerBinding) object, fieldId);
            case 6 :
                return onChangeSkeletonFive((CardDividerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkeletonSix(CardDividerBinding SkeletonSix, int fieldId) {
        // Only a change to the whole object (BR._all) marks the binding dirty. Returning true
        // tells the caller a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is inside the 0x182 mask, so a new search value is pushed into the
                    // EditText on the next pass.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkeletonFour(CardDividerBinding SkeletonFour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The skeleton bits 0x1, 0x4, 0x8, 0x10, 0x20 and 0x40 are not in any mask
                    // tested by executeBindings. They only keep hasPendingBindings true until the
                    // next pass clears them.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkeletonOne(CardDividerBinding SkeletonOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkeletonTwo(CardDividerBinding SkeletonTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkeletonThree(CardDividerBinding SkeletonThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkeletonFive(CardDividerBinding SkeletonFive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during binding then sets fresh bits for the following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchInput
            androidx.lifecycle.MutableLiveData<String> viewModelSearchInput = null;
            // viewModel
            RoomViewModel viewModel = this.viewModel;
            // viewModel.searchInput.getValue()
            java.lang.String viewModelSearchInputGetValue = null;

            // 0x182 is invalidate-all (0x100), viewModel (0x80) and searchInput (0x2). For
            // example, a search change alone gives 0x2, and 0x2 & 0x182 = 0x2, which is nonzero,
            // so this block runs.
            if ((dirtyFlags & 0x182L) != 0) {

                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelJavaLangObjectNull) {
                            // read viewModel.searchInput
                            viewModelSearchInput = viewModel.getSearchInput();
                    }
                    // Observes the current searchInput LiveData under local id 1, replacing any
                    // earlier registration. With a null view model, null is passed here.
                    updateLiveDataRegistration(1, viewModelSearchInput);


                    // A null LiveData or a null value leaves the text argument as null for
                    // setText.
                    if((viewModelSearchInput != null)) {
                        // read viewModel.searchInput.getValue()
                        viewModelSearchInputGetValue = viewModelSearchInput.getValue();
                    }
                }
            }
        if ((dirtyFlags & 0x182L) != 0) {
            // Writes the search value into the EditText.
            TextViewBindingAdapter.setText(this.searchInput, viewModelSearchInputGetValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The watcher is installed only when the 0x100 bit is set, meaning after
            // invalidateAll, so ordinary rebinds do not add it again.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchListener);
        }
        // Runs any pending bindings of each included skeleton after this layout's own updates.
        executeBindingsOn(this.avatarThird);
        executeBindingsOn(this.avatarFourth);
        executeBindingsOn(this.avatarFifth);
        executeBindingsOn(this.avatarSecond);
        executeBindingsOn(this.avatarFirst);
        executeBindingsOn(this.avatarSixth);

    }
    /* flag mapping
        flag 0 (0x1L): skeleton_six
        flag 1 (0x2L): viewModel.searchInput
        flag 2 (0x4L): skeleton_four
        flag 3 (0x8L): skeleton_one
        flag 4 (0x10L): skeleton_two
        flag 5 (0x20L): skeleton_three
        flag 6 (0x40L): skeleton_five
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
