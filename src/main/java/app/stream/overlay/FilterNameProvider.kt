/*
 * Supplies a fixed list of 25 filter names in this order. Because provide has an expression body,
 * each call builds a new list.
 */
package app.stream.overlay

import app.media.util.SupportedFormatsProvider

class FilterNameProvider : SupportedFormatsProvider {
    override fun provide(): List<String> = listOf(
        "egypt",
        "byers",
        "chile",
        "hyla",
        "new_zeland",
        "korben",
        "canada",
        "remy",
        "england",
        "retro",
        "norway",
        "neon",
        "japan",
        "instant",
        "lux",
        "sunset",
        "bubblegum",
        "chroma",
        "lilac",
        "pinkvine",
        "spark",
        "sunny",
        "vinyl",
        "glitch",
        "grunge"
    )
}
