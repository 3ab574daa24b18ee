package com.instabug.apm.cache.handler.experiment.mapping

/**
 * The escaper is for separating additional strings in the mapping string.
 * To separate an injected string from the mapping string, we escape "\" symbol.
 * example:
 * given a tag will be in this format key=value like this{host_name=Server\Sales},
 * if the value has the escape symbol, it will be escaped like this{host_name=Server\/\Sales}.
 */
class b : Function1<String, String> {
    override fun invoke(text: String): String {
        // Backslashes go first so the ones added before commas aren't escaped again: a\b,c becomes
        // a\/\b\,c.
        return text.replace("\\", "\\/\\").replace(",", "\\,")
    }
}
