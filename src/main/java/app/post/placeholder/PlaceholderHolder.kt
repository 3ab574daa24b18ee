/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package app.post.placeholder

class PlaceholderHolder
