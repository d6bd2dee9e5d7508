// Stand-in for the Minecraft server; main() reads the lines that the README lists.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public final CommandSender console = new CommandSender("CONSOLE", true);
	final Map<String, Player> players = new HashMap<>();
	private final List<BukkitRunnable> tasks = new ArrayList<>();
	private final ServicesManager servicesManager = new ServicesManager();
	private final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;

	public Server() {
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		if (!Arrays.asList(args).contains("no-economy"))
			server.getServicesManager().register(Economy.class, new Economy());
		server.enable();
		Timer timer = new Timer();
		timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				server.tick();
			}
		}, 50, 50);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
			server.read(line);
		while (!server.isIdle())
			Thread.sleep(50);
		timer.cancel();
		server.disable();
	}

	public void enable() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		plugin.onEnable();
	}

	public void disable() {
		plugin.onDisable();
	}

	public synchronized void read(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" +", 3);
		if (words[0].equals("join"))
			join(words[1], words.length > 2 && words[2].equals("op"));
		else if (words[0].equals("as"))
			dispatch(players.get(words[1]), words[2]);
		else if (words[0].equals("use"))
			use(players.get(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 0, Action.RIGHT_CLICK_AIR);
		else
			dispatch(console, line);
	}

	public Player join(String name, boolean op) {
		Player player = new Player(name, op);
		players.put(name, player);
		return player;
	}

	/**
	 * A command name the plug-in does not declare throws a NullPointerException here, whereas
	 * Bukkit's dispatchCommand returns false.
	 */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		plugin.getCommand(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public PlayerInteractEvent use(Player player, int slot, Action action) throws ReflectiveOperationException {
		player.getInventory().setHeldItemSlot(slot);
		PlayerInteractEvent event = new PlayerInteractEvent(player, action, player.getInventory().getItemInHand());
		pluginManager.callEvent(event);
		return event;
	}

	public void schedule(BukkitRunnable task) {
		tasks.add(task);
	}

	/**
	 * Tasks advance only when tick is called, whereas Bukkit's scheduler runs on its own every
	 * server tick, 20 a second.
	 */
	public synchronized void tick() {
		for (BukkitRunnable task : new ArrayList<>(tasks))
			task.tick();
		tasks.removeIf(BukkitRunnable::isCancelled);
	}

	public synchronized boolean isIdle() {
		return tasks.isEmpty();
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
