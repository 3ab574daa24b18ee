/*
 * Orders IVS device descriptors by their deviceId values, ascending.
 */
package app.stream.control

import com.amazonaws.ivs.broadcast.Device

class DeviceIdComparator<T> : Comparator<Device.Descriptor> {
    override fun compare(
        o1: Device.Descriptor,
        o2: Device.Descriptor,
    ): Int {
        return compareValues(o1.deviceId, o2.deviceId)
    }
}
