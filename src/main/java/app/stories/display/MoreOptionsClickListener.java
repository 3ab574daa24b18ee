/*
 * Opens the story options bottom sheet. Playback is paused first, and the sheet's items depend on
 * whether the signed-in user owns the shown story. Clicks on an item go to
 * StoryOptionClickHandler, and closing the sheet runs ResumeStoriesAction.
 */
package app.stories.display;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.selrevel.R;
import com.selrevel.refactor.common.actionsheet.ModalBottomSheet;
import com.selrevel.refactor.stories.view.StoryDisplayFragment;
import com.selrevel.refactor.stories.view.ResumeStoriesAction;
import com.selrevel.refactor.stories.view.StoryOptionClickHandler;
import com.selrevel.ui.base.ApplicationState;

import java.util.ArrayList;

import app.common.actionsheet.ActionSheetItem;
import kotlin.jvm.internal.Intrinsics;

public final class MoreOptionsClickListener implements View.OnClickListener {
    public final StoryDisplayFragment fragment;

    public MoreOptionsClickListener(StoryDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StoryDisplayFragment fragment = this.fragment;
        fragment.storiesManager.pause();
        ArrayList<ActionSheetItem> items = new ArrayList<>();
        ActionSheetItem lastItem;
        // The owner of the story may view and delete it, everyone else may report it
        if (Intrinsics.areEqual(ApplicationState.Companion.getInstance().getPreferences().getUser().getAttributes().getUserName(),
                fragment.getStoryUser().getUsername())) {
            // For the owner, view is added before delete, giving two items in that order; every
            // other user gets one item, report.
            items.add(new ActionSheetItem(R.string.live_ended_button_view, R.drawable.ic_user_interface_network,
                    Integer.valueOf(R.color.color_black)));
            lastItem = new ActionSheetItem(R.string.post_option_delete, R.drawable.ic_action_delete,
                    Integer.valueOf(R.color.color_alert_red));
        } else {
            lastItem = new ActionSheetItem(R.string.post_option_report, R.drawable.ic_action_report,
                    Integer.valueOf(R.color.color_alert_red));
        }
        items.add(lastItem);
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
        StoryOptionClickHandler clickListener = new StoryOptionClickHandler(fragment);
        ResumeStoriesAction dismissListener = new ResumeStoriesAction(fragment);
        ModalBottomSheet sheet = new ModalBottomSheet();
        // The items and both listeners are set on the sheet before show is called.
        sheet.itemList = items;
        sheet.clickListener = clickListener;
        sheet.setDismissAction(dismissListener);
        // The sheet is added to the activity's fragment manager under the tag ModalBottomSheet.
        sheet.show(supportFragmentManager, "ModalBottomSheet");
    }
}
