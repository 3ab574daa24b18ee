/*
 * On tap, reads the id from the user's attributes and passes it to the listener's onUserSelected.
 */
package app.post.adapter;

import android.view.View;

import com.selrevel.core.models.User;
import com.selrevel.core.models.UserAttributes;
import kotlin.jvm.internal.Intrinsics;

public final class UserFollowClickListener implements View.OnClickListener {

    public final SubscribersAdapter adapter;
    public final User user;

    public UserFollowClickListener(SubscribersAdapter subscribersAdapter, User user) {
        this.adapter = subscribersAdapter;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        SubscribersAdapter this$0 = adapter;
        User $currentItem = user;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($currentItem, "$currentItem");
        SubscribersAdapter.UserSelectListener userSelectListener = this$0.getListener();
        // Stays null when the user has no attributes, or when the attributes hold no id.
        Integer id = null;
        UserAttributes attributes = $currentItem.getAttributes();
        if (attributes != null) {
            id = attributes.getId();
        }
        // Throws on a null id, so onUserSelected is never called with null.
        Intrinsics.checkNotNull(id);
        userSelectListener.onUserSelected(id);
    }
}
