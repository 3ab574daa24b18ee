/*
 * Abstract data-binding base for the fragment_conversation layout: it keeps the layout's views as
 * final fields and holds the conversation view model. ConversationBinding fills it by passing
 * views taken from its mapped bindings array into the constructor, position by position.
 * setViewModel is left to that subclass, which stores the model and schedules a rebind. The static
 * inflate methods build the binding through inflateInternal with no binding component.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.chat.conversation.ConversationViewModel;

public abstract class ConversationBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    /**
     * Unlike the view fields, this is not final. It stays null until setViewModel runs, and the
     * subclass reads it on every executeBindings pass and in its text watcher.
     */
    public ConversationViewModel viewModel;
    public final TextView acceptButton;
    public final ConstraintLayout audioArea;
    public final ConstraintLayout audioRedArea;
    public final ImageView audioSendButton;
    public final TextView audioTime;
    public final ImageView audioTrashBg;
    public final ImageView audioTrashIcon;
    public final LottieAnimationView audioTrashLottie;
    public final TextView block;
    public final TextView chatActiveText;
    public final TextView chatTitle;
    public final ImageView conversationGroupImage1;
    public final ImageView conversationGroupImage2;
    public final ImageView conversationImage;
    public final ImageView conversationOnline;
    public final RecyclerView conversationRecycler;
    public final TextView delete;
    public final Toolbar selrevelToolbar;
    public final ConstraintLayout inputArea;
    public final LottieAnimationView lottie;
    public final ImageView messageCameraIcon;
    public final EditText messageInput;
    public final ImageView photo;
    public final ConstraintLayout photoGroupContainer;
    public final ConstraintLayout previewOptions;
    public final ImageView recordAudioButton;
    public final ImageView replyInfoClose;
    public final Group replyGroup;
    public final ImageView replyLine1;
    public final View replyInfoLine;
    public final TextView replyInfoName;
    public final TextView replyInfoText;
    public final TextView text;

    /**
     * The subclass implementation stores the model, marks bit 4 dirty and requests a rebind.
     */
    public abstract void setViewModel(ConversationViewModel conversationViewModel);

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; ConversationBinding
     * passes 2. The long list contains many adjacent arguments of the same type, such as ImageView
     * and ConstraintLayout. If a caller swaps two of them, the code still compiles but the wrong
     * view lands in a field, so the order must match the subclass's super call exactly.
     */
    public ConversationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView acceptButton, ConstraintLayout audioArea, ConstraintLayout audioRedArea, ImageView audioSendButton, TextView audioTime, ImageView audioTrashBg, ImageView audioTrashIcon, LottieAnimationView audioTrashLottie, ImageView backgroundGroupImage2, TextView block, TextView chatActiveText, TextView chatTitle, ImageView conversationGroupImage1, ImageView conversationGroupImage2, ImageView conversationImage, ImageView conversationOnline, RecyclerView conversationRecycler, TextView delete, Toolbar selrevelToolbar, ConstraintLayout inputArea, ConstraintLayout inputs, LottieAnimationView lottie, ImageView messageCameraIcon, EditText messageInput, ImageView photo, ConstraintLayout photoContainer, ConstraintLayout photoGroupContainer, ConstraintLayout previewOptions, ImageView recordAudioButton, Group replyGroup, ImageView replyInfoClose, View replyInfoLine, TextView replyInfoName, TextView replyInfoText, ImageView replyLine1, ImageView replyLine2, ImageView replyLineHeader, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.audioArea = audioArea;
        this.audioRedArea = audioRedArea;
        this.audioSendButton = audioSendButton;
        this.audioTime = audioTime;
        this.audioTrashBg = audioTrashBg;
        this.audioTrashIcon = audioTrashIcon;
        this.audioTrashLottie = audioTrashLottie;
        this.block = block;
        this.chatActiveText = chatActiveText;
        this.chatTitle = chatTitle;
        this.conversationGroupImage1 = conversationGroupImage1;
        this.conversationGroupImage2 = conversationGroupImage2;
        this.conversationImage = conversationImage;
        this.conversationOnline = conversationOnline;
        this.conversationRecycler = conversationRecycler;
        this.delete = delete;
        this.selrevelToolbar = selrevelToolbar;
        this.inputArea = inputArea;
        this.lottie = lottie;
        this.messageCameraIcon = messageCameraIcon;
        this.messageInput = messageInput;
        this.photo = photo;
        this.photoGroupContainer = photoGroupContainer;
        this.previewOptions = previewOptions;
        this.recordAudioButton = recordAudioButton;
        this.replyGroup = replyGroup;
        this.replyInfoClose = replyInfoClose;
        this.replyInfoLine = replyInfoLine;
        this.replyInfoName = replyInfoName;
        this.replyInfoText = replyInfoText;
        this.replyLine1 = replyLine1;
        this.text = text;
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root. When it is false, root is
     * used only for layout parameters, and it may be null.
     */
    public static ConversationBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.selrevel.R.layout.fragment_conversation, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the binding's root
     * view to a hierarchy itself.
     */
    public static ConversationBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
