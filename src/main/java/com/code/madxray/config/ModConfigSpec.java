/*
 * Declares typed settings through a Builder, whose push and pop stack prefixes each dotted path,
 * then builds a spec that links every value back to itself and reads the JSON file straight away.
 * Each value keeps its path as segments, which find and put walk as nested JSON objects. Values
 * start at their defaults; load overwrites only those present and parseable, while save rewrites
 * the whole file from every value's current state. ConfigValue.set changes memory only until save
 * is called on a value or on the spec.
 */
package com.code.madxray.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.fabricmc.loader.api.FabricLoader;

/**
 * A small JSON-backed config specification.
 *
 * Values are declared through a {@link Builder} and loaded/saved as a nested JSON
 * file at {@code <config>/madxray-client.json}. The dotted config "paths" map to
 * nested JSON objects.
 *
 * Live edits go through {@link ConfigValue#set(Object)}; they are written to disk
 * when {@link ConfigValue#save()} or {@link #save()} is called.
 */
public final class ModConfigSpec {

    /**
     * Pretty printing makes the saved file indented and readable.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE_NAME = "madxray-client.json";

    private final List<ConfigValue<?>> values;
    private final Path path;
    private boolean loaded;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        // The list is copied as an unmodifiable snapshot, so values the Builder adds after build
        // never reach this spec.
        this.values = List.copyOf(values);
        this.path = resolveConfigPath();
        for (ConfigValue<?> value : this.values) {
            // The back reference must exist before any caller can use ConfigValue.save, which does
            // nothing while it is null.
            value.spec = this;
        }
        // Loading here means build returns values already filled from disk.
        load();
    }

    private static Path resolveConfigPath() {
        // Catching Throwable rather than Exception also covers linkage errors when the loader
        // classes cannot be loaded.
        try {
            return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
        } catch (Throwable t) {
            // Fall back to a relative folder if the Fabric loader is unavailable.
            return Path.of("config", FILE_NAME);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Read every value present in the file from disk; values missing there are left unchanged. */
    public void load() {
        try {
            if (Files.exists(path)) {
                String json = Files.readString(path);
                JsonObject root = GSON.fromJson(json, JsonObject.class);
                // Gson returns null for empty input, so an empty file leaves every value
                // unchanged.
                if (root != null) {
                    for (ConfigValue<?> value : values) {
                        JsonElement element = find(root, value.segments);
                        if (element != null) {
                            try {
                                value.fromJson(element);
                            } catch (RuntimeException ignored) {
                                // A value that doesn't parse keeps its current value; the rest still load.
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            // A corrupt or unreadable config file leaves the current values in place.
        }
        // Set even when the file is missing or unreadable, so isLoaded reports that a load was
        // attempted, not that it succeeded.
        loaded = true;
    }

    /** Persist every value back to disk. */
    public void save() {
        try {
            // A fresh root means keys in the file that no value declares are dropped on save.
            JsonObject root = new JsonObject();
            for (ConfigValue<?> value : values) {
                put(root, value.segments, value.toJson());
            }
            if (path.getParent() != null) {
                Files.createDirectories(path.getParent());
            }
            Files.writeString(path, GSON.toJson(root));
        } catch (Exception ignored) {
            // Disk write failed; the in-memory value is still correct for this session.
        }
    }

    /**
     * Example: segments a, b, c step into object a, then b, and return c's element; a missing or
     * non-object a or b yields null, so load skips the value.
     */
    private static JsonElement find(JsonObject root, String[] segments) {
        JsonObject current = root;
        for (int i = 0; i < segments.length - 1; i++) {
            JsonElement next = current.get(segments[i]);
            if (next == null || !next.isJsonObject()) {
                return null;
            }
            current = next.getAsJsonObject();
        }
        return current.get(segments[segments.length - 1]);
    }

    private static void put(JsonObject root, String[] segments, JsonElement value) {
        JsonObject current = root;
        for (int i = 0; i < segments.length - 1; i++) {
            JsonElement next = current.get(segments[i]);
            // A missing key, or a non-object in the way, is replaced by a new empty object so the
            // leaf can always be written.
            if (next == null || !next.isJsonObject()) {
                JsonObject created = new JsonObject();
                current.add(segments[i], created);
                current = created;
            } else {
                current = next.getAsJsonObject();
            }
        }
        current.add(segments[segments.length - 1], value);
    }

    // ---- value types --------------------------------------------------------

    public static class ConfigValue<T> {

        final String[] segments;
        private final T defaultValue;
        /**
         * Package-private, so load and the subclasses can write it directly; BooleanValue and
         * ListValue do so without passing through set.
         */
        T value;
        ModConfigSpec spec;

        ConfigValue(String[] segments, T defaultValue) {
            this.segments = segments;
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }

        public T get() {
            return value;
        }

        public void set(T newValue) {
            // A null argument restores the default instead of storing null.
            this.value = newValue == null ? defaultValue : newValue;
        }

        public T getDefault() {
            return defaultValue;
        }

        public String getPath() {
            return String.join(".", segments);
        }

        /** Immediately persist the current config to disk. */
        public void save() {
            if (spec != null) {
                spec.save();
            }
        }

        JsonElement toJson() {
            return GSON.toJsonTree(value);
        }

        @SuppressWarnings("unchecked")
        void fromJson(JsonElement element) {
            // JsonNull matches none of these checks, so an explicit null in the file keeps the
            // current value.
            if (element.isJsonPrimitive() || element.isJsonArray() || element.isJsonObject()) {
                value = GSON.fromJson(element, (Class<T>) defaultValue.getClass());
            }
        }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {

        BooleanValue(String[] segments, boolean defaultValue) {
            super(segments, defaultValue);
        }

        @Override
        JsonElement toJson() {
            return new JsonPrimitive(value);
        }

        @Override
        void fromJson(JsonElement element) {
            if (element.isJsonPrimitive()) {
                // Gson parses a non-boolean primitive through its string form, so only the text
                // true, in any case, gives true.
                value = element.getAsBoolean();
            }
        }
    }

    public static final class IntValue extends ConfigValue<Integer> {

        private final int min;
        private final int max;

        IntValue(String[] segments, int defaultValue, int min, int max) {
            super(segments, defaultValue);
            this.min = min;
            this.max = max;
        }

        /**
         * Clamps into min to max; with a range of 0 to 10, 15 becomes 10 and -3 becomes 0.
         */
        @Override
        public void set(Integer newValue) {
            super.set(newValue == null
                    ? getDefault()
                    : Math.max(min, Math.min(max, newValue)));
        }

        public int getMin() {
            return min;
        }

        public int getMax() {
            return max;
        }

        @Override
        JsonElement toJson() {
            return new JsonPrimitive(value);
        }

        @Override
        void fromJson(JsonElement element) {
            // Values from the file pass through set and are clamped too; a non-numeric string
            // throws, and load's per-value catch keeps the previous value.
            if (element.isJsonPrimitive()) {
                set(element.getAsInt());
            }
        }
    }

    public static final class ListValue extends ConfigValue<List<? extends String>> {

        /**
         * A null validator accepts every entry.
         */
        private final Predicate<Object> elementValidator;

        ListValue(String[] segments, List<? extends String> defaultValue,
                  Predicate<Object> elementValidator) {
            // The default is copied, so later changes to the caller's list cannot alter it.
            super(segments, List.copyOf(defaultValue));
            this.elementValidator = elementValidator;
        }

        @Override
        JsonElement toJson() {
            JsonArray array = new JsonArray();
            for (String entry : value) {
                array.add(entry);
            }
            return array;
        }

        @Override
        void fromJson(JsonElement element) {
            if (!element.isJsonArray()) {
                return;
            }
            // Entries that are not primitives or that fail the validator are dropped; if none
            // survive, the value becomes an empty list, not the default.
            List<String> parsed = new ArrayList<>();
            for (JsonElement entry : element.getAsJsonArray()) {
                if (!entry.isJsonPrimitive()) {
                    continue;
                }
                String string = entry.getAsString();
                if (elementValidator == null || elementValidator.test(string)) {
                    parsed.add(string);
                }
            }
            value = parsed;
        }
    }

    // ---- builder ------------------------------------------------------------

    public static final class Builder {

        private final List<String> sections = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /** Comments are documentation only; they have no runtime effect. */
        public Builder comment(String... comment) {
            return this;
        }

        public Builder push(String section) {
            sections.add(section);
            return this;
        }

        /**
         * Popping with no open section does nothing instead of throwing.
         */
        public Builder pop() {
            if (!sections.isEmpty()) {
                sections.remove(sections.size() - 1);
            }
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            BooleanValue value = new BooleanValue(segments(path), defaultValue);
            values.add(value);
            return value;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            IntValue value = new IntValue(segments(path), defaultValue, min, max);
            values.add(value);
            return value;
        }

        @SuppressWarnings("unchecked")
        public <T> ConfigValue<List<? extends T>> defineList(String path,
                                                             List<? extends T> defaultValue,
                                                             Predicate<Object> elementValidator) {
            // Every default goes through String.valueOf, so an Integer 5 is stored as "5" and the
            // returned value holds strings whatever T is.
            List<String> defaults = new ArrayList<>();
            for (T entry : defaultValue) {
                defaults.add(String.valueOf(entry));
            }
            ListValue value = new ListValue(segments(path), defaults, elementValidator);
            values.add(value);
            // The cast goes through the raw type because ListValue's string list type cannot be
            // cast straight to a list of T.
            return (ConfigValue<List<? extends T>>) (ConfigValue) value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }

        /**
         * Example: with sections client and xray pushed, the path blocks.list becomes client,
         * xray, blocks, list; the split uses a literal dot.
         */
        private String[] segments(String path) {
            List<String> all = new ArrayList<>(sections);
            all.addAll(Arrays.asList(path.split("\\.")));
            return all.toArray(new String[0]);
        }
    }
}
