/*
 * Creates encoders backed by AudioEncoderThread, handing each one the source list fixed when the
 * factory was built.
 */
package app.audio.encode

class ThreadEncoderFactory(
    sourceParams: List<AudioSource2>
): EncoderFactory {
    override fun createEncoder(
        encoder: Encoder.EncoderOptions,
        listener: Encoder.EncoderListener
    ): Encoder {
        // Each call constructs a fresh AudioEncoderThread, and the Encoder returned is whatever
        // startAndGetHandler yields.
        return AudioEncoderThreadHandler.AudioEncoderThread(
            encoder, listener, sourceParams
        ).startAndGetHandler()
    }

    private val sourceParams = sourceParams
}
