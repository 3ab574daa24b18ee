/*
 * Single-method callback that hands a MoreOptionsBottomSheet to its implementer.
 */
package app.lantaren.options.moreoptions;

import com.selrevel.refactor.ixnenor.userprofileroom.moreoptions.MoreOptionsBottomSheet;

public interface MoreOptionsSheetCallback {
    void onMoreSheetReady(MoreOptionsBottomSheet moreOptionsBottomSheet);
}
