/*
 * Holds view references for the fragment_chat_request layout and provides an inflate entry point
 * for it. A subclass maps the views and passes them in a fixed order. The constructor copies them
 * into final public fields that callers read directly; the fields are named for their role here
 * rather than after the parameters.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConversationsBaseBinding extends ViewDataBinding
{

    public static final int DEFAULT_VALUE;
    public final TextView headerText;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout emptyStateLayout;
    public final ConstraintLayout searchLayout;
    public final TextView emptyStateTitle;
    public final TextView emptyStateDescription;
    public final TextView subtitleText;
    public final ConstraintLayout toolbarLayout;
    public final ProgressBar progressBar;
    public final RecyclerView conversationsRecycler;

    static
    {
        DEFAULT_VALUE = 0;
    }

    /**
     * Callers must follow the parameter order, not the field order, and several names differ.
     * searchLayout receives conversations_recycler_layout, contentLayout receives
     * conversations_content, emptyStateLayout receives empty_state, and conversationsRecycler
     * receives conversations.
     */
    public ConversationsBaseBinding(Object dataBindingComponent, View root, int index, TextView header, ConstraintLayout conversations_content, ConstraintLayout empty_state, ConstraintLayout conversations_recycler_layout, TextView emptyStateTitle, TextView emptyStateDescription, TextView subtitle, ConstraintLayout toolbarLayout, ImageView image, TextView titleText, Toolbar toolbar, Guideline guideline_top, ProgressBar progressBar, RecyclerView conversations, FrameLayout conversations_content_layout, FrameLayout container_loading, FrameLayout conversations_recycler_layout2, TextView toolbarTitle)
    {
        // index is forwarded to ViewDataBinding as the count of observed local fields.
        super(dataBindingComponent, root, index);
        this.headerText = header;
        this.contentLayout = conversations_content;
        this.emptyStateLayout = empty_state;
        this.searchLayout = conversations_recycler_layout;
        this.emptyStateTitle = emptyStateTitle;
        this.emptyStateDescription = emptyStateDescription;
        this.subtitleText = subtitle;
        this.toolbarLayout = toolbarLayout;
        this.progressBar = progressBar;
        this.conversationsRecycler = conversations;
    }

    public static ConversationsBaseBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent, no attachment and no binding component, so the caller attaches
        // the returned root itself. The concrete binding returned is whichever one the library
        // maps fragment_chat_request to.
        return inflateInternal(inflater, com.selrevel.R.layout.fragment_chat_request, null, false, null);
    }
}
