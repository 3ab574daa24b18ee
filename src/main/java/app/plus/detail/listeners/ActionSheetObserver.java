package app.plus.detail.listeners;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.chat.listeners.JsonParser;
import app.common.actionsheet.ActionSheetItem;
import com.selrevel.R;
import com.selrevel.core.models.User;
import com.selrevel.datasource.api.data.profile.SyvoViaAttributes;
import com.selrevel.refactor.common.actionsheet.ModalBottomSheet;
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity;
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity$showActionSheet$1;
import com.selrevel.ui.base.ApplicationState;

import java.util.ArrayList;

/**
 * Builds and shows the post options sheet each time the observed value becomes true.
 */
public final class ActionSheetObserver implements Observer<Boolean> {
    public final GalreBexDetailActivity activity;

    @Override
    public final void onChanged(Boolean show) {
        // Unboxing means a null value would throw. False is ignored.
        if (show) {
            ArrayList<ActionSheetItem> actionList = new ArrayList<>();
            Integer ownerId = activity.ownerId;

            // current user is read from the stored preferences
            Context context = ApplicationState.getInstance().getBaseContext();
            // A missing "user" entry falls back to an empty string. A null parse result falls back
            // to a default User.
            String userJson = context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
                    .getString("user", "");
            User user = JsonParser.fromJson(userJson != null ? userJson : "", User.class, "AndroidServiceManager.User()");
            int currentUserId = (user == null ? new User() : user).getUserId();

            ActionSheetItem lastItem;
            // Non-owners, or an unknown owner, get only Report. The owner gets Edit followed by
            // Delete.
            if (ownerId == null || ownerId.intValue() != currentUserId) {
                lastItem = new ActionSheetItem(R.string.post_option_report, R.drawable.ic_action_report,
                        Integer.valueOf(R.color.color_alert_red));
            } else {
                actionList.add(new ActionSheetItem(R.string.post_option_edit, R.drawable.ic_action_edit, null, 4));
                lastItem = new ActionSheetItem(R.string.post_option_delete, R.drawable.ic_action_delete,
                        Integer.valueOf(R.color.color_alert_red));
            }
            actionList.add(lastItem);

            SyvoViaAttributes attributes = activity.getViewModel().episodeAttributes.getValue();
            // The unavailable-content notice is appended last, and only when attributes are loaded
            // and mark a YouTube video.
            if (attributes != null && attributes.isYoutubeVideo()) {
                actionList.add(new ActionSheetItem(R.string.content_unavailable,
                        R.drawable.ic_user_interface_exclamation_mark, Integer.valueOf(R.color.color_alert_red)));
            }

            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // Taps on the sheet items are handled by a listener bound to this activity.
            GalreBexDetailActivity$showActionSheet$1 clickListener = new GalreBexDetailActivity$showActionSheet$1(activity);
            ModalBottomSheet sheet = new ModalBottomSheet();
            sheet.items = actionList;
            sheet.listener = clickListener;
            sheet.show(fragmentManager, "ModalBottomSheet");
        }
    }

    public ActionSheetObserver(GalreBexDetailActivity activity) {
        this.activity = activity;
    }
}
