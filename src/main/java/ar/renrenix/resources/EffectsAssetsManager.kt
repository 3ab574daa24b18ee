/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package ar.renrenix.resources

class EffectsAssetsManager
