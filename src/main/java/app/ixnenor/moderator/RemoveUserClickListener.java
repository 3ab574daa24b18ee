/*
 * Moves the user from the sheet's navigation arguments to the audience through the view model,
 * then dismisses the moderator options sheet.
 */
package app.ixnenor.moderator;

import android.view.View;

import com.selrevel.refactor.ixnenor.moderatoroptions.ModeratorOptionsBottomSheet;

/*
 * Removes chosen user to the audience
 */
public final class RemoveUserClickListener implements View.OnClickListener {

    public final ModeratorOptionsBottomSheet sheet;

    public RemoveUserClickListener(ModeratorOptionsBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        // Only the user's id is passed to the view model.
        sheet.getViewModel().moveToAudience(sheet.getNavArgs().getUser().getId());
        sheet.dismiss();
    }
}
