/*
 * Binds the stream viewer page layout and passes every binding operation on to the included
 * bindings. The root ConstraintLayout holds twelve included layouts and four views with ids. The
 * static tables tell mapBindings which of 17 slots each view or include goes into, and the private
 * constructor hands those slots to the superclass, registers the twelve children and then
 * invalidates. Each child is observed as local field 0–11, and a change in one sets the matching
 * bit of mDirtyFlags, while invalidateAll sets bit 12 instead. executeBindings clears the flags
 * and re-runs the children in include order, since the layout evaluates no expressions of its own.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrevel.R;

public class FragmentViewPagerStreamViewItemBindingImpl extends FragmentViewPagerStreamViewItemBinding  {

    /**
     * Describes the includes under slot 0: for each one, the slot index, the layout resource and
     * the tag name.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for 17 slots: slot 0 for the root, slots 1–12 for the includes and slots 13–16 for
        // the views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The three arrays are parallel and must keep the same length and order, so slot 1 gets
        // livestream_viewer_footer and slot 12 gets stream_view_exclusive. Reordering one array
        // without the others would make the constructor cast the wrong binding out of a slot.
        sIncludes.setIncludes(0, 
            new String[] {"livestream_viewer_footer", "viewer_animation_pool", "stream_viewer_player_control", "was_live_view_interaction_group", "livestream_viewer_comment_box", "livestream_viewer_comments_view", "stream_view_processing", "stream_view_deleted", "stream_view_user_information_group", "stream_view_skeleton", "stream_view_loading", "stream_view_exclusive"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12},
            new int[] {R.layout.livestream_viewer_footer, R.layout.viewer_animation_pool, R.layout.stream_viewer_player_control, R.layout.was_live_view_interaction_group, R.layout.livestream_viewer_comment_box, R.layout.livestream_viewer_comments_view, R.layout.stream_view_processing, R.layout.stream_view_deleted, R.layout.stream_view_user_information_group, R.layout.stream_view_skeleton, R.layout.stream_view_loading, R.layout.stream_view_exclusive});
        // Maps view ids to the slots after the includes, and the constructor reads slots 13 to 16
        // at these fixed indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llPlayerViewContainer, 13);
        sViewsWithIds.put(R.id.glHorizontal, 14);
        sViewsWithIds.put(R.id.glVertical, 15);
        sViewsWithIds.put(R.id.liveComponentsGroup, 16);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and fills a 17-slot array using the two static tables, and the
     * private constructor then unpacks that array.
     */
    public FragmentViewPagerStreamViewItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentViewPagerStreamViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the local field count, one observed field per included binding, matching ids 0–11
        // in onFieldChange. The casts follow the superclass parameter order, not slot order, so
        // iLoading comes from slot 11 yet is local field 0 with dirty bit 0x1.
        super(bindingComponent, root, 12
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (com.selrevel.databinding.LivestreamViewerCommentBoxBinding) bindings[5]
            , (com.selrevel.databinding.LivestreamViewerCommentsViewBinding) bindings[6]
            , (com.selrevel.databinding.StreamViewerPlayerControlBinding) bindings[3]
            , (com.selrevel.databinding.StreamViewDeletedBinding) bindings[8]
            , (com.selrevel.databinding.StreamViewExclusiveBinding) bindings[12]
            , (com.selrevel.databinding.LivestreamViewerFooterBinding) bindings[1]
            , (com.selrevel.databinding.StreamViewUserInformationGroupBinding) bindings[9]
            , (com.selrevel.databinding.WasLiveViewInteractionGroupBinding) bindings[4]
            , (com.selrevel.databinding.StreamViewLoadingBinding) bindings[11]
            , (com.selrevel.databinding.ViewerAnimationPoolBinding) bindings[2]
            , (com.selrevel.databinding.StreamViewProcessingBinding) bindings[7]
            , (com.selrevel.databinding.StreamViewSkeletonBinding) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Each included binding is registered as contained in this one before invalidateAll below
        // calls into all of them.
        setContainedBinding(this.iCommentBox);
        setContainedBinding(this.iCommentsView);
        setContainedBinding(this.iControl);
        setContainedBinding(this.iDeteled);
        setContainedBinding(this.iExclusive);
        setContainedBinding(this.iFooter);
        setContainedBinding(this.iInformation);
        setContainedBinding(this.iInteractionsWasLive);
        setContainedBinding(this.iLoading);
        setContainedBinding(this.iLottiePool);
        setContainedBinding(this.iProcessing);
        setContainedBinding(this.iSkeleton);
        // Slot 0 is the root ConstraintLayout itself, and it is the only mapped view this class
        // keeps a reference to. The others are held by the superclass fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first rebind runs all included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any child bits from 0x1 to 0x800 are dropped and only bit 12
        // (0x1000) remains. That bit is still nonzero, so hasPendingBindings reports true.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Children are invalidated outside the synchronized block, in the include order of
        // sIncludes.
        iFooter.invalidateAll();
        iLottiePool.invalidateAll();
        iControl.invalidateAll();
        iInteractionsWasLive.invalidateAll();
        iCommentBox.invalidateAll();
        iCommentsView.invalidateAll();
        iProcessing.invalidateAll();
        iDeteled.invalidateAll();
        iInformation.invalidateAll();
        iSkeleton.invalidateAll();
        iLoading.invalidateAll();
        iExclusive.invalidateAll();
        // Called last, so the rebind it requests sees the flags and all children already
        // invalidated.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first under the lock, then the children in include order. It
        // returns true at the first one with pending work and false only when all twelve report
        // none.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iFooter.hasPendingBindings()) {
            return true;
        }
        if (iLottiePool.hasPendingBindings()) {
            return true;
        }
        if (iControl.hasPendingBindings()) {
            return true;
        }
        if (iInteractionsWasLive.hasPendingBindings()) {
            return true;
        }
        if (iCommentBox.hasPendingBindings()) {
            return true;
        }
        if (iCommentsView.hasPendingBindings()) {
            return true;
        }
        if (iProcessing.hasPendingBindings()) {
            return true;
        }
        if (iDeteled.hasPendingBindings()) {
            return true;
        }
        if (iInformation.hasPendingBindings()) {
            return true;
        }
        if (iSkeleton.hasPendingBindings()) {
            return true;
        }
        if (iLoading.hasPendingBindings()) {
            return true;
        }
        if (iExclusive.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which included binding changed, from 0 for iLoading to 11 for
        // iFooter, and unknown ids return false without touching the flags.
        switch (localFieldId) {
            case 0 :
                return onChangeILoading((com.selrevel.databinding.StreamViewLoadingBinding) object, fieldId);
            case 1 :
                return onChangeIProcessing((com.selrevel.databinding.StreamViewProcessingBinding) object, fieldId);
            case 2 :
                return onChangeICommentsView((com.selrevel.databinding.LivestreamViewerCommentsViewBinding) object, fieldId);
            case 3 :
                return onChangeIInteractionsWasLive((com.selrevel.databinding.WasLiveViewInteractionGroupBinding) object, fieldId);
            case 4 :
                return onChangeISkeleton((com.selrevel.databinding.StreamViewSkeletonBinding) object, fieldId);
            case 5 :
                return onChangeICommentBox((com.selrevel.databinding.LivestreamViewerCommentBoxBinding) object, fieldId);
            case 6 :
                return onChangeIControl((com.selrevel.databinding.StreamViewerPlayerControlBinding) object, fieldId);
            case 7 :
                return onChangeIInformation((com.selrevel.databinding.StreamViewUserInformationGroupBinding) object, fieldId);
            case 8 :
                return onChangeIDeteled((com.selrevel.databinding.StreamViewDeletedBinding) object, fieldId);
            case 9 :
                return onChangeILottiePool((com.selrevel.databinding.ViewerAnimationPoolBinding) object, fieldId);
            case 10 :
                return onChangeIExclusive((com.selrevel.databinding.StreamViewExclusiveBinding) object, fieldId);
            case 11 :
                return onChangeIFooter((com.selrevel.databinding.LivestreamViewerFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeILoading(com.selrevel.databinding.StreamViewLoadingBinding ILoading, int fieldId) {
        // Only fieldId 0 counts as a change: it sets bit 0x1 and returns true, so onFieldChange(0,
        // loading, 0) leaves mDirtyFlags at 0x1 if it was 0. Any other fieldId is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIProcessing(com.selrevel.databinding.StreamViewProcessingBinding IProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeICommentsView(com.selrevel.databinding.LivestreamViewerCommentsViewBinding ICommentsView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIInteractionsWasLive(com.selrevel.databinding.WasLiveViewInteractionGroupBinding IInteractionsWasLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeISkeleton(com.selrevel.databinding.StreamViewSkeletonBinding ISkeleton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeICommentBox(com.selrevel.databinding.LivestreamViewerCommentBoxBinding ICommentBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIControl(com.selrevel.databinding.StreamViewerPlayerControlBinding IControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIInformation(com.selrevel.databinding.StreamViewUserInformationGroupBinding IInformation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIDeteled(com.selrevel.databinding.StreamViewDeletedBinding IDeteled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeILottiePool(com.selrevel.databinding.ViewerAnimationPoolBinding ILottiePool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIExclusive(com.selrevel.databinding.StreamViewExclusiveBinding IExclusive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIFooter(com.selrevel.databinding.LivestreamViewerFooterBinding IFooter, int fieldId) {
        // Same pattern at the top of the child range: local field 11 sets 0x800, the highest bit
        // below the invalidateAll bit 0x1000.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner goes to the superclass first and then to every included binding, so all twelve
        // children share this page's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        iFooter.setLifecycleOwner(lifecycleOwner);
        iLottiePool.setLifecycleOwner(lifecycleOwner);
        iControl.setLifecycleOwner(lifecycleOwner);
        iInteractionsWasLive.setLifecycleOwner(lifecycleOwner);
        iCommentBox.setLifecycleOwner(lifecycleOwner);
        iCommentsView.setLifecycleOwner(lifecycleOwner);
        iProcessing.setLifecycleOwner(lifecycleOwner);
        iDeteled.setLifecycleOwner(lifecycleOwner);
        iInformation.setLifecycleOwner(lifecycleOwner);
        iSkeleton.setLifecycleOwner(lifecycleOwner);
        iLoading.setLifecycleOwner(lifecycleOwner);
        iExclusive.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void executeBindings() {
        // Flags are cleared before the children run, so a change reported while they run sets a
        // fresh bit and leaves hasPendingBindings true afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The only work here is running each child's pending bindings, in include order.
        executeBindingsOn(iFooter);
        executeBindingsOn(iLottiePool);
        executeBindingsOn(iControl);
        executeBindingsOn(iInteractionsWasLive);
        executeBindingsOn(iCommentBox);
        executeBindingsOn(iCommentsView);
        executeBindingsOn(iProcessing);
        executeBindingsOn(iDeteled);
        executeBindingsOn(iInformation);
        executeBindingsOn(iSkeleton);
        executeBindingsOn(iLoading);
        executeBindingsOn(iExclusive);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iLoading
        flag 1 (0x2L): iProcessing
        flag 2 (0x4L): iCommentsView
        flag 3 (0x8L): iInteractionsWasLive
        flag 4 (0x10L): iSkeleton
        flag 5 (0x20L): iCommentBox
        flag 6 (0x40L): iControl
        flag 7 (0x80L): iInformation
        flag 8 (0x100L): iDeteled
        flag 9 (0x200L): iLottiePool
        flag 10 (0x400L): iExclusive
        flag 11 (0x800L): iFooter
        flag 12 (0x1000L): set by invalidateAll
    flag mapping end*/
}
