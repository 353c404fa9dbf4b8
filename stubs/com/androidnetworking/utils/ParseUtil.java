// Stand-in for Fast Android Networking's ParseUtil: getParserFactory() is the parser factory, which reads
// JSON with Gson.
package com.androidnetworking.utils;

import com.androidnetworking.interfaces.Parser;

public final class ParseUtil {
    private static final Parser.Factory parserFactory = new Parser.Factory();

    private ParseUtil() {
    }

    public static Parser.Factory getParserFactory() {
        return parserFactory;
    }
}
