// Stand-in for Bukkit's JavaPlugin; its data folder is plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	private final Map<String, Command> commands = new HashMap<>();
	private Server server;
	private Path configFile;
	private ConfigurationSection config;

	public void init(Server server, Map<String, Object> description) {
		this.server = server;
		configFile = Paths.get("plugins", (String) description.get("name"), "config.yml");
		for (Map.Entry<String, Map<String, String>> command : ((Map<String, Map<String, String>>) description.get("commands")).entrySet())
			commands.put(command.getKey(), new Command(command.getValue().get("usage")));
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public void saveDefaultConfig() {
		try {
			if (Files.notExists(configFile)) {
				Files.createDirectories(configFile.getParent());
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Reads only the file in the data folder and throws if it is missing, whereas Bukkit's
	 * getConfig also uses the jar's config.yml as defaults.
	 */
	public ConfigurationSection getConfig() {
		try {
			if (config == null)
				config = new ConfigurationSection(new Yaml().load(new String(Files.readAllBytes(configFile), StandardCharsets.UTF_8)));
			return config;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
