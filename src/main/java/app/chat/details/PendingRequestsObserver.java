package app.chat.details;

import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;

import com.selrevel.chat.details.DetailsFragment;

import java.util.ArrayList;

import r.u.g0;

import app.ui.binding2.FragmentListBaseBinding;

import app.anim.ViewAnimations;

/**
 * Feeds pending requests to pendingAdapter. The pending header is shown only when the list is
 * non-empty and the isGroupAdmin check against Boolean.TRUE passes.
 */
public final class PendingRequestsObserver implements g0 {
    public final DetailsFragment fragment;

    public PendingRequestsObserver(DetailsFragment detailsFragment) {
        this.fragment = detailsFragment;
    }

    @Override // r.u.g0
    public final void onChanged(Object o) {
        DetailsFragment detailsFragment = this.fragment;
        ArrayList arrayList = (ArrayList) o;
        int initGuard = DetailsFragment.classInitGuard;
        a0.l.b.f.i(detailsFragment, "this$0");
        // The adapter must be set before the first update; a null adapter ends in throw null
        // before anything is submitted.
        ListAdapter pendingAdapter = detailsFragment.pendingAdapter;
        if (pendingAdapter == null) {
            a0.l.b.f.p("pendingAdapter");
            throw null;
        }
        a0.l.b.f.h(arrayList, "it");
        a0.l.b.f.i(arrayList, "list");
        // The list is submitted whatever the header's visibility, so the adapter is updated for
        // admins and non-admins alike.
        pendingAdapter.submitList(arrayList);
        if (arrayList.size() > 0) {
            if (a0.l.b.f.d(detailsFragment.getViewModel().isGroupAdmin.d(), Boolean.TRUE)) {
                FragmentListBaseBinding fragmentListBaseBinding = detailsFragment.binding;
                if (fragmentListBaseBinding != null) {
                    TextView textView = fragmentListBaseBinding.headerText;
                    a0.l.b.f.h(textView, "binding.pending");
                    ViewAnimations.show(textView);
                    return;
                }
                a0.l.b.f.p("binding");
                throw null;
            }
        }
        FragmentListBaseBinding fragmentListBaseBinding2 = detailsFragment.binding;
        if (fragmentListBaseBinding2 != null) {
            TextView textView2 = fragmentListBaseBinding2.headerText;
            a0.l.b.f.h(textView2, "binding.pending");
            ViewAnimations.hide(textView2);
        } else {
            a0.l.b.f.p("binding");
            throw null;
        }
    }
}
