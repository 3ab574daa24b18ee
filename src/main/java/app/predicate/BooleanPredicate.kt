/*
 * Decides true or false for a Boolean that may be null.
 */
package app.predicate

interface BooleanPredicate {
    fun test(value: Boolean?): Boolean
}
