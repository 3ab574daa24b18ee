package com.fenriro.sdk.alvevo.data.source

/** The effects server answered with a 5xx code; the message is that code. */
class EffectsServerException(code: String) : Exception(code)
