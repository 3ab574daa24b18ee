package ly.img.android.pesdk.backend.model.state.manager

/**
 * Base of the editor's runtime states (show, load, save, progress, history...): unlike [Settings],
 * they are not saved, reverted or written to a settings list.
 */
abstract class ImglyState : StateObservable<Enum<*>>()
