/*
 * Binds a large profile layout, including an included profile_toolbar layout. One value from its
 * ProfileViewModel drives it: contentLayout is hidden while isFirstLoad is true. mapBindings fills
 * 59 slots, using sIncludes for the toolbar and viewIds for views with ids, and the private
 * constructor casts them for ProfileBinding. The setter and the LiveData callback set bits in
 * dirtyFlags and request a rebind. executeBindings snapshots those bits, recomputes
 * contentLayout's visibility when needed, then always runs the toolbar's own pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to the toolbar binding
 * so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfileBinding2 extends ProfileBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray viewIds;
    // dirty flags: 0x1 viewModel.isFirstLoad, 0x2 profileToolbar, 0x4 viewModel, 0x8 initial bind
    public long dirtyFlags = -1L;
    static {
        // The size 59 must match the count passed to mapBindings and leave room for the highest
        // slot, 58, in viewIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(59);
        // The view in slot 0 includes profile_toolbar, whose binding fills slot 2 (profileToolbar).
        sIncludes.setIncludes(0, 
            new String[] {"profile_toolbar"},
            new int[] {2},
            new int[] {com.selrevel.R.layout.profile_toolbar});
        // Ids fill slots 3 to 58. Slots 0 to 2 hold the two bound layouts and the included toolbar
        // binding.
        viewIds = new SparseIntArray();
        viewIds.put(com.selrevel.R.id.bStream, 3);
        viewIds.put(com.selrevel.R.id.main_content, 4);
        viewIds.put(com.selrevel.R.id.appbar, 5);
        viewIds.put(com.selrevel.R.id.collapsing_toolbar, 6);
        viewIds.put(com.selrevel.R.id.container_content, 7);
        viewIds.put(com.selrevel.R.id.constrain_header, 8);
        viewIds.put(com.selrevel.R.id.image_cover, 9);
        viewIds.put(com.selrevel.R.id.border_profile, 10);
        viewIds.put(com.selrevel.R.id.border_live, 11);
        viewIds.put(com.selrevel.R.id.image_profile, 12);
        viewIds.put(com.selrevel.R.id.live_sticker, 13);
        viewIds.put(com.selrevel.R.id.image_verified_or_investor, 14);
        viewIds.put(com.selrevel.R.id.options_selection, 15);
        viewIds.put(com.selrevel.R.id.ivShareToDm, 16);
        viewIds.put(com.selrevel.R.id.userNameBio, 17);
        viewIds.put(com.selrevel.R.id.text_category, 18);
        viewIds.put(com.selrevel.R.id.text_bio, 19);
        viewIds.put(com.selrevel.R.id.text_website, 20);
        viewIds.put(com.selrevel.R.id.constrain_statistics, 21);
        viewIds.put(com.selrevel.R.id.button_post, 22);
        viewIds.put(com.selrevel.R.id.text_post, 23);
        viewIds.put(com.selrevel.R.id.text_post_title, 24);
        viewIds.put(com.selrevel.R.id.button_followers, 25);
        viewIds.put(com.selrevel.R.id.text_followers, 26);
        viewIds.put(com.selrevel.R.id.text_followers_title, 27);
        viewIds.put(com.selrevel.R.id.button_following, 28);
        viewIds.put(com.selrevel.R.id.text_following, 29);
        viewIds.put(com.selrevel.R.id.text_following_title, 30);
        viewIds.put(com.selrevel.R.id.button_subscribers, 31);
        viewIds.put(com.selrevel.R.id.text_subscribers, 32);
        viewIds.put(com.selrevel.R.id.text_subscribers_title, 33);
        viewIds.put(com.selrevel.R.id.status_button_container, 34);
        viewIds.put(com.selrevel.R.id.user_not_found, 35);
        viewIds.put(com.selrevel.R.id.unblock_user, 36);
        viewIds.put(com.selrevel.R.id.guideline_user_not_found_start, 37);
        viewIds.put(com.selrevel.R.id.guideline_user_not_found_end, 38);
        viewIds.put(com.selrevel.R.id.guideline_statistics25, 39);
        viewIds.put(com.selrevel.R.id.button_follow, 40);
        viewIds.put(com.selrevel.R.id.text_follow, 41);
        viewIds.put(com.selrevel.R.id.button_unfollow, 42);
        viewIds.put(com.selrevel.R.id.text_unfollow, 43);
        viewIds.put(com.selrevel.R.id.guideline_statistics75, 44);
        viewIds.put(com.selrevel.R.id.button_subscribe, 45);
        viewIds.put(com.selrevel.R.id.text_subscribe, 46);
        viewIds.put(com.selrevel.R.id.tabLayout, 47);
        viewIds.put(com.selrevel.R.id.ll_line_grey, 48);
        viewIds.put(com.selrevel.R.id.viewPager, 49);
        viewIds.put(com.selrevel.R.id.posts, 50);
        viewIds.put(com.selrevel.R.id.coordinator_comments, 51);
        viewIds.put(com.selrevel.R.id.bottom_sheet, 52);
        viewIds.put(com.selrevel.R.id.options, 53);
        viewIds.put(com.selrevel.R.id.profile_title, 54);
        viewIds.put(com.selrevel.R.id.grey_line_1, 55);
        viewIds.put(com.selrevel.R.id.story_button, 56);
        viewIds.put(com.selrevel.R.id.grey_line_2, 57);
        viewIds.put(com.selrevel.R.id.livestream_button, 58);
    }

    public ProfileBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root, creates the included toolbar binding for slot 2 and puts
        // each id-listed view in its slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 59, sIncludes, viewIds));
    }

    private ProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: isFirstLoad at 0 and profileToolbar at 1.
        super(bindingComponent, root, 2
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[52]
                , (android.widget.ImageView) bindings[40]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (android.widget.ImageView) bindings[45]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
                , (android.widget.ImageView) bindings[42]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[51]
                , (android.widget.ImageView) bindings[55]
                , (android.widget.ImageView) bindings[57]
                , (androidx.constraintlayout.widget.Guideline) bindings[39]
                , (androidx.constraintlayout.widget.Guideline) bindings[44]
                , (androidx.constraintlayout.widget.Guideline) bindings[38]
                , (androidx.constraintlayout.widget.Guideline) bindings[37]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[58]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[48]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
                , (android.widget.ImageView) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[50]
                , (android.widget.TextView) bindings[54]
                , (ToolbarHeaderBinding2) bindings[2]
                , (android.widget.RelativeLayout) bindings[34]
                , (android.widget.TextView) bindings[56]
                , (com.google.android.material.tabs.TabLayout) bindings[47]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[35]
                , (androidx.viewpager2.widget.ViewPager2) bindings[49]
                );
        // Tags on the two bound layouts are cleared once mapping has captured them.
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Registers profileToolbar as a child binding, so its rebinds are driven through this
        // binding.
        setContainedBinding(this.profileToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough because it lies in the 0xd mask. The first pass
                // therefore reads isFirstLoad and sets contentLayout.
                dirtyFlags = 0x8L;
        }
        // The toolbar is invalidated too, so a full refresh also rebinds the included layout.
        profileToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because executeBindings runs it.
        if (profileToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted, and it routes to setViewModel. Every other id returns
        // false.
        if (17 == variableId) {
            setViewModel((com.selrevel.refactor.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.selrevel.refactor.profile.ProfileViewModel ViewModel) {
        // Bit 0x4 makes the next pass re-read isFirstLoad from the new model and move LiveData
        // observation to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is given to the toolbar so LiveData bound there is observed with the same
        // lifecycle.
        this.profileToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the isFirstLoad LiveData registered in executeBindings, and id 1 is the
        // toolbar binding. Bit 0x2 is in no mask here because executeBindingsOn handles the
        // toolbar.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFirstLoad((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeHeaderBinding((ToolbarHeaderBinding2) object, fieldId);
        }
        return false;
    }
    // field id 0 means the observed object itself changed
    private boolean onChangeViewModelIsFirstLoad(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFirstLoad, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBinding(ToolbarHeaderBinding2 HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears under the lock, so changes that arrive during the pass set fresh
        // bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFirstLoadGetValue = false;
        java.lang.Boolean viewModelIsFirstLoadGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsFirstLoad = null;
        int viewModelIsFirstLoadViewGONEViewVISIBLE = 0;
        com.selrevel.refactor.profile.ProfileViewModel viewModel = mViewModel;

        // 0xd covers the isFirstLoad, viewModel and initial bits. A toolbar change alone (0x2)
        // skips straight to the toolbar pass.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    // A null model leaves the LiveData null. Registration then drops any earlier
                    // observer and the visibility falls back to VISIBLE.
                    if (viewModel != null) {
                        // read ViewModel.isFirstLoad
                        viewModelIsFirstLoad = viewModel.isFirstLoad();
                    }
                // Observes the LiveData under local id 0, so later value changes reach
                // onChangeViewModelIsFirstLoad.
                updateLiveDataRegistration(0, viewModelIsFirstLoad);


                if (viewModelIsFirstLoad != null) {
                    // read ViewModel.isFirstLoad.getValue()
                    viewModelIsFirstLoadGetValue = viewModelIsFirstLoad.getValue();
                }

                // Null counts as false, so an unset value shows the content.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsFirstLoadGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFirstLoadGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsFirstLoadGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read ViewModel.isFirstLoad.getValue() ? View.GONE : View.VISIBLE
                    viewModelIsFirstLoadViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsFirstLoadGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Worked case: isFirstLoad true gives GONE, and false or null gives VISIBLE.
            this.contentLayout.setVisibility(viewModelIsFirstLoadViewGONEViewVISIBLE);
        }
        // Runs after this binding's own work on every pass, so toolbar changes are applied even
        // when no bit was set here.
        executeBindingsOn(profileToolbar);
    }
}
