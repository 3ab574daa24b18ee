/*
 * Converter between a List and a single comma-separated string. serialize joins the items with ","
 * and passes each one through a per-item transform. deserialize splits the text with
 * SPLIT_PATTERN, so escaped commas stay inside an item, and then undoes the escapes in each part.
 */
package app.session.events;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt__IndentKt;

import app.converter.Converter;

import x.c.a0_2;

public final class StringListConverter implements Converter {
    // Splits on commas not escaped by a backslash, or preceded by an escaped backslash
    public static final Regex SPLIT_PATTERN = new Regex("((?<!\\\\),)|((?<=\\\\/\\\\),)");

    public static final StringListConverter INSTANCE = new StringListConverter();

    public String serialize(List type) {
        Intrinsics.checkNotNullParameter(type, "type1");
        return a0.f.j.I(type, ",", null, null, 0,
                null, new com.instabug.library.model.v3Session.a(this), 30);
    }

    public List deserialize(String type) {
        Intrinsics.checkNotNullParameter(type, "type2");
        List result;
        // An empty string yields the shared empty list rather than a one-element list holding "".
        if (type.length() == 0) {
            result = EmptyList.INSTANCE;
        } else {
            Iterable collectionSizeOrDefault = SPLIT_PATTERN.split(type, 0);
            ArrayList arrayList = new ArrayList(a0_2.B(collectionSizeOrDefault, 10));

            for (String part : (Iterable<String>) collectionSizeOrDefault) {
                // Each part first has \, turned back into a comma, then \/\ turned into a single
                // backslash. For example, the text a\,b,c splits into a\,b and c, which become a,b
                // and c.
                arrayList.add(StringsKt__IndentKt.I(StringsKt__IndentKt.I(part, "\\,", ",", false, 4),
                        "\\/\\",
                        "\\",
                        false,
                        4));
            }

            result = arrayList;
        }

        return result;
    }

    @Override
    public Object decode(Object value) {
        // The value is cast to String; any other type throws ClassCastException.
        return deserialize((String) value);
    }

    @Override
    public Object encode(Object value) {
        // The value is cast to List; any other type throws ClassCastException.
        return serialize((List) value);
    }
}
