/*
 * Declares an empty class with no members, constructor or behaviour.
 */
package app.chat.placeholder

class ChatPlaceholderTwo
