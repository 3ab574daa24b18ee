/*
 * Turns a realtime delete event into a PublishCommentsGTask for the stream fragment. The payload
 * is parsed into a PusherDeleteCommentResponse. Both a null response and a null data list collapse
 * to a new empty ArrayList, so the task never receives null. The task is handed to ThreadUtils
 * rather than run inside the callback.
 */
package app.stream.listeners2;

import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveData;
import com.selrevel.refactor.model.data.api.dto.live.PusherDeleteCommentResponse;
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

import app.chat.listeners.JsonParser;

import java.util.ArrayList;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class DeleteCommentPusherListener implements t.t.a.f.g_2 {
	public final ViewPagerStreamViewItemFragment fragment;

	public DeleteCommentPusherListener(final ViewPagerStreamViewItemFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void f(final t.t.a.f.e event) {
		final ViewPagerStreamViewItemFragment fragment = this.fragment;
		if (!a0.l.b.f.d(event.b(), "")) {
			final PusherDeleteCommentResponse pusherDeleteCommentResponse2 = JsonParser.fromJson(event.b(), PusherDeleteCommentResponse.class, "LiveActivity.PusherDeleteCommentResponse.1");
			ArrayList<CommentsLiveData> data;
			if (pusherDeleteCommentResponse2 != null) {
				data = pusherDeleteCommentResponse2.getData();
			}
			else {
				data = null;
			}
			// This covers both a failed parse and a response that has no data. For example, an
			// unparseable payload reaches the task as an empty list.
			if (data == null) {
				data = new ArrayList<CommentsLiveData>();
			}
			final PublishCommentsGTask publishCommentsGTask = new PublishCommentsGTask(fragment, data);
			ThreadUtils.Companion.g(publishCommentsGTask);
		}
	}

	@Override
	public void a(final String s, final Exception ex) {
		t.t.a.f.f.a(this, s, ex);
	}
}
