/*
 * The lifecycle contract for an encoder, which can be started, joined or cancelled, plus an
 * optional output sink.
 */
package app.audio.encode

interface Encoder {
    interface EncoderListener

    interface EncoderOptions

    fun start()
    fun join()
    fun cancel()

    fun getOutput(): SourceDataSink?
}
