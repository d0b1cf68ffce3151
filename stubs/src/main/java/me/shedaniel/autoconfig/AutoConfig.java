// Stand-in for cloth-config's AutoConfig: registers configs and gives their holders and screens.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

public final class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    /** Loads the config from its file, or the class's defaults. */
    public static <T extends ConfigData> ConfigHolder<T> register(Class<T> type,
            BiFunction<Config, Class<T>, GsonConfigSerializer<T>> serializerFactory) {
        try {
            ConfigHolder<T> holder = new ConfigHolder<>(
                    serializerFactory.apply(type.getAnnotation(Config.class), type));
            // Registering a class again replaces its holder here, while cloth-config throws for a
            // class already registered.
            HOLDERS.put(type, holder);
            return holder;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> type) {
        // An unregistered class gives null in this stub, unlike cloth-config, which throws.
        return (ConfigHolder<T>) HOLDERS.get(type);
    }

    /** The config screen: a plain screen that returns to its parent on close (the GUI builder is not rebuilt). */
    public static Supplier<class_437> getConfigScreen(Class<? extends ConfigData> type, class_437 parent) {
        class_2561 title = class_2561.method_43470(type.getAnnotation(Config.class).name());
        return () -> new class_437(title) {
            @Override
            public void method_25419() {
                class_310.method_1551().method_1507(parent);
            }
        };
    }
}
