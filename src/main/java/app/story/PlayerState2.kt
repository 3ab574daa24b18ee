/*
 * Empty marker interface; it declares no members for implementers.
 */
package app.story

interface PlayerState2
