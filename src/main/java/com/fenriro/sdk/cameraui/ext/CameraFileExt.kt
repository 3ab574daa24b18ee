package com.fenriro.sdk.cameraui.ext

import java.io.File

/** A clip file that holds nothing: a recording that never got its first frame. */
val isUnfinishedRecording: (File) -> Boolean = { file -> file.length() == 0L }
