/*
 * Empty interface with no members to implement.
 */
package app.ui.ext

interface EffectMarker
