/*
 * Opens the stored URL in whatever activity handles a VIEW intent when any button of a dialog is
 * clicked, starting it through the fragment.
 */
package app.misabex.adapters;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.selrevel.refactor.misabex.soundclip.selector.TalvodorSelectionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class UrlOpenDialogClickListener implements DialogInterface.OnClickListener {
    public final TalvodorSelectionFragment fragment;
    public final java.lang.String url;

    public UrlOpenDialogClickListener(java.lang.String url, TalvodorSelectionFragment fragment) {
        this.url = url;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        java.lang.String url = this.url;
        TalvodorSelectionFragment this$0 = this.fragment;
        int i2 = TalvodorSelectionFragment.defaultCode;
        Intrinsics.checkNotNullParameter(url, "$url");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The action string equals Intent.ACTION_VIEW.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        // If no installed activity accepts the intent, startActivity throws
        // ActivityNotFoundException; a null URL fails the check above first.
        this$0.startActivity(intent);
    }
}
