package app.chat.newmessage;

import android.widget.ProgressBar;

import com.selrevel.chat.newmessage.NewMessageFragment;

import r.u.g0;

import app.ui.binding2.ChatScreenBaseBinding;
import app.anim.ViewAnimations;

/**
 * Shows or hides the progress bar as the loading flag changes.
 */
public final class NewMessageProgressObserver implements g0 {
    public final NewMessageFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        NewMessageFragment fragment = this.fragment;
        Boolean isLoading = (Boolean) obj;
        int defaultFlag = NewMessageFragment.defaultFlag;
        a0.l.b.f.i(fragment, "this$0");
        a0.l.b.f.h(isLoading, "it");
        if (isLoading) {
            ChatScreenBaseBinding binding = fragment.binding;
            if (binding != null) {
                ProgressBar progressBar = binding.progressBar;
                a0.l.b.f.h(progressBar, "binding.progressBar");
                ViewAnimations.show(progressBar);
                return;
            }
            // With no binding the method never returns normally. It must only run while the
            // fragment's view is bound.
            a0.l.b.f.p("binding");
            throw null;
        }
        ChatScreenBaseBinding binding2 = fragment.binding;
        if (binding2 != null) {
            ProgressBar progressBar2 = binding2.progressBar;
            a0.l.b.f.h(progressBar2, "binding.progressBar");
            ViewAnimations.hide(progressBar2);
            return;
        }
        a0.l.b.f.p("binding");
        throw null;
    }

    public NewMessageProgressObserver(NewMessageFragment newMessageFragment) {
        this.fragment = newMessageFragment;
    }
}
