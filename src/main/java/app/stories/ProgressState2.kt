package app.stories

/**
 * Internal state of a segment of the progress bar.
 */
sealed class ProgressState2 {
    /**
     * A new PausableProgressBar starts in IdleState.
     */
    object IdleState : ProgressState2()
    object HiddenState : ProgressState2()
    object ReadyState : ProgressState2()
    object CompletedState : ProgressState2()
    object RunningState : ProgressState2()
    object CanceledState : ProgressState2()
}
