/*
 * Concrete binding that ties two LiveData values of ConversationViewModel to the conversation
 * views. Changes are recorded as bits in dirtyFlags: bit 1 for errorLiveData's value, bit 2 for
 * isBlockedLiveData's value, bit 4 for a new view model and bit 8 for a full rebind.
 * onFieldChange, setViewModel and invalidateAll set these bits and then call requestRebind.
 * executeBindings later snapshots and clears the bits, re-registers the LiveData observers, and
 * pushes values into messageInput, photo and text. An InverseBindingListener attached to
 * messageInput on full rebinds carries user edits back the other way.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.R;
import com.selrevel.chat.conversation.ConversationViewModel;

import androidx.lifecycle.MutableLiveData;

public class ConversationBinding extends ConversationBaseBinding {
    /**
     * The static block fills this map before any constructor can run, and mapBindings uses it to
     * place each id's view at its index in the bindings array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Every access in this class happens inside synchronized (this), except the constructor's
     * initial assignment.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    /**
     * On a full rebind, executeBindings attaches this watcher to messageInput as its after-change
     * callback.
     */
    public InverseBindingListener replyTextWatcher;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled;
        // Local field 0 is errorLiveData and 1 is isBlockedLiveData, the slots executeBindings() passes to updateLiveDataRegistration().
        // Only fieldId 0 marks them dirty.
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    handled = true;
                }
                return handled;
            case 1:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    handled = true;
                }
                return handled;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 17 is the only id routed to setViewModel. Any other id returns false,
        // telling the caller the variable was not handled here.
        if (17 == variableId) {
            setViewModel((ConversationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ConversationViewModel viewModel) {
        // The field is assigned before the flag, so the next executeBindings() reads the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // notifyPropertyChanged tells this binding's property listeners that property 17 changed.
        // requestRebind then schedules executeBindings rather than binding on this call.
        notifyPropertyChanged(17);
        requestRebind();
    }

    static {
        // Values are bindings indices. Indices 0 to 3 have no entry: they are rootLayout,
        // messageInput, text and photo, the views whose tags the constructor clears and that executeBindings()
        // updates.
        VIEW_IDS.put(R.id.selrevel_toolbar, 4);
        VIEW_IDS.put(R.id.photo_container, 5);
        VIEW_IDS.put(R.id.conversation_image, 6);
        VIEW_IDS.put(R.id.conversation_online, 7);
        VIEW_IDS.put(R.id.photo_group_container, 8);
        VIEW_IDS.put(R.id.conversation_group_image1, 9);
        VIEW_IDS.put(R.id.background_group_image2, 10);
        VIEW_IDS.put(R.id.conversation_group_image2, 11);
        VIEW_IDS.put(R.id.chat_title, 12);
        VIEW_IDS.put(R.id.chat_active_text, 13);
        VIEW_IDS.put(R.id.conversation_recycler, 14);
        VIEW_IDS.put(R.id.reply_group, 15);
        VIEW_IDS.put(R.id.reply_info_name, 16);
        VIEW_IDS.put(R.id.reply_info_text, 17);
        VIEW_IDS.put(R.id.reply_info_close, 18);
        VIEW_IDS.put(R.id.reply_info_line, 19);
        VIEW_IDS.put(R.id.inputs, 20);
        VIEW_IDS.put(R.id.audio_area, 21);
        VIEW_IDS.put(R.id.lottie, 22);
        VIEW_IDS.put(R.id.audio_time, 23);
        VIEW_IDS.put(R.id.audio_red_area, 24);
        VIEW_IDS.put(R.id.audio_trash_bg, 25);
        VIEW_IDS.put(R.id.audio_trash_icon, 26);
        VIEW_IDS.put(R.id.audio_trash_lottie, 27);
        VIEW_IDS.put(R.id.audio_send_button, 28);
        VIEW_IDS.put(R.id.input_area, 29);
        VIEW_IDS.put(R.id.message_camera_icon, 30);
        VIEW_IDS.put(R.id.record_audio_button, 31);
        VIEW_IDS.put(R.id.preview_options, 32);
        VIEW_IDS.put(R.id.reply_line_header, 33);
        VIEW_IDS.put(R.id.block, 34);
        VIEW_IDS.put(R.id.reply_line_1, 35);
        VIEW_IDS.put(R.id.delete, 36);
        VIEW_IDS.put(R.id.reply_line_2, 37);
        VIEW_IDS.put(R.id.accept, 38);
    }

    public ConversationBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 39 slots, indices 0 to 38: VIEW_IDS covers indices 4 to 38, and indices 0
        // to 3 are found through the layout's tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, null, VIEW_IDS));
    }

    /**
     * Each cast feeds the base constructor's parameter at the same position. For example,
     * bindings[38] (R.id.accept) becomes acceptButton, and bindings[1] becomes messageInput.
     */
    private ConversationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two LiveData slots used in onFieldChange() and executeBindings().
        super(bindingComponent, root, 2, (TextView) bindings[38], (ConstraintLayout) bindings[21], (ConstraintLayout) bindings[24], (ImageView) bindings[28], (TextView) bindings[23], (ImageView) bindings[25], (ImageView) bindings[26], (LottieAnimationView) bindings[27], (ImageView) bindings[10], (TextView) bindings[34], (TextView) bindings[13], (TextView) bindings[12], (ImageView) bindings[9], (ImageView) bindings[11], (ImageView) bindings[6], (ImageView) bindings[7], (RecyclerView) bindings[14], (TextView) bindings[36], (Toolbar) bindings[4], (ConstraintLayout) bindings[29], (ConstraintLayout) bindings[20], (LottieAnimationView) bindings[22], (ImageView) bindings[30], (EditText) bindings[1], (ImageView) bindings[3], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[32], (ImageView) bindings[31], (Group) bindings[15], (ImageView) bindings[18], (View) bindings[19], (TextView) bindings[16], (TextView) bindings[17], (ImageView) bindings[35], (ImageView) bindings[37], (ImageView) bindings[33], (TextView) bindings[2]);
        // Pushes the edited message text back into the view model
        this.replyTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The value read from messageInput goes to errorLiveData's setValue(). If the view model
                // or that field is null, it is dropped.
                String replyMessage = TextViewBindingAdapter.getTextString(ConversationBinding.this.messageInput);
                ConversationViewModel viewModel = ConversationBinding.this.viewModel;
                if (viewModel != null) {
                    MutableLiveData<String> messageLiveData = viewModel.getErrorLiveData();
                    if (messageLiveData != null) {
                        messageLiveData.setValue(replyMessage);
                    }
                }
            }
        };
        // -1L sets every bit, so hasPendingBindings would report true. The invalidateAll call at
        // the end replaces this value with 8.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageInput.setTag(null);
        this.photo.setTag(null);
        this.text.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets code holding only the view
        // find this binding again.
        root.setTag(R.id.dataBinding, this);
        // This call comes last, so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit, and only invalidateAll() sets it. The listener is therefore passed to
            // q0() on that pass alone.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This also reports pending work while only the constructor's -1L or bits from
            // onFieldChange are set.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int textVisibility;
        int photoVisibility;
        synchronized (this) {
            // The flags are copied and cleared under the lock. Bits that onFieldChange sets while
            // this pass is running are therefore kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The model is read once per pass and may be null. In that case both LiveData references
        // are null, both registrations are cleared, messageText stays null and isBlocked is false.
        ConversationViewModel viewModel = this.viewModel;
        String messageText = null;
        // 15 is 1|2|4|8, so the block runs if any bit this class uses is set.
        if ((15 & dirtyFlags) != 0) {
            // 13 is 1|4|8. For example, after setViewModel only bit 4 is set, and both this branch
            // and the 14 branch run because 4 is in each mask.
            if ((dirtyFlags & 13) != 0) {
                LiveData<String> messageLiveData = viewModel != null ? viewModel.getErrorLiveData() : null;
                // Slot 0 now observes the new LiveData, or nothing if it is null. Later setValue
                // calls on it come back through onFieldChange with localFieldId 0 and set bit 1.
                updateLiveDataRegistration(0, messageLiveData);
                if (messageLiveData != null) {
                    messageText = messageLiveData.getValue();
                }
            }
            // 14 is 2|4|8, so this branch runs when the blocked value changed, the model changed,
            // or a full rebind is pending.
            if ((dirtyFlags & 14) != 0) {
                LiveData<Boolean> blockedLiveData = viewModel != null ? viewModel.isBlockedLiveData() : null;
                updateLiveDataRegistration(1, blockedLiveData);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // shows the not-blocked state.
                boolean isBlocked = ViewDataBinding.safeUnbox(blockedLiveData != null ? blockedLiveData.getValue() : null);
                if ((dirtyFlags & 14) != 0) {
                    dirtyFlags = isBlocked ? dirtyFlags | 32 | 128 : dirtyFlags | 16 | 64;
                }
                // View.GONE is 8 and View.VISIBLE is 0. When blocked, the photo is hidden and the
                // text is shown; when not blocked, the reverse.
                photoVisibility = isBlocked ? 8 : 0;
                textVisibility = isBlocked ? 0 : 8;
            } else {
                // These defaults are never applied: the visibility step below needs a bit of 14,
                // the same bits that compute the real values.
                textVisibility = 0;
                photoVisibility = 0;
            }
        } else {
            textVisibility = 0;
            photoVisibility = 0;
        }
        // If only bit 2 is set (the blocked state changed), 13 & 2 is 0, so the typed text in
        // messageInput is not overwritten.
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.messageInput, messageText);
        }
        if ((8 & dirtyFlags) != 0) {
            // The watcher is installed only when bit 8 is set. It stays on the EditText across
            // later passes that set only bits 1, 2 or 4.
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, this.replyTextWatcher);
        }
        if ((14 & dirtyFlags) != 0) {
            this.photo.setVisibility(photoVisibility);
            this.text.setVisibility(textVisibility);
        }
    }
}
