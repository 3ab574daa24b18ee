package app.chat.details;

import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;

import com.selrevel.chat.details.DetailsFragment;

import java.util.ArrayList;

import r.u.g0;

import app.ui.binding2.FragmentListBaseBinding;

import app.anim.ViewAnimations;

/**
 * Feeds the member list to membersAdapter and shows footerText only while the list is non-empty.
 * Unlike the pending header, no admin check applies.
 */
public final class MembersListObserver implements g0 {
    public final DetailsFragment fragment;

    public MembersListObserver(DetailsFragment detailsFragment) {
        this.fragment = detailsFragment;
    }

    @Override // r.u.g0
    public final void onChanged(Object o) {
        DetailsFragment detailsFragment = this.fragment;
        ArrayList arrayList = (ArrayList) o;
        int initGuard = DetailsFragment.classInitGuard;
        a0.l.b.f.i(detailsFragment, "this$0");
        // A null membersAdapter ends in throw null before the list is submitted, so the adapter
        // must exist before the first update.
        ListAdapter membersAdapter = detailsFragment.membersAdapter;
        if (membersAdapter == null) {
            a0.l.b.f.p("membersAdapter");
            throw null;
        }
        a0.l.b.f.h(arrayList, "it");
        a0.l.b.f.i(arrayList, "list");
        membersAdapter.submitList(arrayList);
        // An empty list still reaches the adapter and then hides footerText.
        if (arrayList.size() > 0) {
            FragmentListBaseBinding fragmentListBaseBinding = detailsFragment.binding;
            if (fragmentListBaseBinding != null) {
                TextView textView = fragmentListBaseBinding.footerText;
                a0.l.b.f.h(textView, "binding.members");
                ViewAnimations.show(textView);
                return;
            }
            a0.l.b.f.p("binding");
            throw null;
        }
        FragmentListBaseBinding fragmentListBaseBinding2 = detailsFragment.binding;
        if (fragmentListBaseBinding2 != null) {
            TextView textView2 = fragmentListBaseBinding2.footerText;
            a0.l.b.f.h(textView2, "binding.members");
            ViewAnimations.hide(textView2);
        } else {
            a0.l.b.f.p("binding");
            throw null;
        }
    }
}
