// Stand-in for cloth-config's AutoConfig: holds a registered config's one instance.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

/**
 * Only getConfig and save here, while cloth-config's holder can also load, reset and replace the
 * config.
 */
public class ConfigHolder<T extends ConfigData> {
    private final GsonConfigSerializer<T> serializer;
    private final T config;

    ConfigHolder(GsonConfigSerializer<T> serializer) throws Exception {
        this.serializer = serializer;
        this.config = serializer.deserialize();
    }

    public T getConfig() {
        return config;
    }

    public void save() {
        try {
            serializer.serialize(config);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
