package app.chat.newmessage;

import androidx.recyclerview.widget.ListAdapter;

import com.selrevel.chat.newmessage.NewMessageFragment;

import r.u.g0;

/**
 * Resubmits the view model's suggestions on every change. The Boolean itself is ignored, so true
 * and false both refresh.
 */
public final class NewMessageListObserver implements g0 {
    public final NewMessageFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        NewMessageFragment fragment = this.fragment;
        Boolean bool = (Boolean) obj;
        int defaultFlag = NewMessageFragment.defaultFlag;
        a0.l.b.f.i(fragment, "this$0");
        ListAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.submitList(a0.f.j.N0(fragment.getViewModel().suggestions));
        } else {
            // Reaching this point without an adapter ends in an exception.
            a0.l.b.f.p("adapter");
            throw null;
        }
    }

    public NewMessageListObserver(NewMessageFragment newMessageFragment) {
        this.fragment = newMessageFragment;
    }
}
