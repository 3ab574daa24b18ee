/*
 * Two-way binds the inbox search box to the view model's search query LiveData. setViewModel marks
 * bit 2 and requests a rebind. executeBindings then reads the query, observes it as local field 0
 * and pushes its value into searchEdit, and onFieldChange marks bit 1 whenever that LiveData
 * changes. In the other direction, searchEditListener copies typed text back into the query; it is
 * installed only on a full invalidation, which is bit 4. The dirty mask is read and cleared under
 * the instance lock, and all view work happens after the lock is released.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.chat.inbox.ChatInboxViewModel;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public class ChatInboxBinding extends ChatInboxBaseBinding
{

    /**
     * Slots 2 to 14 are found by id and slot 0 is the root. Slot 1 is absent here; mapBindings
     * fills it with searchEdit, found through its binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Writes the edited search text back into the view model
    public InverseBindingListener searchEditListener = new InverseBindingListener()
    {
        @Override
        public void onChange()
        {
            String content = TextViewBindingAdapter.getTextString(searchEdit);
            ChatInboxViewModel model = viewModel;
            if (model != null)
            {
                androidx.lifecycle.MutableLiveData<String> query = model.getSearchQuery();
                if (query != null)
                {
                    // Setting the value makes the LiveData notify, which reaches onFieldChange and
                    // reruns executeBindings with the same text. The adapter's setText leaves the
                    // view alone when the text is unchanged, so the loop stops there. Text is
                    // dropped when no view model or query is set.
                    query.setValue(content);
                }
            }
        }
    };

    /**
     * Bit 1 means the observed search query changed and bit 2 means a new view model was set. Bit
     * 4 is a full invalidation, which also installs the text watcher. The initial -1 is replaced
     * by 4 before the first pass.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static
    {
        sViewsWithIds.put(R.id.selrevel_toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.image_plus, 4);
        sViewsWithIds.put(R.id.tablayout_search, 5);
        sViewsWithIds.put(R.id.tabitem_top, 6);
        sViewsWithIds.put(R.id.tabitem_users, 7);
        sViewsWithIds.put(R.id.empty_state, 8);
        sViewsWithIds.put(R.id.empty_state_image, 9);
        sViewsWithIds.put(R.id.empty_state_title, 10);
        sViewsWithIds.put(R.id.empty_state_description, 11);
        sViewsWithIds.put(R.id.send_message_text, 12);
        sViewsWithIds.put(R.id.search_chat, 13);
        sViewsWithIds.put(R.id.conversations_recycler, 14);
    }

    public ChatInboxBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    // Maps the layout's views once and hands them to the base binding
    private ChatInboxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Passes 1 as the local field count for the single observed LiveData. Arguments follow the
        // base constructor's order, so bindings[1] lands in the searchEdit slot and bindings[4]
        // (image_plus) in addChatButton.
        super(bindingComponent, root, 1, (RecyclerView) bindings[14], (ConstraintLayout) bindings[8], (TextView) bindings[11], (ImageView) bindings[9], (TextView) bindings[10], (Toolbar) bindings[2], (ImageView) bindings[4], (EditText) bindings[1], (FrameLayout) bindings[13], (TextView) bindings[12], (TabItem) bindings[6], (TabItem) bindings[7], (TabLayout) bindings[5], (TextView) bindings[3]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Clears the binding tag mapBindings used to find searchEdit.
        searchEdit.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Sets bit 4, so the first executeBindings both writes the current text and installs the
        // watcher.
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        long dirty;
        synchronized (this)
        {
            // Copies and clears the mask in one locked step. A change marked while the views are
            // being updated below then lands in a fresh mask and triggers another pass instead of
            // being lost.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        ChatInboxViewModel viewModel = this.viewModel;
        LiveData searchQuery = null;
        String text = null;
        // Any of bits 1, 2 or 4 means the query or its holder may have changed. Example: after
        // setViewModel the mask is 2, and 2 & 7 is 2, so the query is re-read; 2 & 4 is 0, so the
        // watcher is not installed again.
        if ((dirty & 7) != 0)
        {
            if (viewModel != null)
            {
                searchQuery = viewModel.getSearchQuery();
            }
            // Called even with null so that an observer on a previous model's query is dropped.
            // The new query, if any, is then watched as local field 0.
            updateLiveDataRegistration(0, searchQuery);
            if (searchQuery != null)
            {
                // text stays null when there is no view model or query. setText then writes null,
                // which empties a non-empty box.
                text = (String) searchQuery.getValue();
            }
        }
        if ((7 & dirty) != 0)
        {
            TextViewBindingAdapter.setText(searchEdit, text);
        }
        if ((4 & dirty) != 0)
        {
            // Runs only under bit 4. Passing null for the before, on and after callbacks leaves
            // only the inverse listener, which the adapter calls on each text change.
            TextViewBindingAdapter.setTextWatcher(searchEdit, null, null, null, searchEditListener);
        }
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int index2)
    {
        // Only local field 0, the search query LiveData, is observed, so other ids are not
        // handled. LiveData changes arrive with index2 of 0.
        if (index != 0)
        {
            return false;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
        if (index2 != 0)
        {
            return false;
        }
        synchronized (this)
        {
            dirtyFlags = dirtyFlags | 1;
        }
        // Returning true tells the library to schedule a rebind for the bit just set.
        return true;
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Overwrites the mask rather than OR-ing into it, because bit 4 alone makes
            // executeBindings redo everything bits 1 and 2 cover.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int index, Object variable)
    {
        // Only variable id 17 is accepted and routed through setViewModel; any other id returns
        // false, meaning it is not handled here.
        if (17 == index)
        {
            setViewModel((ChatInboxViewModel) variable);
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public void setViewModel(ChatInboxViewModel viewModel)
    {
        this.viewModel = viewModel;
        synchronized (this)
        {
            dirtyFlags = dirtyFlags | 2;
        }
        // Notifies under id 17, the same id setVariable accepts, then schedules the pass that
        // reads the new model's query.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
}
