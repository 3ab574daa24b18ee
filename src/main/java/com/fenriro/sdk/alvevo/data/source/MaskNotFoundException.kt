package com.fenriro.sdk.alvevo.data.source

/** The effects server answered with a 4xx code; the message is that code. */
class MaskNotFoundException(code: String) : Exception(code)
