/*
 * Opens a bottom action sheet of profile options when the bound view is clicked. Each click builds
 * a new ModalBottomSheet, fills its item list from the fragment's current profile options,
 * attaches a ProfileOptionsClickHandler for the same fragment and shows it through the fragment's
 * child FragmentManager.
 */
package app.profile;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.selrevel.refactor.common.actionsheet.ModalBottomSheet;
import com.selrevel.refactor.profile.ProfileFragment;
import com.selrevel.refactor.profile.ProfileOptionsClickHandler;

import java.util.List;

import app.common.actionsheet.ActionSheetItem;
import kotlin.jvm.internal.Intrinsics;

public final class ActionSheetClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ActionSheetClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentManager childFragmentManager = this$0.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // The options are fetched on every click, so changes to them between clicks show up the
        // next time the sheet opens.
        List<ActionSheetItem> actionSheetItems = this$0.getProfileOptions();
        ProfileOptionsClickHandler clickListener = new ProfileOptionsClickHandler(this$0);
        Intrinsics.checkNotNullParameter(childFragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(actionSheetItems, "items");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        ModalBottomSheet modalBottomSheet = new ModalBottomSheet();
        Intrinsics.checkNotNullParameter(actionSheetItems, "items");
        // Both fields are set on the new sheet before show commits it, so it already holds its
        // items and listener when it is attached under the tag ModalBottomSheet.
        modalBottomSheet.itemList = actionSheetItems;
        Intrinsics.checkNotNullParameter(clickListener, "listener");
        modalBottomSheet.clickListener = clickListener;
        modalBottomSheet.show(childFragmentManager, "ModalBottomSheet");
    }
}
