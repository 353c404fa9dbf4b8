/*
 * Converts a list of strings to and from a JSON array with Gson, passing null through unchanged
 * both ways, e.g. [a, b] becomes ["a","b"] and back.
 */
package app.data.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class StringListConverter {
    public String toJson(List<String> value) {
        if (value == null) {
            return null;
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List<String> element type that erasure would
        // otherwise drop.
        Type type = new TypeToken<List<String>>() {
        }.getType();
        String json = gson.toJson(value, type);
        return json;
    }

    public List<String> fromJson(String value) {
        if (value == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> list = gson.fromJson(value, type);
        return list;
    }
}
