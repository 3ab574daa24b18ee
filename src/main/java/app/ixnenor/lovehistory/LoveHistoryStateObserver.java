/*
 * Turns each love history UI state into fragment UI. Loading opens a progress dialog and stores it
 * on the fragment. Empty, Error and Success first close that dialog through the fragment. Empty
 * then stops, Error shows its message in a long toast and a debug log, and Success puts a new
 * LoveHistoryAdapter over the response's users on the item list.
 */
package app.ixnenor.lovehistory;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.lovehistory.LoveHistoryRoomFragment;
import com.selrevel.refactor.ixnenor.lovehistory.LoveHistoryViewModel;
import com.selrevel.refactor.ixnenor.lovehistory.LoveHistoryViewModel.UiState2;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lovehistory.LoveHistoryResponse;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.Dialogs;
import app.ixnenor.lovehistory.adapter.LoveHistoryAdapter;

/**
 * An [Observer] that shows the matching UI for each [LoveHistoryViewModel] state.
 *
 * @property fragment The fragment associated with the binding.
 */
public final class LoveHistoryStateObserver implements Observer<UiState2> {
    public final LoveHistoryRoomFragment fragment;

    public LoveHistoryStateObserver(LoveHistoryRoomFragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public final void onChanged(UiState2 it) {
        LoveHistoryRoomFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A state that matches none of the four branches is ignored, and any open dialog stays on
        // screen.
        if (it instanceof UiState2.Loading) {
            Context env = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(env, "requireContext()");
            // The dialog is kept on the fragment so that a later Empty, Error or Success state can
            // close it via dismissLoadingDialog.
            fragment.setLoadingDialog(Dialogs.DialogFactory.showProgressDialog(env, R.string.loading, ""));
        }
        else if (it instanceof UiState2.Empty) {
            fragment.dismissLoadingDialog();
        }
        else if (it instanceof UiState2.Error) {
            String message = ((UiState2.Error)it).getMessage();
            fragment.dismissLoadingDialog();
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show();
            Log.d("debug", "show error: " + message);
        }
        else if (it instanceof UiState2.Success) {
            LoveHistoryResponse data = ((UiState2.Success)it).getData();
            fragment.dismissLoadingDialog();
            // Each Success builds a fresh adapter and swaps it onto the list instead of updating
            // the previous one.
            fragment.getBinding().itemList.setAdapter(new LoveHistoryAdapter(data.getUsers()));
        }
    }
}
