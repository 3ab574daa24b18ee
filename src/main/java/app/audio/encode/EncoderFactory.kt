/*
 * Builds an Encoder from the given options and listener.
 */
package app.audio.encode

interface EncoderFactory {
    fun createEncoder(
        encoder: Encoder.EncoderOptions,
        listener: Encoder.EncoderListener
    ): Encoder
}
