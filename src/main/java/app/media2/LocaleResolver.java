/*
 * Maps an Android Locale to a language tag string from a fixed set of supported languages, falling
 * back to "default". Supported languages are the keys of countriesByLanguage plus the Norwegian
 * codes; countriesFor supplies country variants, which only ca, pt and zh have. resolveLocale
 * gives nb-NO for Norwegian, language-country for a listed variant, the first listed variant for
 * an unlisted country, and the bare language otherwise.
 */
package app.media2;

import android.content.Context;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class LocaleResolver {
    /**
     * Language code to its country variants, filled once in the static block; an empty list means
     * the language resolves without a country.
     */
    public static final Map countriesByLanguage;
    /**
     * Norwegian codes, including nb, which has no entry in countriesByLanguage yet still counts as
     * supported.
     */
    public static final Set norwegianLanguages;
    public final Context context;

    public String resolveLocale(final Locale locale) {
        final String language = locale.getLanguage();
        final String country = locale.getCountry();
        final boolean supported = this.isSupported(language);
        // Unsupported languages, for example "hi", leave this fallback as the result.
        String result = "default";
        String resolved;
        if (supported) {
            // Checked before the country table, so "no" ignores its empty list and "nb" needs no
            // table entry; both give nb-NO whatever the country.
            if (this.isSupported(language) && LocaleResolver.norwegianLanguages.contains(language)) {
                // Norwegian codes resolve to the Bokmål locale
                if (language.equals("no") || language.equals("nb")) {
                    resolved = "nb-NO";
                } else {
                    resolved = "default";
                }
            } else if (!this.isSupported(language) || (countriesByLanguage.get(language) != null && !((List) countriesByLanguage.get(language)).isEmpty())) {
                // Example: pt with country BR is listed, so the result is pt-BR.
                if (this.isSupported(language) && this.hasCountry(language, country)) {
                    resolved = language + "-" + country;
                } else if (this.isSupported(language) && !this.hasCountry(language, country)) {
                    final StringBuilder concatTwo = new StringBuilder(language).append("-");
                    final List countriesFor = countriesFor(language);
                    String firstCountry;
                    // The variants come from countriesFor rather than the map, but for the three
                    // languages reaching here both hold the same lists.
                    if (countriesFor.size() > 0) {
                        firstCountry = (String) countriesFor.get(0);
                    } else {
                        firstCountry = "";
                    }
                    concatTwo.append(firstCountry);
                    resolved = concatTwo.toString();
                } else {
                    resolved = "default";
                }
            } else {
                // Supported language without country variants
                resolved = language;
            }
            result = resolved;
        }
        return result;
    }

    /**
     * A language is supported when it is a map key or a Norwegian code; the match is exact and
     * case-sensitive.
     */
    public boolean isSupported(final String language) {
        return LocaleResolver.countriesByLanguage.containsKey(language) || LocaleResolver.norwegianLanguages.contains(language);
    }

    public LocaleResolver(final Context context) {
        this.context = context;
    }

    /**
     * Returns a new mutable list for ca, pt and zh, in the order PT then BR and CN then TW, and an
     * immutable empty list for every other code; the first element is the fallback country in
     * resolveLocale.
     */
    public static List countriesFor(final String language) {
        final ArrayList list = new ArrayList();
        String country;
        switch (language) {
            case "ca": {
                country = "ES";
                break;
            }
            case "pt": {
                list.add("PT");
                country = "BR";
                break;
            }
            case "zh": {
                list.add("CN");
                country = "TW";
                break;
            }
            default:
                return Collections.emptyList();
        }
        list.add(country);
        return list;
    }

    /**
     * Only the map is consulted, so nb returns false even though it is supported.
     */
    public boolean hasCountry(final String language, final String country) {
        final boolean supported = this.isSupported(language);
        boolean found = false;
        if (!supported) {
            return false;
        }
        final List list = (List) LocaleResolver.countriesByLanguage.get(language);
        if (list != null && list.contains(country)) {
            found = true;
        }
        return found;
    }

    static {
        // Every entry is built with countriesFor, so only ca, pt and zh get variants; adding a
        // language here makes it supported, and giving it variants also needs a case in
        // countriesFor.
        final Map countriesByLanguage2 = new HashMap();
        countriesByLanguage = countriesByLanguage2;
        countriesByLanguage2.put("en", countriesFor("en"));
        countriesByLanguage2.put("ar", countriesFor("ar"));
        countriesByLanguage2.put("cs", countriesFor("cs"));
        countriesByLanguage2.put("da", countriesFor("da"));
        countriesByLanguage2.put("de", countriesFor("de"));
        countriesByLanguage2.put("es", countriesFor("es"));
        countriesByLanguage2.put("fr", countriesFor("fr"));
        countriesByLanguage2.put("it", countriesFor("it"));
        countriesByLanguage2.put("ja", countriesFor("ja"));
        countriesByLanguage2.put("ko", countriesFor("ko"));
        countriesByLanguage2.put("nl", countriesFor("nl"));
        countriesByLanguage2.put("no", countriesFor("no"));
        countriesByLanguage2.put("pl", countriesFor("pl"));
        countriesByLanguage2.put("pt", countriesFor("pt"));
        countriesByLanguage2.put("ru", countriesFor("ru"));
        countriesByLanguage2.put("sk", countriesFor("sk"));
        countriesByLanguage2.put("sv", countriesFor("sv"));
        countriesByLanguage2.put("tr", countriesFor("tr"));
        countriesByLanguage2.put("zh", countriesFor("zh"));
        countriesByLanguage2.put("fi", countriesFor("fi"));
        countriesByLanguage2.put("az", countriesFor("az"));
        countriesByLanguage2.put("hu", countriesFor("hu"));
        countriesByLanguage2.put("ca", countriesFor("ca"));
        norwegianLanguages = new HashSet();
        LocaleResolver.norwegianLanguages.add("no");
        LocaleResolver.norwegianLanguages.add("nb");
    }
}
