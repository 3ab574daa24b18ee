/*
 * Holds the URL and title of a single camera stream, both starting empty.
 */
package com.selrevel.refactor.stream.viewmodels

import androidx.lifecycle.ViewModel

class CameraStreamViewModel : ViewModel() {
    var streamUrl: String = ""
    var streamTitle: String = ""
}
