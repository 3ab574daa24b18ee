/*
 * Declares the view references shared by the chat inbox bindings, and an inflate entry point for
 * fragment_chat_inbox. A concrete subclass such as ChatInboxBinding maps the views and hands them
 * to this constructor in a fixed order. That subclass also implements setViewModel, which stores
 * the model and marks it dirty so the next binding pass reads its search query.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.chat.inbox.ChatInboxViewModel;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class ChatInboxBaseBinding extends ViewDataBinding
{

    public static final int DEFAULT_VALUE;
    public final RecyclerView conversationsRecycler;
    public final ConstraintLayout emptyStateLayout;
    public final ImageView addChatButton;
    public final EditText searchEdit;
    public final FrameLayout searchLayout;
    public final TextView sendMessageText;
    public final TabLayout tabLayout;
    public final TextView titleText;
    /**
     * Read by ChatInboxBinding on every binding pass. Writing it directly sets no dirty bit and
     * requests no rebind, so the search box would not follow the new model until something else
     * triggers a pass.
     */
    public ChatInboxViewModel viewModel;

    static
    {
        DEFAULT_VALUE = 0;
    }

    /**
     * index goes to ViewDataBinding as the number of observed local fields; ChatInboxBinding
     * passes 1 for its search query LiveData. Some field names differ from their parameters:
     * addChatButton receives the view the subclass maps from image_plus, and titleText the one
     * from title.
     */
    public ChatInboxBaseBinding(Object dataBindingComponent, View root, int index, RecyclerView conversationsRecycler, ConstraintLayout emptyStateLayout, TextView emptyStateDescription, ImageView emptyStateImage, TextView emptyStateTitle, Toolbar toolbar, ImageView addChatButton, EditText searchEdit, FrameLayout searchLayout, TextView sendMessageText, TabItem tabitem_top, TabItem tabitem_users, TabLayout tabLayout, TextView title)
    {
        super(dataBindingComponent, root, index);
        this.conversationsRecycler = conversationsRecycler;
        this.emptyStateLayout = emptyStateLayout;
        this.addChatButton = addChatButton;
        this.searchEdit = searchEdit;
        this.searchLayout = searchLayout;
        this.sendMessageText = sendMessageText;
        this.tabLayout = tabLayout;
        this.titleText = title;
    }

    public abstract void setViewModel(ChatInboxViewModel viewModel);

    public static ChatInboxBaseBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent, no attachment and no binding component, so the caller must add
        // the returned root to a hierarchy itself. The object returned is whichever binding class
        // the library maps fragment_chat_inbox to.
        return inflateInternal(inflater, com.selrevel.R.layout.fragment_chat_inbox, null, false, null);
    }

}
