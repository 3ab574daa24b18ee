/*
 * Single-method callback that hands a UserProfileRoomOptionsBottomSheet to its implementer.
 */
package app.lantaren.options;

import com.selrevel.refactor.ixnenor.userprofileroom.UserProfileRoomOptionsBottomSheet;

public interface OptionsSheetCallback {
    void onSheetReady(UserProfileRoomOptionsBottomSheet userProfileRoomOptionsBottomSheet);
}
