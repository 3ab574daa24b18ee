/*
 * Handles a realtime loves event for the stream fragment. The payload is parsed into a
 * PusherLovesResponse, with an empty instance standing in on parse failure, and events without
 * data stop there. Otherwise an AddIntegerToStreamCounter task is handed to ThreadUtils, built
 * from the view model and the loves value of the entry picked by a0.f.j.x. An UpdateLovesTask2
 * carrying the whole data list follows only when the stored user's id differs from that entry's
 * user id.
 */
package app.stream.listeners2;

import android.content.Context;

import app.chat.listeners.JsonParser;
import app.helpers.common.AppHelpers;
import app.stream.listeners3.AddIntegerToStreamCounter;

import com.selrevel.core.models.User;
import com.selrevel.refactor.model.data.api.dto.live.PostLikeLiveData;
import com.selrevel.refactor.model.data.api.dto.live.PusherLovesResponse;
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;
import com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel;
import com.selrevel.ui.base.ApplicationState;

import java.util.ArrayList;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class LovesPusherListener implements t.t.a.f.g_2 {
	public final ViewPagerStreamViewItemFragment fragment;

	public LovesPusherListener(final ViewPagerStreamViewItemFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void f(final t.t.a.f.e event) {
		final ViewPagerStreamViewItemFragment fragment = this.fragment;
		if (!a0.l.b.f.d(event.b(), "")) {
			final PusherLovesResponse pusherLovesResponse = JsonParser.fromJson(event.b(), PusherLovesResponse.class, "LiveActivity.PusherLovesResponse.4");
			PusherLovesResponse response;
			if (pusherLovesResponse == null) {
				response = new PusherLovesResponse();
			}
			else {
				response = pusherLovesResponse;
			}
			final ArrayList<PostLikeLiveData> data = response.data;
			// A null or empty list returns before any task is queued. For example, a payload with
			// an empty data array changes nothing, not even the counter.
			if (data == null || data.isEmpty()) {
				return;
			}
			final ViewPagerStreamViewItemViewModel viewModel = fragment.getViewModel();
			final int loves = a0.f.j.x(data).getAttributes().getLoves();
			// The counter task runs for every non-empty event, including the current user's own
			// loves. Only the second task depends on the user check below.
			final AddIntegerToStreamCounter addIntegerToStreamCounter = new AddIntegerToStreamCounter(viewModel, loves);
			final ThreadUtils.Companion companion = ThreadUtils.Companion;
			companion.g(addIntegerToStreamCounter);
			final Context baseContext = ApplicationState.getInstance().getBaseContext();
			a0.l.b.f.h(baseContext, "ApplicationState.instance.baseContext");
			// The user JSON comes from the "user" key. A null preference becomes "", and a null
			// parse becomes a default User whose id is then compared.
			final String stringPreference = AppHelpers.getStringPreference(baseContext, "selrevel_preferences", 0, "context.getSharedPrefere\u2026FS, Context.MODE_PRIVATE)", "user", "");
			final User user = JsonParser.fromJson((stringPreference != null) ? stringPreference : "", User.class, "AndroidServiceManager.User()");
			User user2 = user;
			if (user == null) {
				user2 = new User();
			}
			// Only react to loves sent by other users
			if (user2.getUserId() != a0.f.j.x(data).getAttributes().getUserId()) {
				final UpdateLovesTask2 updateLovesTask2 = new UpdateLovesTask2(fragment, data);
				companion.g(updateLovesTask2);
			}
		}
	}

	@Override
	public void a(final String s, final Exception ex) {
		t.t.a.f.f.a(this, s, ex);
	}
}
