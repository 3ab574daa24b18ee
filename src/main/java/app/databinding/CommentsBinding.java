/*
 * Connects a comments layout to a CommentsState with two-way binding of one text field:
 * executeBindings copies state.text into searchInput, and replyTextListener copies user edits back
 * into state.text. The constructor maps the views, then invalidateAll sets flag 0x4 so the first
 * pass both writes the text and installs the text watcher. Passing a state through setVariable
 * sets flag 0x2 and schedules a pass that only rewrites the text. Changes made inside the state
 * object are not observed, so only assigning a state refreshes the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.selrevel.R;

public class CommentsBinding extends SearchResultsBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a layout view id to its slot in the array mapBindings fills; slots 0 and
        // 1 are not listed here, and the constructor reads them as contentContainer and
        // searchInput.
        sViewsWithIds = new SparseIntArray();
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
    public InverseBindingListener replyTextListener = new InverseBindingListener() {
        // Runs when the text watcher installed by executeBindings reports an edit; it stores the
        // input's current text into state, and the edit is dropped when no state is set.
        @Override
        public void onChange() {
            // writes the edited text back to replyState.text
            String replyInputTextTrim = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // The state is read once into a local so the null check and setText act on the same
            // object.
            unnamed.CommentsState replyState = state;
            // reply != null
            boolean replyJavaLangObjectNull = false;



            replyJavaLangObjectNull = (replyState) != (null);
            if (replyJavaLangObjectNull) {


                replyState.setText(replyInputTextTrim);
            }
        }
    };

    public CommentsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, one past the highest slot, 16, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private CommentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; none are registered, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.HorizontalScrollView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (com.selrevel.utils.suggestions.SuggestionView) bindings[6]
            );
        this.searchInput.setTag(null);
        this.contentContainer.setTag(null);
        setRootTag(root);
        // Field initializers run before this line, so invalidateAll replaces the all-ones starting
        // value of mDirtyFlags with just the 0x4 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Storing the handler sets no dirty flag because executeBindings never reads it.
            if (6 == variableId) {
                this.handler = (unnamed.CommentsHandler) variable;
            }
            else if (13 == variableId) {
                this.state = (unnamed.CommentsState) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(13);
                super.requestRebind();
            }
            else {
                // Unknown ids return false so the caller can tell the variable does not belong to
                // this layout.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String replyStateText = null;
        unnamed.CommentsState replyState = state;
        boolean replyStateJavaLangObjectNull = false;

        // Mask 0x6 covers the state bit and the invalidateAll bit; with a null state
        // replyStateText stays null and the adapter clears the input.
        if ((dirtyFlags & 0x6L) != 0) {



                replyStateJavaLangObjectNull = (replyState) != (null);
            if (replyStateJavaLangObjectNull) {




                // read reply.text
                replyStateText = replyState.getText();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, replyStateText);
        }
        // Only the invalidateAll pass installs the watcher, so a state change alone leaves the
        // watcher as it is.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, replyTextListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): replyState
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
