package com.fenriro.sdk.alvevo.data.source

import java.io.IOException

/** Thrown when an effect download does not fit into the free disk space. */
class NotEnoughDiskSpaceException : IOException("Not enough disk space")
