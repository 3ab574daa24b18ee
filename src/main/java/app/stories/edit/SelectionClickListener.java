/*
 * Handles a click on the video selector screen by acting on the media type held in the fragment's
 * view model. An invalid type shows a long toast. A video is first probed with
 * MediaMetadataRetriever: if it is readable the app goes to the trimmer screen, otherwise a short
 * toast appears. An image is handed straight back to the host activity as the mediaString extra,
 * and the activity finishes. A null or any other type does nothing.
 */
package app.stories.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;
import com.selrevel.R;
import com.selrevel.refactor.stories.edit.StoriesVideoSelectorFragment;

public final class SelectionClickListener implements View.OnClickListener {
  public final StoriesVideoSelectorFragment fragment;

  public SelectionClickListener(StoriesVideoSelectorFragment storiesVideoSelectorFragment) {
    this.fragment = storiesVideoSelectorFragment;
  }

  public final void onClick(View view) {
    NavController findNavController;
    StoriesVideoSelectorFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    String value = fragment.getViewModel().getMediaTypeLiveData().getValue();
    if (value != null) {
      // Each hash branch is also checked with equals on its literal. A string whose hash matches
      // but whose text differs falls through and does nothing.
      int hashCode = value.hashCode();
      if (hashCode != 100313435) {
        // This stays null. It only serves as the toast context when the fragment has no activity.
        Context context = null;
        if (hashCode != 112202875) {
          if (hashCode == 1959784951 && value.equals("invalid")) {
            Activity hostActivity = fragment.getActivity();
            Toast.makeText(hostActivity != null ? hostActivity.getApplicationContext() : context, fragment.getResources().getText(R.string.story_invalid_format), Toast.LENGTH_LONG).show();
          }
        } else if (value.equals("video")) {
          boolean isReadable = false;
          // the selected file counts as a video only if its metadata can be read
          MediaMetadataRetriever mediaMetadataRetriever = null;
          try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(fragment.getContext(), fragment.getViewModel().getSelectedUri().getValue());
            // The returned value is not used. Only whether the calls throw matters, so a null or
            // unreadable path leaves isReadable false.
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            isReadable = true;
          } catch (Exception unused) {
          }
          // The retriever is released even when probing failed. A failure in release is swallowed
          // so it cannot change the outcome.
          if (mediaMetadataRetriever != null) {
            try {
              mediaMetadataRetriever.release();
            } catch (Exception unused) {
            }
          }
          if (isReadable) {
            // The action opens the trimmer screen with no arguments. The trimmer reads the
            // selected URI through its getSelectorViewModel().
            Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
            findNavController = NavHostFragment.findNavController(fragment);
            Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
            findNavController.navigate(R.id.action_storiesVideoSelectorFragment_to_storiesVideoTrimmerFragment, null, null, null);
            return;
          }
          Toast.makeText(fragment.getContext(), "Video path not founded. Please try again.", Toast.LENGTH_SHORT).show();
        }
      } else if (value.equals("image")) {
        Activity hostActivity2 = fragment.getActivity();
        if (hostActivity2 != null) {
          Intent intent = new Intent();
          // String.valueOf turns a null URI into the text "null", so the extra is never null.
          intent.putExtra("mediaString", String.valueOf(fragment.getViewModel().getSelectedUri().getValue()));
          // With no host activity, nothing is returned and the screen stays open.
          hostActivity2.setResult(Activity.RESULT_OK, intent);
          hostActivity2.finish();
          return;
        }
        return;
      }
    }
  }
}
