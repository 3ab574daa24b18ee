package app.garnerex.state

import com.fenriro.sdk.garnerex.data.GarneRexConfig

/**
 * Single point from which audio browser code obtains its GarneRexConfig.
 */
interface ConfigProvider {

    fun getConfig(): GarneRexConfig
}
