/*
 * Sends chat messages to players and command senders. Text is looked up by key in the plugin's
 * messages map. The static plugin field is set only by the constructor, which Pouches runs in
 * onEnable; calling send earlier fails with a null pointer.
 */
package nl.cynozo.pouches.messages;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import nl.cynozo.pouches.Pouches;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Messages {

	private static Pouches plugin;
	
	public Messages(Pouches pl) {
		plugin = pl;
	}
	
	public static void send(Player p, String msg) {
		// An unknown key gives null from the map, and translating null throws. Strings in the map
		// were already translated at load, so translating again leaves them unchanged.
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.messages.get(msg)));
	}
	
	public static void send(CommandSender p, String msg) {
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.messages.get(msg)));
	}
	
	/**
	 * Sends one chat line showing n, with h shown on hover, and clicking runs command c. The empty
	 * parent holds baseColor, which the child component inherits.
	 */
	public static void sendHoverClickCommandMessage(Player p, String n, String h, String c, ChatColor baseColor) {
		TextComponent t = new TextComponent("");
		t.setColor(baseColor);
		t.addExtra(new TextComponent(ChatColor.translateAlternateColorCodes('&', n)));
		t.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.translateAlternateColorCodes('&', h)).create()));
		t.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, c));
		p.spigot().sendMessage(t);
	}
}
