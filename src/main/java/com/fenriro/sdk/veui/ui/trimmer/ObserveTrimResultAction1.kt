package com.fenriro.sdk.veui.ui.trimmer

/**
 * Starts observing the trim result on the fragment's view lifecycle.
 */
internal class ObserveTrimResultAction1(private val receiver: VideoTrimmerFragment) : () -> Unit {

    /**
     * Must run while the view exists; viewLifecycleOwner throws before onCreateView and after
     * onDestroyView.
     */
    override fun invoke() = receiver.viewModel.trimResult.observe(receiver.viewLifecycleOwner, receiver.trimResultObserver)
}
