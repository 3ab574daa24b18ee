package com.fenriro.sdk.alvevo.ext

import java.io.IOException

/** A downloaded effect archive could not be unpacked. */
class UnpackFileException : IOException("Unable to unpack file")
