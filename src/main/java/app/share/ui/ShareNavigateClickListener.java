/*
 * Collects the share details and navigates with them. It first stores the content reference: the
 * typed input when the default-message group is gone, otherwise null. It then serializes the
 * selected conversations to a JSON string with Gson and passes it, with the content id, type,
 * default message, unique id and song id, in a ShareConversationToUserAction to
 * JsonParser.navigateIfPresent. A null binding or a null content type throws instead of
 * navigating.
 */
package app.share.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.model.ConversationType;
import com.selrevel.model.ItemConversation;
import com.selrevel.refactor.selrevel.share.ShareContentConversationFragment;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.chat.listeners.JsonParser;
import app.databinding.ChatScreenBinding;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class ShareNavigateClickListener implements View.OnClickListener {
    /**
     * The binding captured at construction, used only to read the input text; visibility is
     * checked on the fragment's own binding.
     */
    public final ChatScreenBinding binding;
    public final ShareContentConversationFragment fragment;

    public ShareNavigateClickListener(ShareContentConversationFragment shareContentConversationFragment, ChatScreenBinding chatScreenBinding) {
        this.fragment = shareContentConversationFragment;
        this.binding = chatScreenBinding;
    }

    @Override
    public final void onClick(View view) {
        String json;
        ShareContentConversationFragment shareContentConversationFragment = this.fragment;
        ChatScreenBinding chatScreenBinding = this.binding;
        Intrinsics.checkNotNullParameter(shareContentConversationFragment, "this$0");
        Intrinsics.checkNotNullParameter(chatScreenBinding, "$this_apply");
        ChatScreenBinding currentBinding = shareContentConversationFragment.binding;
        if (currentBinding != null) {
            if (currentBinding.group.getVisibility() == View.GONE) {
                // Visibility comes from the fragment's current binding but the text comes from the
                // captured one, so the typed text is taken from the binding this listener was
                // built with.
                shareContentConversationFragment.getViewModel().setContentReference(chatScreenBinding.secondInput.getText().toString());
            } else {
                shareContentConversationFragment.getViewModel().setContentReference(null);
            }
            Intrinsics.checkNotNullParameter(shareContentConversationFragment, "$this$findNavController");
            NavController navController = NavHostFragment.findNavController(shareContentConversationFragment);
            Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
            int contentId = shareContentConversationFragment.getViewModel().getContentId();
            String defaultMessage = shareContentConversationFragment.getDefaultMessage();
            // Read after the content reference is set, so a null type throws with that reference
            // already updated.
            String type = shareContentConversationFragment.getViewModel().getContentType();
            if (type != null) {
                Collection<ItemConversation> collection = shareContentConversationFragment.getViewModel().getSelectedConversations();
                // Copied to an array, so the loop walks a snapshot of the selection.
                ItemConversation[] itemConversationArr = collection.toArray(new ItemConversation[0]);
                // Serialize the selected conversations as a JSON array for the navigation arguments
                try {
                    JsonArray jsonArray = new JsonArray();
                    // Each element takes the shape {"name":…, "firstAvatar":…, optional
                    // "secondAvatar", "type":…, "data":{…}}. For example, a user with id 7 gives
                    // "type":"user","data":{"id":7}.
                    for (ItemConversation itemConversation : itemConversationArr) {
                        JsonObject jsonObject = new JsonObject();
                        itemConversation.getType();
                        // addProperty writes JSON null for a null String, so name and firstAvatar
                        // are always present, even when null.
                        jsonObject.addProperty("name", itemConversation.getName());
                        jsonObject.addProperty("firstAvatar", itemConversation.getFirstAvatar());
                        String secondAvatar = itemConversation.getSecondAvatar();
                        // Unlike name and firstAvatar, a null secondAvatar leaves the key out
                        // altogether.
                        if (secondAvatar != null) {
                            jsonObject.addProperty("secondAvatar", secondAvatar);
                        }
                        JsonObject data = new JsonObject();
                        ConversationType conversationType = itemConversation.getType();
                        String typeName;
                        if (conversationType instanceof ConversationType.Conversation) {
                            typeName = "conversation";
                            // A conversation writes its id and a users array. For example, id 12
                            // with users 3 and 5 gives {"id":12,"users":[3,5]}.
                            data.addProperty("id", ((ConversationType.Conversation) itemConversation.getType()).getId());
                            JsonArray users = new JsonArray();
                            for (Integer num2 : ((ConversationType.Conversation) itemConversation.getType()).getUsersId()) {
                                Integer userId = num2.intValue();
                                JsonElement element = userId == null ? JsonNull.INSTANCE : new JsonPrimitive(userId);
                                users.add(element);
                            }
                            data.add("users", users);
                        } else if (Intrinsics.areEqual(conversationType, ConversationType.Empty.INSTANCE)
                                || !(conversationType instanceof ConversationType.User)) {
                            typeName = "empty";
                        } else {
                            typeName = "user";
                            Integer num = ((ConversationType.User) itemConversation.getType()).getId();
                            // A null user id is written as {"id":null}, not omitted.
                            JsonElement id = num == null ? JsonNull.INSTANCE : new JsonPrimitive(num);
                            data.add("id", id);
                        }
                        jsonObject.addProperty("type", typeName);
                        jsonObject.add("data", data);
                        jsonArray.add(jsonObject);
                    }
                    json = jsonArray.toString();
                    Intrinsics.checkNotNullExpressionValue(json, "{\n            val jsonAr…rray.toString()\n        }");
                } catch (Exception e) {
                    // Any exception during serialization yields an empty string, so navigation
                    // still goes ahead with no conversation data.
                    json = "";
                }
                String uniqueId = shareContentConversationFragment.getViewModel().getUniqueId();
                String songId = shareContentConversationFragment.getViewModel().getSongId();
                Intrinsics.checkNotNullParameter(type, "type");
                // The arguments go in this order: content id, type, default message, unique id,
                // song id, JSON.
                JsonParser.navigateIfPresent(navController, new ShareConversationToUserAction(contentId, type, defaultMessage, uniqueId, songId, json));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("type");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
