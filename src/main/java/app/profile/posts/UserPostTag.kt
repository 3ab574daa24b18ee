/*
 * Empty marker interface; it declares nothing for implementers to provide.
 */
package app.profile.posts

interface UserPostTag
