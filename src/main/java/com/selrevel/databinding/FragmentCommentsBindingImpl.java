/*
 * Keeps the commentText EditText and state.commentText in step both ways for the comments screen.
 * The constructor collects the views into a 17-slot array, passes them to the parent, and calls
 * invalidateAll. setState sets bit 0x2 and requests a rebind. executeBindings then copies
 * state.commentText into the view when 0x2 or 0x4 is set, and attaches the text listener only when
 * 0x4 is set. The listener writes the user's edits back into whichever state is current.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrevel.R;

import unnamed.CommentsHandler;
import unnamed.CommentsState;

public class FragmentCommentsBindingImpl extends FragmentCommentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.comment_list, 3);
        sViewsWithIds.put(R.id.constrain_slide, 4);
        sViewsWithIds.put(R.id.slide_comments, 5);
        sViewsWithIds.put(R.id.suggestion_view, 6);
        sViewsWithIds.put(R.id.comments_container, 7);
        sViewsWithIds.put(R.id.reply_container, 8);
        sViewsWithIds.put(R.id.reply_text, 9);
        sViewsWithIds.put(R.id.reply_close, 10);
        sViewsWithIds.put(R.id.emoji_container, 11);
        sViewsWithIds.put(R.id.scroll_emojis, 12);
        sViewsWithIds.put(R.id.emoji, 13);
        sViewsWithIds.put(R.id.relativeLayout, 14);
        sViewsWithIds.put(R.id.profile_image, 15);
        sViewsWithIds.put(R.id.make_post_comment, 16);
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener commentTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of state.commentText
            String commentTextJava = TextViewBindingAdapter.getTextString(commentText);
            CommentsState state = mState;
            // state.commentText = commentTextJava
            if (state != null) {
                state.commentText = commentTextJava;
            }
        }
    };
    /**
     * Bit 0x2 marks a state change and bit 0x4 a full refresh. The value is -1 (all bits set)
     * until the constructor's invalidateAll sets it to 4.
     */
    private long mDirtyFlags = -1L;

    public FragmentCommentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 17 slots, indexes 0 to 16, the highest being R.id.make_post_comment at
        // 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentCommentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, e.g. slot 3 is the RecyclerView, slot 1
        // the EditText and slot 0 the root ConstraintLayout.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.EditText) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[13], (android.widget.RelativeLayout) bindings[11], (android.widget.TextView) bindings[16], (android.widget.ImageView) bindings[15], (android.widget.RelativeLayout) bindings[14], (android.widget.ImageView) bindings[10], (android.widget.RelativeLayout) bindings[8], (android.widget.TextView) bindings[9], (androidx.core.widget.NestedScrollView) bindings[2], (android.widget.HorizontalScrollView) bindings[12], (android.widget.ImageView) bindings[5], (com.selrevel.utils.suggestions.SuggestionView) bindings[6]);
        commentText.setTag(null);
        container.setTag(null);
        setRootTag(root);
        // Setting 0x4 makes the first executeBindings both fill the text and attach the inverse
        // listener.
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 6 goes to setHandler and id 13 to setState. Any other id returns false, so the caller
        // knows the variable was not taken.
        if (6 == variableId) {
            this.setHandler((CommentsHandler) variable);
        } else if (13 == variableId) {
            this.setState((CommentsState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setHandler(@Nullable CommentsHandler Handler) {
        // Stores the handler without setting a dirty bit or requesting a rebind.
        this.mHandler = Handler;
    }

    @Override
    public void setState(@Nullable CommentsState State) {
        this.mState = State;
        synchronized (this) {
            // The bit is OR-ed in, so a pending 0x4 from invalidateAll survives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change made during binding sets
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentsState state = mState;
        String stateCommentText = null;

        // Example: after only setState, flags are 0x2. Since 0x2 & 0x6 is nonzero the text is read
        // and set, while 0x2 & 0x4 is 0, so the listener is not attached again. A null state
        // passes null to setTextValue.
        if ((dirtyFlags & 0x6L) != 0) {
            if (state != null) {
                // read state.commentText
                stateCommentText = state.commentText;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.commentText, stateCommentText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.commentText, null, null, null, commentTextandroidTextAttrChanged);
        }
    }
}
