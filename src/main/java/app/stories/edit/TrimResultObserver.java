/*
 * When the trimmed result arrives, hands the view model's video URI back to the host activity with
 * RESULT_OK as the mediaString extra, then finishes the activity.
 */
package app.stories.edit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import com.selrevel.refactor.stories.edit.StoriesVideoTrimmerFragment;
import androidx.lifecycle.Observer;

public final class TrimResultObserver implements Observer {
  public final StoriesVideoTrimmerFragment fragment;

  public TrimResultObserver(StoriesVideoTrimmerFragment storiesVideoTrimmerFragment) {
    this.fragment = storiesVideoTrimmerFragment;
  }

  public final void onChanged(Object videoUri) {
    StoriesVideoTrimmerFragment fragment = this.fragment;
    Uri uri = (Uri) videoUri;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Activity hostActivity = fragment.getActivity();
    if (hostActivity != null) {
      Intent intent = new Intent();
      // The extra comes from getVideoUri(). The observed value is cast but not otherwise used
      // here.
      intent.putExtra("mediaString", String.valueOf(fragment.getViewModel().getVideoUri().getValue()));
      hostActivity.setResult(Activity.RESULT_OK, intent);
      hostActivity.finish();
    }
    fragment.requireActivity().finish();
  }
}
