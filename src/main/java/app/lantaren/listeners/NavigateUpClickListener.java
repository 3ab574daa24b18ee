/*
 * Navigates back from the fragment when clicked. It finds the fragment's NavController through
 * NavHostFragment and hands it to JsonParser.goBackIfPresent.
 */
package app.lantaren.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;

import app.chat.listeners.JsonParser;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateUpClickListener implements View.OnClickListener {
    public final LantaRenWithServiceFragment fragment;

    public final void onClick(View view) {
        LantaRenWithServiceFragment lantaRenWithServiceFragment = this.fragment;
        Intrinsics.checkNotNullParameter(lantaRenWithServiceFragment, "this$0");
        Intrinsics.checkParameterIsNotNull(lantaRenWithServiceFragment, "$this$findNavController");
        // NavHostFragment.findNavController throws IllegalStateException when the fragment is not
        // hosted inside a navigation graph, so this listener only works on a fragment reached
        // through navigation.
        NavController findNavController = NavHostFragment.findNavController(lantaRenWithServiceFragment);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        JsonParser.goBackIfPresent(findNavController);
    }

    public NavigateUpClickListener(LantaRenWithServiceFragment lantaRenWithServiceFragment) {
        this.fragment = lantaRenWithServiceFragment;
    }
}
