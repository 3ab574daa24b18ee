/*
 * Empty marker interface with no members, used to tag types as persistable.
 */
package app.media.util

interface Persistable
