package ly.img.android.pesdk.backend.model.state.manager

/** Delegate that resolves the [T] model from the handler this state is bound to, on first read. */
inline fun <reified T : StateObservable<*>> StateObservable<*>.stateHandlerResolve(): Lazy<T> = lazy { getState(T::class.java) }
