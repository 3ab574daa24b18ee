/*
 * Single-method callback that receives the profile bottom sheet an action concerns.
 */
package stream.profile.dialog;

import com.selrevel.refactor.stream.dialogs.StreamUserProfileBottomSheet;

public interface ProfileActionListener {
    void onSheetAction(StreamUserProfileBottomSheet sheet);
}
