package ly.img.android.pesdk.backend.model.state.manager

import app.video.composition.RoxOperation

/** Delegate that resolves the [T] model from the handler this state is bound to, on first read. */
inline fun <reified T : StateObservable<*>> StateObservable<*>.stateHandlerResolve(): Lazy<T> = lazy { getState(T::class.java) }

/** Delegate that resolves the [T] model from the handler the render operation is bound to, on first read. */
inline fun <reified T : StateObservable<*>> RoxOperation.stateHandlerResolve(): Lazy<T> = lazy { stateHandler.getStateModel(T::class.java) }
