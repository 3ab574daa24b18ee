/*
 * Specialises SessionFileSource with type Any and adds nothing beyond the given directory
 * provider.
 */
package camera.ui.session

import app.media.util.SessionDirectoryProvider
import app.session.file.SessionFileSource

class SessionParamsLoader(sessionParamsProvider: SessionDirectoryProvider) :
    SessionFileSource<Any>(sessionParamsProvider) {

}
