/*
 * Empty class with no members or behavior beyond what Any provides.
 */
package app.ui.support

class Placeholder
