/*
 * Opens the drafts screen as a fragment in the host activity's video creation container, as a UI
 * request handler whose result type is a draft. prepareResult wraps the given extras in a request
 * intent, and launchRequest then runs the fragment transaction. The host is held weakly, so
 * launching does nothing once the activity is gone, and the block callback is never invoked here.
 */
package app.camera.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import app.ui.ext.UiRequestHandler
import com.fenriro.sdk.core.data.Draft
import com.fenriro.sdk.veui.ui.drafts.DraftsFragment
import com.selrevel.R
import java.lang.ref.WeakReference

class DraftsNavigator : UiRequestHandler<Draft, FragmentActivity> {

    override fun attachHost(hostComponent: WeakReference<FragmentActivity>) {
    }

    override fun launchRequest(
        hostComponent: WeakReference<FragmentActivity>,
        intent: Intent,
        block: (Draft) -> Unit,
    ) {
        hostComponent.get()?.supportFragmentManager?.run {
            val fragment = findFragmentByTag("DraftsFragment")
            // Looking up the tag first means a repeat request is ignored while a drafts screen is
            // already present, instead of stacking a second one.
            if (fragment == null) {
                commit {
                    // Enter and pop-enter slide in, while exit and pop-exit are 0, meaning no
                    // animation.
                    setCustomAnimations(
                        R.anim.anim_slide_in_right,
                        0,
                        R.anim.anim_slide_in_left,
                        0
                    )
                    replace(
                        R.id.videoCreationFragmentContainer,
                        DraftsFragment(),
                        "DraftsFragment"
                    )
                    addToBackStack("DraftsFragment")
                }
            }
        }
    }

    override fun prepareResult(
        context: Context,
        extras: Bundle
    ): UiRequestHandler.UiResult<Draft> {
        return UiRequestHandler.UiResult.RequestUi(
            Intent().apply {
                putExtras(extras)
            }
        )
    }
}
