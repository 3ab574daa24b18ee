/*
 * Abstract data-binding base for the chat_self_live_item layout. It exposes the input, attachment,
 * voice, recording and reply views as final fields, which a subclass fills by passing views to the
 * constructor. Only the three-argument inflate is offered, building the binding through
 * inflateInternal with no binding component.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class InputAreaBaseBinding extends ViewDataBinding {
    public final ConstraintLayout attachmentContainer;
    public final ImageView attachmentIcon;
    public final ConstraintLayout inputContainer;
    public final ImageView recordButtonIcon;
    public final ConstraintLayout recordContainer;
    public final TextView recordTimeText;
    public final TextView replyCardTitle;
    public final TextView replyCloseText;
    public final LinearLayout replyContainer;
    public final LinearLayout replyLayout;
    public final TextView replyNameText;
    public final TextView sendButtonText;
    public final ConstraintLayout voiceContainer;
    public static final int DEFAULT_ID = 0;

    /**
     * Callers must keep this exact order. Many neighbouring parameters share a type, such as
     * ConstraintLayout, TextView and LinearLayout, so swapping them compiles but assigns the wrong
     * view to a field.
     */
    public InputAreaBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout inputContainer, TextView sendButtonText, ConstraintLayout attachmentContainer, Guideline firstGuideline, Guideline secondGuideline, ImageView attachmentIcon, ConstraintLayout voiceContainer, ImageView voiceButtonIcon, ImageView sendButtonIcon, LinearLayout replyCardContent, ImageView recordButtonIcon, ConstraintLayout recordContainer, TextView recordTimeText, LinearLayout replyContainer, TextView replyCardTitle, TextView replyNameText, LinearLayout replyLayout, TextView replyCloseText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputContainer = inputContainer;
        this.sendButtonText = sendButtonText;
        this.attachmentContainer = attachmentContainer;
        this.attachmentIcon = attachmentIcon;
        this.voiceContainer = voiceContainer;
        this.recordButtonIcon = recordButtonIcon;
        this.recordContainer = recordContainer;
        this.recordTimeText = recordTimeText;
        this.replyContainer = replyContainer;
        this.replyCardTitle = replyCardTitle;
        this.replyNameText = replyNameText;
        this.replyLayout = replyLayout;
        this.replyCloseText = replyCloseText;
    }

    /**
     * There is no single-argument overload here, so callers always pass a parent, or null, and the
     * attach flag.
     */
    public static InputAreaBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.selrevel.R.layout.chat_self_live_item, root, attachToRoot, null);
    }
}
