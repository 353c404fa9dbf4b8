// Stand-in for Fast Android Networking's ParseUtil (R8 name d.d.g.a_2): i() is the parser factory,
// a(json, type) reads the JSON with Gson.
package d.d.g;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class a_2 {
    private static final a_2 instance = new a_2();
    private final Gson gson = new Gson();

    private a_2() {
    }

    // getParserFactory
    public static a_2 i() {
        return instance;
    }

    // getObject
    public Object a(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
