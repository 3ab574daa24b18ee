/*
 * Receives the phases of a touch; each call gets a HashMap from Long keys to TouchParams.
 */
package app.media

import app.ui.overlay.TouchParams

interface TouchListener {
    fun onTouchesBegan(touches: HashMap<Long, TouchParams>)
    fun onTouchesMoved(touches: HashMap<Long, TouchParams>)
    fun onTouchesCancelled(touches: HashMap<Long, TouchParams>)
    fun onTouchesEnded(touches: HashMap<Long, TouchParams>)
}
