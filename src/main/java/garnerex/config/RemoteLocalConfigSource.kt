package garnerex.config

import app.garnerex.state.ConfigProvider
import com.fenriro.sdk.garnerex.data.GarneRexConfig

/**
 * Provides the REMOTE_LOCAL audio browser configuration.
 */
class RemoteLocalConfigSource : ConfigProvider {
    /**
     * Always returns the same REMOTE_LOCAL constant, whatever the call site.
     */
    override fun getConfig(): GarneRexConfig {
        return GarneRexConfig.REMOTE_LOCAL
    }
}
