/*
 * Static Gson helpers. A compact shared instance serializes request parameters and parses JSON,
 * and a pretty-printing instance formats objects or JSON text for logs. The many toJson-style
 * names all make the same compact call.
 */
package com.app.framework.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * JSON 工具（Gson）：请求参数序列化、日志格式化
 */
public class AppContextHolder {

    private static final Gson gson = new Gson();

    private static final Gson prettyGson = new GsonBuilder().setPrettyPrinting().create();

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * 按指定类型序列化
     */
    public static String toJson(Object obj, Type type) {
        // Passing the type keeps generic details, such as a list's element type, that
        // obj.getClass() alone would lose.
        return gson.toJson(obj, type);
    }

    public static String toJsonWithType(Object obj, Class<?> clazz) {
        return gson.toJson(obj, clazz);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static String toJsonString(Object obj) {
        return gson.toJson(obj);
    }

    public static String stringify(Object obj) {
        return gson.toJson(obj);
    }

    public static String listToJson(List<?> list) {
        return gson.toJson(list);
    }

    public static String mapToString(Map<?, ?> map) {
        return gson.toJson(map);
    }

    /**
     * 对象转成带缩进的 JSON，用于日志
     */
    public static String format(Object obj) {
        return prettyGson.toJson(obj);
    }

    /**
     * JSON 字符串加缩进；不是 JSON 时原样返回
     */
    public static String formatJson(String json) {
        try {
            // Parsing into a tree first lets any valid JSON text be printed again with indentation
            // and line breaks.
            JsonElement element = new JsonParser().parse(json);
            return prettyGson.toJson(element);
        } catch (JsonSyntaxException e) {
            return json;
        }
    }
}
