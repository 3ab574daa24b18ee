package app.share.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.model.ConversationType;
import com.selrevel.model.ItemConversation;
import com.selrevel.refactor.selrevel.share.ShareContentConversationFragment;

import java.util.Collection;
import java.util.List;

import a0.l.b.Intrinsics;
import app.chat.listeners.JsonParser;
import app.databinding.ChatScreenBinding;
import t.q.e.JsonArray;
import t.q.e.JsonElement;
import t.q.e.JsonNull;
import t.q.e.JsonObject;
import t.q.e.JsonPrimitive;

/**
 * Saves the message choice and serializes the selected conversations to JSON. It then navigates
 * with ShareConversationToUserAction, carrying that JSON as an argument.
 */
public final class ShareNavigateClickListener implements View.OnClickListener {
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
        int i = ShareContentConversationFragment.DEFAULT_SELECTION_COUNT;
        Intrinsics.i(shareContentConversationFragment, "this$0");
        Intrinsics.i(chatScreenBinding, "$this_apply");
        // Visibility is read from the fragment's current binding, but the text comes from the
        // binding captured at construction. The two can differ if the view was recreated.
        ChatScreenBinding currentBinding = shareContentConversationFragment.binding;
        if (currentBinding != null) {
            // With the default-message group gone, the typed text becomes contentReference.
            // Otherwise contentReference is set to null.
            if (currentBinding.emptyGroup.getVisibility() == 8) {
                shareContentConversationFragment.getViewModel().contentReference = chatScreenBinding.searchInput.getText().toString();
            } else {
                shareContentConversationFragment.getViewModel().contentReference = null;
            }
            Intrinsics.j(shareContentConversationFragment, "$this$findNavController");
            NavController navController = NavHostFragment.findNavController(shareContentConversationFragment);
            Intrinsics.e(navController, "NavHostFragment.findNavController(this)");
            int contentId = shareContentConversationFragment.getViewModel().contentId;
            String defaultMessage = shareContentConversationFragment.getDefaultMessage();
            String type = shareContentConversationFragment.getViewModel().contentType;
            // A null contentType ends in the type error before any JSON is built or navigation
            // happens.
            if (type != null) {
                Collection<ItemConversation> collection = shareContentConversationFragment.getViewModel().selectedConversations;
                // Copying to an array fixes the order and count of conversations before the loop
                // runs.
                ItemConversation[] itemConversationArr = collection.toArray(new ItemConversation[0]);
                // Serialize the selected conversations as a JSON array for the navigation arguments
                try {
                    JsonArray jsonArray = new JsonArray();
                    for (ItemConversation itemConversation : itemConversationArr) {
                        JsonObject jsonObject = new JsonObject();
                        itemConversation.getType();
                        jsonObject.addProperty("name", itemConversation.getName());
                        jsonObject.addProperty("firstAvatar", itemConversation.getFirstAvatar());
                        // secondAvatar is left out of the object entirely when it is null.
                        String secondAvatar = itemConversation.getSecondAvatar();
                        if (secondAvatar != null) {
                            jsonObject.addProperty("secondAvatar", secondAvatar);
                        }
                        JsonObject data = new JsonObject();
                        ConversationType conversationType = itemConversation.getType();
                        String typeName;
                        // Each element has name, firstAvatar, optional secondAvatar, type and
                        // data. For example, a conversation with id 5 and users 1 and 2 gives type
                        // "conversation" and data {"id":5,"users":[1,2]}.
                        if (conversationType instanceof ConversationType.Conversation) {
                            typeName = "conversation";
                            data.addProperty("id", ((ConversationType.Conversation) itemConversation.getType()).getId());
                            JsonArray users = new JsonArray();
                            // User ids go into the array in list order.
                            for (Integer num2 : ((ConversationType.Conversation) itemConversation.getType()).getUsersId()) {
                                Integer userId = num2.intValue();
                                List<JsonElement> list = users.elements;
                                JsonElement element = userId == null ? JsonNull.INSTANCE : new JsonPrimitive(userId);
                                list.add(element);
                            }
                            data.members.put("users", users);
                        } else if (Intrinsics.d(conversationType, ConversationType.Empty.INSTANCE)
                                || !(conversationType instanceof ConversationType.User)) {
                            typeName = "empty";
                        } else {
                            // Users carry only an id in data, written as JSON null when the id is
                            // null.
                            typeName = "user";
                            Integer num = ((ConversationType.User) itemConversation.getType()).getId();
                            JsonElement id = num == null ? JsonNull.INSTANCE : new JsonPrimitive(num);
                            data.members.put("id", id);
                        }
                        jsonObject.addProperty("type", typeName);
                        jsonObject.members.put("data", data);
                        jsonArray.elements.add(jsonObject);
                    }
                    json = jsonArray.toString();
                    Intrinsics.h(json, "{\n            val jsonAr…rray.toString()\n        }");
                } catch (Exception e) {
                    // Any exception during serialization yields an empty string, so navigation
                    // still proceeds without conversation data.
                    json = "";
                }
                String str3 = shareContentConversationFragment.getViewModel().uniqueId;
                String str4 = shareContentConversationFragment.getViewModel().songId;
                Intrinsics.i(type, "type");
                // The arguments are, in order: contentId, type, default message, uniqueId, songId
                // and the JSON.
                JsonParser.navigateIfPresent(navController, new ShareConversationToUserAction(contentId, type, defaultMessage, str3, str4, json));
                return;
            }
            Intrinsics.p("type");
            throw null;
        }
        Intrinsics.p("binding");
        throw null;
    }
}
