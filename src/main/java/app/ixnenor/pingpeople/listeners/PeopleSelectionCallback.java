package app.ixnenor.pingpeople.listeners;

import com.selrevel.refactor.ixnenor.pingpeople.SelectPeopleDialog;

/*
 * Callback that receives the SelectPeopleDialog
 */
public interface PeopleSelectionCallback {
    /**
     * Receives the dialog itself, not a list of chosen people.
     */
    void onPeopleSelected(SelectPeopleDialog dialog);
}
