/*
 * Concrete binding for the profile layout; it evaluates no expressions itself and only coordinates
 * two included bindings, profileToolbar and iInformationSection. A static block builds an 18-slot
 * include table and an id table. The constructor casts the slots into the parent's fields, clears
 * tags on two views, registers both children and invalidates. Dirty bit 1 tracks changes reported
 * by the information section, bit 2 the toolbar, and bit 4 a full invalidate. Each lifecycle
 * method updates this object first and then forwards to both children, toolbar first and
 * information section second.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.selrevel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;


public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 sets every bit, so the object counts as pending until the constructor's invalidateAll
     * sets the value to 4 and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        // 18 matches the number of slots passed to mapBindings and indexed in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Slot 0, the ConstraintLayout named container, is the first argument here, and slot 2 is
        // tied to the profile_toolbar layout.
        sIncludes.a(
                0
                , new int[]{2}
                , new int[]{R.layout.profile_toolbar}
                , new String[]{"profile_toolbar"});
        // Slot 1, the CollapsingToolbarLayout, is the first argument here, and slot 3 is tied to
        // profile_information_section.
        sIncludes.a(
                1
                , new int[]{3}
                , new int[]{R.layout.profile_information_section}
                , new String[]{"profile_information_section"});
        sViewsWithIds = new SparseIntArray();
        // Plain views take slots 4 to 17; slots 0 to 3 are filled through the container, the
        // toolbar layout and the two include entries above.
        sViewsWithIds.put(R.id.main_content, 4);
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.ll_line_grey, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.posts, 9);
        sViewsWithIds.put(R.id.coordinator_comments, 10);
        sViewsWithIds.put(R.id.bottom_sheet, 11);
        sViewsWithIds.put(R.id.options, 12);
        sViewsWithIds.put(R.id.profile_title, 13);
        sViewsWithIds.put(R.id.grey_line_1, 14);
        sViewsWithIds.put(R.id.story_button, 15);
        sViewsWithIds.put(R.id.grey_line_2, 16);
        sViewsWithIds.put(R.id.livestream_button, 17);
    }

    public FragmentProfileBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 2 local fields: field 0 is the information section and field 1 is the toolbar, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[5]
                , (LinearLayout) bindings[11]
                , (CollapsingToolbarLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (CoordinatorLayout) bindings[10]
                , (ImageView) bindings[14]
                , (ImageView) bindings[16]
                , (ProfileInformationSectionBinding) bindings[3]
                , (TextView) bindings[17]
                , (LinearLayoutCompat) bindings[7]
                , (CoordinatorLayout) bindings[4]
                , (ConstraintLayout) bindings[12]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[13]
                , (ProfileToolbarBinding) bindings[2]
                , (TextView) bindings[15]
                , (TabLayout) bindings[6]
                , (ViewPager2) bindings[8]
        );
        this.collapsingToolbar.setTag(null);
        this.container.setTag(null);
        // Registers each nested binding with this object before the first invalidate.
        setContainedBinding(this.iInformationSection);
        setContainedBinding(this.profileToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks its own flags first, then each child, and returns true at the first pending one;
        // the result is false only when all three are clear.
        if (profileToolbar.hasPendingBindings()) {
            return true;
        }
        if (iInformationSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // Both children are invalidated, so a full rebind of this layout also refreshes the
        // included views.
        profileToolbar.invalidateAll();
        iInformationSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIInformationSection((com.selrevel.databinding.ProfileInformationSectionBinding) object, fieldId);
            case 1:
                return onChangeProfileToolbar((com.selrevel.databinding.ProfileToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIInformationSection(com.selrevel.databinding.ProfileInformationSectionBinding IInformationSection, int fieldId) {
        // Only fieldId 0 counts here, setting bit 1; any other id returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProfileToolbar(com.selrevel.databinding.ProfileToolbarBinding ProfileToolbar, int fieldId) {
        // Same rule for the toolbar, except that it sets bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expression of this layout reads the flags, so they are cleared and only the
            // children's passes run.
            mDirtyFlags = 0;
        }
        // Runs the toolbar pass before the information section pass.
        executeBindingsOn(profileToolbar);
        executeBindingsOn(iInformationSection);
    }

    /* flag mapping
        flag 0 (0x1L): iInformationSection
        flag 1 (0x2L): profileToolbar
        flag 2 (0x4L): null
    */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children receive the same owner as this binding.
        profileToolbar.setLifecycleOwner(lifecycleOwner);
        iInformationSection.setLifecycleOwner(lifecycleOwner);
    }
}
