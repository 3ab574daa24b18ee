/*
 * Abstract data-binding base for the chat_self_item_view message row. It holds the row's root,
 * date, reply and text views as final fields, which a subclass fills through the constructor.
 * inflate() builds the binding through inflateInternal with no binding component.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MessageItemBaseBinding extends ViewDataBinding {
    public final ConstraintLayout audioReplyArea;
    public final TextView dateTag;
    public final LinearLayout replyContainer;
    public final TextView replyName;
    public final ConstraintLayout rootContainer;
    public final TextView textAudioReply;
    public final TextView textReply;
    public final TextView textView;
    public static final int DEFAULT_ID = 0;

    /**
     * The arguments are positional, and several same-typed views are adjacent, such as replyName,
     * textView and textAudioReply. Callers must therefore keep this order exactly.
     */
    public MessageItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout audioReplyArea, ConstraintLayout rootContainer, TextView dateTag, LinearLayout linearLayout, ImageView micIcon, LinearLayout replyContainer, TextView replyName, TextView textView, TextView textAudioReply, LinearLayout textContainer, TextView textReply) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioReplyArea = audioReplyArea;
        this.rootContainer = rootContainer;
        this.dateTag = dateTag;
        this.replyContainer = replyContainer;
        this.replyName = replyName;
        this.textView = textView;
        this.textAudioReply = textAudioReply;
        this.textReply = textReply;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and may be null.
     */
    public static MessageItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.selrevel.R.layout.chat_self_item_view, root, attachToRoot, null);
    }
}
