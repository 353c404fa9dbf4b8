// Stand-in for Fast Android Networking's Parser: its Factory reads JSON into an object of the given type with
// Gson, as the library's Gson parser factory does.
package com.androidnetworking.interfaces;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public interface Parser {

    class Factory {
        private final Gson gson = new Gson();

        public Object getObject(String string, Type type) {
            return gson.fromJson(string, type);
        }
    }
}
