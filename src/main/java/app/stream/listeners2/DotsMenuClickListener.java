/*
 * Builds and shows the action sheet for the current stream's dots menu. An Integer derived from
 * the stream's share URL is compared with the id of the User stored as JSON under the "user"
 * preference key. When the two match, the sheet offers delete; otherwise it offers report. The
 * one-item list and a listener wrapping the fragment are given to a new ActionSheetController,
 * which is stored on the fragment and then shown.
 */
package app.stream.listeners2;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.selrevel.R;
import com.selrevel.core.models.User;
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment$onDotsClickListener$1$1;

import java.util.ArrayList;

import app.common.actionsheet.ActionSheetController;
import app.common.actionsheet.ActionSheetItem;
import app.chat.listeners.JsonParser;
import app.stream.ui.StreamUiModel;
import kotlin.text.StringsKt__IndentKt;

public final class DotsMenuClickListener implements View.OnClickListener {
    public final ViewPagerStreamViewItemFragment fragment;

    public DotsMenuClickListener(ViewPagerStreamViewItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String shareUrl;
        Integer parsedId;
        ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment = this.fragment;
        int i = ViewPagerStreamViewItemFragment.pagerIndex;
        a0.l.b.f.i(viewPagerStreamViewItemFragment, "this$0");
        ArrayList arrayList = new ArrayList();
        StreamUiModel streamUiModel = viewPagerStreamViewItemFragment.getViewModel().currentStream;
        // The value stays -1 when there is no current stream, no share URL, or no Integer from it.
        // In that case the comparison below only matches a stored user id of -1.
        int i2 = -1;
        if (!(streamUiModel == null || (shareUrl = streamUiModel.shareUrl) == null || (parsedId = StringsKt__IndentKt.f0(shareUrl)) == null)) {
            i2 = parsedId.intValue();
        }
        // A missing preference value becomes an empty string, and a null parse result becomes a
        // default User. This way getUserId is always called on an object.
        String string = t.e.c.a.a.c1(t.e.c.a.a.f0("ApplicationState.instance.baseContext", "context"), "selrevel_preferences", 0, "context.getSharedPrefere\u2026FS, Context.MODE_PRIVATE)", "user", "");
        User user = JsonParser.fromJson(string != null ? string : "", User.class, "AndroidServiceManager.User()");
        // Both options reuse the ic_action_report icon and the alert red colour; only the label
        // string differs.
        if (i2 == (user == null ? new User() : user).getUserId()) {
            arrayList.add(new ActionSheetItem(R.string.post_option_delete, R.drawable.ic_action_report, Integer.valueOf(R.color.color_alert_red)));
        } else {
            arrayList.add(new ActionSheetItem(R.string.report_user, R.drawable.ic_action_report, Integer.valueOf(R.color.color_alert_red)));
        }
        FragmentManager supportFragmentManager = viewPagerStreamViewItemFragment.requireActivity().getSupportFragmentManager();
        a0.l.b.f.h(supportFragmentManager, "requireActivity().supportFragmentManager");
        a0.l.b.f.i(supportFragmentManager, "fragmentManager");
        a0.l.b.f.i(arrayList, "items");
        // Taps on sheet items go to this listener object, which is built around the same fragment.
        ViewPagerStreamViewItemFragment$onDotsClickListener$1$1 viewPagerStreamViewItemFragment$onDotsClickListener$1$1 = new ViewPagerStreamViewItemFragment$onDotsClickListener$1$1(viewPagerStreamViewItemFragment);
        a0.l.b.f.i(viewPagerStreamViewItemFragment$onDotsClickListener$1$1, "clickListener");
        (viewPagerStreamViewItemFragment.actionSheetController = new ActionSheetController(supportFragmentManager, arrayList, viewPagerStreamViewItemFragment$onDotsClickListener$1$1, null, null)).show();
    }
}
