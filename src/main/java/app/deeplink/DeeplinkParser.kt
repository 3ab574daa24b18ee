/*
 * Turns a link string into a DeeplinkTarget. It finds the first listed marker that the input
 * contains and then takes an id from the text after "id=" or from the last path segment. Plus,
 * Misabex, Post, User and Story need an id that parses as an Int. Livestream keeps the id text as
 * it is, and "http" links keep the whole string. Any other case gives Unknowed with a message.
 */
package app.deeplink

import app.deeplink.DeeplinkTarget.Misabex
import app.deeplink.DeeplinkTarget.Livestream
import app.deeplink.DeeplinkTarget.Plus
import app.deeplink.DeeplinkTarget.Post
import app.deeplink.DeeplinkTarget.Story
import app.deeplink.DeeplinkTarget.Unknowed
import app.deeplink.DeeplinkTarget.Url
import app.deeplink.DeeplinkTarget.User

class DeeplinkParser {

    private var supportedPrefixes = arrayListOf(
        "selrevel://plus",
        "selrevel://misabex",
        "selrevel://post",
        "selrevel://user",
        "selrevel://livestream",
        "selrevel://story",
        "plus/", "misabex/",
        "posts/", "/@",
        "livestream/", "story/", "http"
    )

    fun parseDeeplink(dataInput: String): DeeplinkTarget {
        val prefix = supportedPrefixes.firstOrNull { dataInput.contains(it) }
        var result: DeeplinkTarget = Unknowed("Error to get deeplink in: $dataInput")
        when (prefix) {
            "selrevel://plus",
            "plus/" -> {
                // The id goes through Int and back to text, so "007" becomes "7".
                extractId(dataInput)?.let { result = Plus(it.toString()) }
            }
            "selrevel://misabex",
            "misabex/" -> {
                extractId(dataInput)?.let { result = Misabex(it.toString())  }
            }
            "selrevel://post",
            "posts/" -> {
                extractId(dataInput)?.let { result = Post(it.toString())  }
            }
            "selrevel://user",
            "/@" -> {
                extractId(dataInput)?.let { result = User(it.toString())  }
            }
            "selrevel://livestream",
            "livestream/" -> {
                extractIdParam(dataInput)?.let {result = Livestream((it))}
            }
            "selrevel://story",
            "story/" -> {
                extractId(dataInput)?.let {result = Story(it.toString())}
            }
            "http" -> {
                // The input must also begin with an http or https scheme. A string that only
                // contains "http" further in stays Unknowed.
                if (dataInput.startsWith("http://") or dataInput.startsWith("https://")) {
                    result = Url((dataInput))
                }
            }
            else -> {
                // This branch is reached only when no marker matched, so prefix is null.
                result = Unknowed("Not founded deeplink in: $dataInput")
            }
        }

        return result
    }


    /**
     * Values outside the Int range and any trailing text give null. For example, "id=5&x=1" yields
     * "5&x=1" and then null.
     */
    fun extractId(input: String): Int? {
        val param = extractIdParam(input)
        return param?.toIntOrNull()
    }

    // Value after "id=" if present, otherwise the last path segment
    private fun extractIdParam(input: String): String? {
        var id: String? = null
        if (input.contains("id=")) {
            // Everything after the first "id=" is kept, including any later parameters.
            id = input.substringAfter("id=")
                .takeIf { it != input }
        } else {
            val split = input.split("/")
            if(split.isNotEmpty()) {
                id = split[split.lastIndex]
            }
        }
        return id
    }
}
