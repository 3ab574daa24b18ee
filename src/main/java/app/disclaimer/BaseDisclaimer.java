/*
 * Empty abstract type that declares no members or behavior of its own.
 */
package app.disclaimer;

public abstract class BaseDisclaimer {
}
