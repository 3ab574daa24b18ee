/*
 * Handles the confirm button of a delete prompt: it sends a remove request for the activity's
 * video id on an IO thread, registers the subscription with the view model and closes the activity
 * without waiting for the reply.
 */
package app.plus.detail.listeners;

import android.content.DialogInterface;

import app.plus.detail.ErrorIgnorer;
import app.plus.detail.ResponseIgnorer;
import com.selrevel.refactor.fanbaseplusdetail.GalreBexDetailViewModel;
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity;
import com.selrevel.ui.base.ApplicationState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    public final GalreBexDetailActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GalreBexDetailViewModel viewModel = activity.getViewModel();
        int videoId = activity.getVideoId();
        // fire-and-forget delete request; results are ignored
        Disposable disposable = ApplicationState.getInstance().getApiService().getv2Services().removeVideo(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResponseIgnorer.INSTANCE, ErrorIgnorer.INSTANCE);

        // The subscription is handed to the view model rather than kept by the finishing activity;
        // finish() runs right after subscribing, so neither success nor failure ever reaches this
        // screen.
        viewModel.addDisposable(disposable);
        activity.finish();
    }

    public DeleteConfirmClickListener(GalreBexDetailActivity activity) {
        this.activity = activity;
    }
}
