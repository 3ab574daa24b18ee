/*
 * An empty interface: it declares no methods or properties.
 */
package api.endpoints

interface SentinelMarker
