// Part of the stand-in for the loader.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.*;

/**
 * Each define adds a value that carries the last comment, which is then cleared, and a reader that
 * turns a raw file value into a typed one or null; ModConfig feeds the file through load. There
 * are no sections, lists or translations as in the loader's spec.
 */
public record ModConfigSpec(List<ConfigValue<?>> getValues) {
    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) { return add(new BooleanValue(path, comment, defaultValue)); }

        @SuppressWarnings("unchecked")
        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return add(new ConfigValue<>(path, comment, defaultValue, raw -> defaultValue.getClass().isInstance(raw) ? (T) raw : null));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(path, comment, defaultValue, min, max));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return add(new IntValue(path, comment, defaultValue, min, max)); }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = "";
            return value;
        }

        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final String path, comment;
        private final T defaultValue;
        /** The value that a raw one from the file gives, or null for one missing, mistyped or out of range. */
        private final Function<Object, T> reader;
        private T value;

        ConfigValue(String path, String comment, T defaultValue, Function<Object, T> reader) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.reader = reader;
            value = defaultValue;
        }

        public String getPath() { return path; }

        public String getComment() { return comment; }

        public T getDefault() { return defaultValue; }

        @Override
        public T get() { return value; }

        public void set(T value) { this.value = value; }

        /** Takes a raw value from the file; false, keeping the default, when it is not valid. */
        public boolean load(Object raw) {
            T read = reader.apply(raw);
            value = read == null ? defaultValue : read;
            return read != null;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, String comment, boolean defaultValue) {
            super(path, comment, defaultValue, raw -> raw instanceof Boolean b ? b : null);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, String comment, int defaultValue, int min, int max) {
            super(path, comment, defaultValue, raw -> raw instanceof Integer i && i >= min && i <= max ? i : null);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, String comment, double defaultValue, double min, double max) {
            super(path, comment, defaultValue, raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null);
        }
    }
}
