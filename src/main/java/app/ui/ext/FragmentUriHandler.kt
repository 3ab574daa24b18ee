/*
 * Implements UiRequestHandler for fragments without any UI. prepareResult always returns Content
 * holding an empty list, so no Intent is requested, and launchRequest calls the block at once with
 * an empty list; attachHost does nothing.
 */
package app.ui.ext

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

class FragmentUriHandler : UiRequestHandler<List<Uri>, Fragment> {
    override fun prepareResult(context: Context, extras: Bundle): UiRequestHandler.UiResult<List<Uri>> {
        return UiRequestHandler.UiResult.Content(emptyList())
    }

    override fun launchRequest(hostComponent: WeakReference<Fragment>, intent: Intent, block: (result: List<Uri>) -> Unit) {
        block.invoke(emptyList())
    }

    override fun attachHost(hostComponent: WeakReference<Fragment>) {}
}
