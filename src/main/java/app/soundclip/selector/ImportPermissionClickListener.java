/*
 * Handles a tap for NoMusicImportAudioFragment by either closing its host activity or requesting
 * storage read permission through the fragment's PermissionsManager. The three callbacks given to
 * checkPermission are built from the fragment, and the middle one is a shared singleton instance.
 */
package app.soundclip.selector;

import android.app.Activity;
import android.view.View;

import com.selrevel.refactor.ixnenor.utils.PermissionsManager;
import com.selrevel.refactor.misabex.soundclip.selector.temporary.NoMusicImportAudioFragment;
import com.selrevel.refactor.misabex.soundclip.selector.temporary.NoMusicImportAudioFragment$onCreateView$2$1;
import com.selrevel.refactor.misabex.soundclip.selector.temporary.NoMusicImportAudioFragment$onCreateView$2$2;
import com.selrevel.refactor.misabex.soundclip.selector.temporary.NoMusicImportAudioFragment$onCreateView$2$3;

public final class ImportPermissionClickListener implements android.view.View.OnClickListener {
    public final NoMusicImportAudioFragment fragment;

    public ImportPermissionClickListener(NoMusicImportAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final NoMusicImportAudioFragment fragment = this.fragment;
        // The activity is closed only when the fragment has no track type filter and already holds
        // a last provided track; if the fragment is detached and getActivity returns null, the tap
        // does nothing.
        if (!fragment.hasTrackTypeFilter() && fragment.hasLastProvidedTrack()) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
                return;
            }
            return;
        }
        ((PermissionsManager) fragment.permissionManager.getValue()).checkPermission("android.permission.READ_EXTERNAL_STORAGE", new NoMusicImportAudioFragment$onCreateView$2$1(fragment), NoMusicImportAudioFragment$onCreateView$2$2.INSTANCE, new NoMusicImportAudioFragment$onCreateView$2$3(fragment));
    }
}
