/*
 * Receives each search query from an RxJava stream and asks the ping view model for mutual
 * followers that match the text in the dialog's room.
 */
package app.ixnenor.pingpeople.listeners;

import com.selrevel.refactor.ixnenor.pingpeople.PingPeopleViewModel;
import com.selrevel.refactor.ixnenor.pingpeople.SelectPeopleDialog;

import io.reactivex.functions.Consumer;

public final class SearchQueryConsumer implements Consumer {

    public final SelectPeopleDialog dialog;

    public SearchQueryConsumer(SelectPeopleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object t) {
        CharSequence it = (CharSequence) t;
        PingPeopleViewModel viewModel = dialog.getPingViewModel();
        String cursor = dialog.getArgs().getCampId();
        // A null camp id is passed as an empty string, so the view model always receives a
        // non-null third argument.
        viewModel.pagedMutualFollowers(
                dialog.getArgs().getRoom().getName(),
                it.toString(),
                cursor != null ? cursor : ""
        );
    }
}
