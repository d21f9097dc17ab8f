// Stand-in for the app's backend (its database): named collections of JSON items, seeded from stubs/server/data/<name>.json.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Each data file holds a JSON array; its items make the collection of the file's name. A
 * collection without a file starts empty. Items are changed in place; nothing is written back to
 * the files. The server holds the store's lock around every handler; these methods take it too,
 * so a test may read the store while the app's requests run.
 */
public final class Store {
    /** The language codes the app sends; an object with only these keys is a text in several languages. */
    public static final List<String> LANGUAGES = Arrays.asList("en_US", "zh_CN", "zh_HK");

    private final Map<String, List<JSONObject>> mCollections = new HashMap<>();
    private final AtomicLong mIds = new AtomicLong(100000);

    Store(File dir) throws IOException {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("No seed data directory " + dir.getAbsolutePath());
        }
        for (File file : files) {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            List<JSONObject> items = new ArrayList<>();
            for (Object item : (JSONArray) JSON.parse(text, Feature.OrderedField)) {
                items.add((JSONObject) item);
            }
            mCollections.put(file.getName().substring(0, file.getName().length() - 5), items);
        }
    }

    /** The collection itself (changes to the list are changes to the store). */
    public synchronized List<JSONObject> all(String name) {
        return mCollections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The items whose field equals the value (compared as text). */
    public synchronized List<JSONObject> where(String name, String field, Object value) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject item : all(name)) {
            if (Objects.equals(item.getString(field), value == null ? null : String.valueOf(value))) {
                found.add(item);
            }
        }
        return found;
    }

    /** The first item whose field equals the value, or null. */
    public synchronized JSONObject get(String name, String field, Object value) {
        List<JSONObject> found = where(name, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Appends the item, giving it a new id in idField if it has none. */
    public synchronized JSONObject add(String name, String idField, JSONObject item) {
        if (idField != null && item.getString(idField) == null) {
            item.put(idField, newId());
        }
        all(name).add(item);
        return item;
    }

    public String newId() {
        return String.valueOf(mIds.incrementAndGet());
    }

    /** A new object with the listed fields of the item that it has. */
    public static JSONObject pick(JSONObject item, String... fields) {
        JSONObject view = new JSONObject(true);
        for (String field : fields) {
            if (item.containsKey(field)) {
                view.put(field, item.get(field));
            }
        }
        return view;
    }

    /** A copy of the value with every text in several languages replaced by its text in the language. */
    static Object localize(Object value, String language) {
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (!map.isEmpty() && LANGUAGES.containsAll(map.keySet())) {
                return text(map, language);
            }
            JSONObject copy = new JSONObject(true);
            for (Map.Entry<?, ?> e : map.entrySet()) {
                copy.put(String.valueOf(e.getKey()), localize(e.getValue(), language));
            }
            return copy;
        }
        if (value instanceof List) {
            JSONArray copy = new JSONArray();
            for (Object item : (List<?>) value) {
                copy.add(localize(item, language));
            }
            return copy;
        }
        return value;
    }

    /** The text in the language, else in English, else any; a plain string is itself. */
    static String text(Object value, String language) {
        if (!(value instanceof Map)) {
            return value == null ? null : String.valueOf(value);
        }
        Map<?, ?> map = (Map<?, ?>) value;
        Object text = map.containsKey(language) ? map.get(language) : map.get("en_US");
        if (text == null && !map.isEmpty()) {
            text = map.values().iterator().next();
        }
        return text == null ? null : String.valueOf(text);
    }
}
