package gl.render

/**
 * Renders a [VideoProject] to video files.
 */
interface ProjectRenderer {
    /**
     * Renders [project] and returns the produced file paths, or null when there are none.
     *
     * @param isCancelled tells whether rendering should stop.
     */
    @Throws(InterruptedException::class)
    suspend fun renderProject(project: VideoProject, isCancelled: () -> Boolean): List<String>?
}
