/*
 * Starts the AldaTro flow for camp creation when the view is clicked.
 */
package camp.create;

import android.view.View;

import com.selrevel.refactor.ixnenor.camp.create.CreateCampFragment;
import com.selrevel.ui.aldatro.AldaTroActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAldaTroClickListener implements View.OnClickListener {
    public final CreateCampFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        CreateCampFragment fragment = this.fragment;
        // The intent is built with the "camp" flow name and launched through the fragment's media
        // picker launcher without launch options. The fragment must be attached, or requireContext
        // throws.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The result comes back through the fragment's aldaTroLauncher, not through this
        // listener.
        fragment.getMediaPickerLauncher().launch(AldaTroActivity.createFlowIntent(fragment.requireContext(), "camp"), null);
    }

    public OpenAldaTroClickListener(CreateCampFragment createCampFragment) {
        this.fragment = createCampFragment;
    }
}
