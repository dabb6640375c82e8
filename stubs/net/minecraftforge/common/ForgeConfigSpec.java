// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import com.electronwill.nightconfig.core.Config;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public void acceptConfig(Config config) {
        for (ConfigValue<?> value : values) value.load(config.get(value.path));
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        /**
         * Comment lines are dropped in this stub, unlike Forge, which attaches them to the next
         * value defined.
         */
        public Builder comment(String... lines) { return this; }
        public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(), name, defaultValue, v -> v); }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(), name, defaultValue, v -> Math.max(min, Math.min(max, ((Number) v).doubleValue())));
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }

        private <V extends ConfigValue<?>> V add(V value, String name, Object defaultValue, UnaryOperator<Object> correct) {
            value.path = path.isEmpty() ? name : String.join(".", path) + "." + name;
            value.defaultValue = defaultValue;
            value.correct = correct;
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        String path;
        Object defaultValue, value;
        UnaryOperator<Object> correct;

        @SuppressWarnings("unchecked")
        public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            return (T) value;
        }

        public void set(T value) { this.value = value; }
        private void load(Object raw) { value = raw == null ? defaultValue : correct.apply(raw); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}
    public static class DoubleValue extends ConfigValue<Double> {}
}
