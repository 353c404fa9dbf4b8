/*
 * Gson-based conversions between stored column values and model values: a string-to-string map
 * wrapped in MultiLanguageModel, a boolean array, and a date held as epoch milliseconds.
 */
package app.data.converter;

import com.lannera.lostweigh.womenworkout.data.model.MultiLanguageModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;

public class TypeConverters {

    public MultiLanguageModel fromJsonMultiLanguage(String value) {
        Gson gson = new Gson();
        Type mapType = new TypeToken<HashMap<String, String>>() {
        }.getType();
        // The JSON object is read as a string-to-string map, e.g. {"k":"v"} gives one entry.
        HashMap<String, String> mapList = gson.fromJson(value, mapType);
        return new MultiLanguageModel(mapList);
    }

    public boolean[] fromJsonBooleans(String value) {
        if (value == null) {
            // A null column yields seven false values rather than null; a parsed array keeps the
            // length of its JSON, e.g. "[true,false]" gives two.
            return new boolean[7];
        }
        Gson gson = new Gson();
        Type mapType = new TypeToken<boolean[]>() {
        }.getType();
        return gson.fromJson(value, mapType);
    }

    public String toJsonBooleans(boolean[] obj) {
        if (obj == null) {
            return null;
        }
        Gson gson = new Gson();
        Type mapType = new TypeToken<boolean[]>() {
        }.getType();
        return gson.toJson(obj, mapType);
    }

    /**
     * A date as epoch milliseconds, as the date columns store it.
     */
    public long fromDate(Date date) {
        // A null date throws NullPointerException here.
        return date.getTime();
    }

    /**
     * Inverse of fromDate: the long is read as epoch milliseconds.
     */
    public Date toDate(long value) {
        return new Date(value);
    }
}
