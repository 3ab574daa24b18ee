package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Keeps a content tab's context provider while its owner lives and lets it go when the owner is destroyed. */
class LazyLoader {
    var contextWrapper: ContentContextProvider? = null

    fun attach(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) contextWrapper = null
        })
    }
}
