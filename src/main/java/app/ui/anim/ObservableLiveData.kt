package app.ui.anim

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData

/**
 * LiveData that can be observed with a plain function instead of an Observer.
 */
class ObservableLiveData<T> : MediatorLiveData<T>() {
    /**
     * Observes data changes with given [observerStarter].
     */
    fun observeWith(owner: LifecycleOwner, observerStarter: (T) -> Unit) {
        // Each call registers a new adapter against the owner's lifecycle.
        observe(owner, ObserverAdapter(observerStarter))
    }
}
