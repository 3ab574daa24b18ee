package ar.renrenix.resources

/**
 * Declares no members and takes no constructor parameters.
 */
class EffectsPaths
