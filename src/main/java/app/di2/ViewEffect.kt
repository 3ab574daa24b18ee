/*
 * Marker interface with no members; implementers share only the type.
 */
package app.di2

interface ViewEffect
