package com.fenriro.sdk.veui.ui.trimmer

/**
 * Starts observing the trim result on the fragment's view lifecycle.
 */
internal class ObserveTrimResultAction2(private val receiver: VideoTrimmerFragment) : () -> Unit {

    /**
     * Observing again with the same observer and owner leaves LiveData with a single registration.
     */
    override fun invoke() = receiver.viewModel.trimResult.observe(receiver.viewLifecycleOwner, receiver.trimResultObserver)
}
