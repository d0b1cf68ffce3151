// Stand-in for cloth-config's AutoConfig: a config as JSON in <config dir>/<name>.json, with Gson.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import net.fabricmc.loader.api.FabricLoader;

public class GsonConfigSerializer<T extends ConfigData> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final Path file;
    private final Class<T> type;

    public GsonConfigSerializer(Config definition, Class<T> type) {
        this.file = FabricLoader.getInstance().getConfigDir().resolve(definition.name() + ".json");
        this.type = type;
    }

    /**
     * Failures come out as plain exceptions here, where cloth-config throws its
     * SerializationException.
     */
    public void serialize(T config) throws Exception {
        Files.createDirectories(file.getParent());
        Files.writeString(file, GSON.toJson(config));
    }

    /** The file's config, or the class's defaults when there is no file. */
    public T deserialize() throws Exception {
        return Files.exists(file) ? GSON.fromJson(Files.readString(file), type)
                : type.getDeclaredConstructor().newInstance();
    }
}
