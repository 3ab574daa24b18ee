/*
 * Describes each kind of shareable content as a subclass of one sealed type, so a `when` over it
 * can be exhaustive. Each content subclass carries a numeric id, an owner id that defaults to -1,
 * a type string whose default differs per subclass, and a mutable shareUrl. Misabex also holds an
 * optional songId and uniqueId, while NullContent holds only its type. The subclasses are plain
 * classes with hand-written equals, hashCode and toString that compare and print every constructor
 * field, which gives them value semantics without being data classes.
 */
package com.selrevel.refactor.common.sharecontent

import androidx.annotation.Keep

@Keep
sealed class ShareContentElementType {
    /**
     * A Post's identity is its full field set: two instances with the same id but a different
     * shareUrl or owner are not equal.
     */
    class Post(
        val id: Int,
        val idUserOwner: Int = -1,
        val type: String = "post",
        var shareUrl: String = "",
    ) : ShareContentElementType() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Returns false for any other subclass, even one with identical field values, because
            // each subclass checks only for its own type.
            if (other !is Post) return false
            if (id != other.id) return false
            if (idUserOwner != other.idUserOwner) return false
            if (type != other.type) return false
            if (shareUrl != other.shareUrl) return false
            return true
        }

        /**
         * Folds the fields in the same order that equals compares them, multiplying by 31 at each
         * step with Int wraparound. For id 1 and idUserOwner -1 the first two steps give 1, then
         * 31*1 + (-1) = 30. Because shareUrl is a var and feeds the hash, changing it after the
         * instance is stored in a hash-based set or map leaves the instance filed under its old
         * hash.
         */
        override fun hashCode(): Int {
            var result = id
            result = 31 * result + idUserOwner
            result = 31 * result + type.hashCode()
            result = 31 * result + shareUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "Post(id=$id, idUserOwner=$idUserOwner, type=$type, shareUrl=$shareUrl)"
        }
    }

    /**
     * Misabex adds a nullable songId and uniqueId. Both take part in equality, and two nulls count
     * as equal.
     */
    class Misabex(
        val id: Int,
        val idUserOwner: Int = -1,
        val type: String = "misabex",
        val songId: String? = null,
        val uniqueId: String? = null,
        var shareUrl: String = "",
    ) : ShareContentElementType() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Misabex) return false
            if (id != other.id) return false
            if (idUserOwner != other.idUserOwner) return false
            if (type != other.type) return false
            if (songId != other.songId) return false
            if (uniqueId != other.uniqueId) return false
            if (shareUrl != other.shareUrl) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id
            result = 31 * result + idUserOwner
            result = 31 * result + type.hashCode()
            // A null songId or uniqueId adds 0 to the hash, which matches equals treating two
            // nulls as equal.
            result = 31 * result + (songId?.hashCode() ?: 0)
            result = 31 * result + (uniqueId?.hashCode() ?: 0)
            result = 31 * result + shareUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "Misabex(id=$id, idUserOwner=$idUserOwner, type=$type, songId=$songId, uniqueId=$uniqueId, shareUrl=$shareUrl)"
        }
    }

    /**
     * FbPlus follows the same four-field layout and rules as Post, with "plus" as its default
     * type.
     */
    class FbPlus(
        val id: Int,
        val idUserOwner: Int = -1,
        val type: String = "plus",
        var shareUrl: String = "",
    ) : ShareContentElementType() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FbPlus) return false
            if (id != other.id) return false
            if (idUserOwner != other.idUserOwner) return false
            if (type != other.type) return false
            if (shareUrl != other.shareUrl) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id
            result = 31 * result + idUserOwner
            result = 31 * result + type.hashCode()
            result = 31 * result + shareUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "FbPlus(id=$id, idUserOwner=$idUserOwner, type=$type, shareUrl=$shareUrl)"
        }
    }

    /**
     * Story has the same fields and equality rules as Post; only its default type string and
     * printed label differ.
     */
    class Story(
        val id: Int,
        val idUserOwner: Int = -1,
        val type: String = "story",
        var shareUrl: String = "",
    ) : ShareContentElementType() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Story) return false
            if (id != other.id) return false
            if (idUserOwner != other.idUserOwner) return false
            if (type != other.type) return false
            if (shareUrl != other.shareUrl) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id
            result = 31 * result + idUserOwner
            result = 31 * result + type.hashCode()
            result = 31 * result + shareUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "Story(id=$id, idUserOwner=$idUserOwner, type=$type, shareUrl=$shareUrl)"
        }
    }

    /**
     * LiveStream has the same fields and equality rules as Post, with "livestream" as its default
     * type.
     */
    class LiveStream(
        val id: Int,
        val idUserOwner: Int = -1,
        val type: String = "livestream",
        var shareUrl: String = "",
    ) : ShareContentElementType() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LiveStream) return false
            if (id != other.id) return false
            if (idUserOwner != other.idUserOwner) return false
            if (type != other.type) return false
            if (shareUrl != other.shareUrl) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id
            result = 31 * result + idUserOwner
            result = 31 * result + type.hashCode()
            result = 31 * result + shareUrl.hashCode()
            return result
        }

        /**
         * The printed label is Live, not the class name, so log text does not match the type name.
         */
        override fun toString(): String {
            return "Live(id=$id, idUserOwner=$idUserOwner, type=$type, shareUrl=$shareUrl)"
        }
    }

    /**
     * Audio has the same fields and equality rules as Post, with "audio" as its default type.
     */
    class Audio(
        val id: Int,
        val idUserOwner: Int = -1,
        val type: String = "audio",
        var shareUrl: String = "",
    ) : ShareContentElementType() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Audio) return false
            if (id != other.id) return false
            if (idUserOwner != other.idUserOwner) return false
            if (type != other.type) return false
            if (shareUrl != other.shareUrl) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id
            result = 31 * result + idUserOwner
            result = 31 * result + type.hashCode()
            result = 31 * result + shareUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "Audio(id=$id, idUserOwner=$idUserOwner, type=$type, shareUrl=$shareUrl)"
        }
    }

    /**
     * NullContent carries no id or URL, only a type string. Every default instance therefore
     * equals every other one and shares its hash.
     */
    class NullContent(
        val type: String = "null",
    ) : ShareContentElementType() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NullContent) return false
            if (type != other.type) return false
            return true
        }

        override fun hashCode(): Int {
            return type.hashCode()
        }

        /**
         * Prints as Null(...), not as the class name.
         */
        override fun toString(): String {
            return "Null(type=$type)"
        }
    }

    /**
     * The empty companion gives extension functions a receiver, declared as
     * ShareContentElementType.Companion members.
     */
    companion object
}
