/*
 * Handles a realtime delete event for the stream fragment. The payload is parsed into a
 * PusherDeleteCommentResponse, and a fresh empty response stands in when parsing returns null. The
 * view model's comment count is passed back minus one. The stored user is then read as JSON from
 * shared preferences and compared with the user id of the entry that a0.f.j.x picks from the
 * response data. The outcome decides whether a ReloadViewPagerTask is handed to ThreadUtils.
 */
package app.stream.listeners2;

import android.content.Context;

import app.chat.listeners.JsonParser;
import app.helpers.common.AppHelpers;

import com.selrevel.core.models.User;
import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveData;
import com.selrevel.refactor.model.data.api.dto.live.PusherDeleteCommentResponse;
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;
import com.selrevel.ui.base.ApplicationState;

import java.util.ArrayList;

import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Handles a delete event: lowers the comment count and reloads the pager when the comment's author
 * differs from the stored user.
 */
public final class DeleteCommentPusherHandler implements t.t.a.f.g_2 {
	/**
	 * The fragment whose view model and pager this handler works on. It is set once in the
	 * constructor.
	 */
	public final ViewPagerStreamViewItemFragment fragment;

	public DeleteCommentPusherHandler(final ViewPagerStreamViewItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void f(final t.t.a.f.e event) {
		final ViewPagerStreamViewItemFragment fragment = this.fragment;
		if (!a0.l.b.f.d(event.b(), "")) {
			// The label string goes to JsonParser along with the payload. A null result is
			// replaced below, so getData() is always called on a real object.
			final PusherDeleteCommentResponse pusherDeleteCommentResponse = JsonParser.fromJson(event.b(), PusherDeleteCommentResponse.class, "LiveActivity.PusherDeleteCommentResponse.3");
			PusherDeleteCommentResponse response;
			if (pusherDeleteCommentResponse == null) {
				response = new PusherDeleteCommentResponse();
			}
			else {
				response = pusherDeleteCommentResponse;
			}
			final ArrayList<CommentsLiveData> data = response.getData();
			final r.u.f0_2<Integer> commentCount = fragment.getViewModel().commentCount;
			final Integer value = commentCount.d();
			Integer value2;
			// A count that was never set stays null instead of becoming -1. For example, 4 becomes
			// 3.
			if (value != null) {
				value2 = value - 1;
			}
			else {
				value2 = null;
			}
			commentCount.j(value2);
			// The current user is stored as JSON under the "user" key of "selrevel_preferences". A
			// missing preference becomes "", and a null parse result becomes a default User, so
			// the id comparison below always has a user to read.
			final Context baseContext = ApplicationState.getInstance().getBaseContext();
			a0.l.b.f.h(baseContext, "ApplicationState.instance.baseContext");
			final String stringPreference = AppHelpers.getStringPreference(baseContext, "selrevel_preferences", 0, "context.getSharedPrefere\u2026FS, Context.MODE_PRIVATE)", "user", "");
			final User user = JsonParser.fromJson((stringPreference != null) ? stringPreference : "", User.class, "AndroidServiceManager.User()");
			User user2 = user;
			if (user == null) {
				user2 = new User();
			}
			// Only react to comments made by other users
			if (user2.getUserId() != a0.f.j.x(data).getAttributes().getUserId()) {
				final ThreadUtils.Companion companion = ThreadUtils.Companion;
				final ReloadViewPagerTask reloadViewPagerTask = new ReloadViewPagerTask(fragment);
				// The reload is not run inline in this callback; it is handed to ThreadUtils as a
				// task.
				companion.g(reloadViewPagerTask);
			}
		}
	}

	@Override
	public void a(final String s, final Exception ex) {
		t.t.a.f.f.a(this, s, ex);
	}
}
