/*
 * Keeps a title, a subtitle and three times, then sends them to a player with '&' codes translated
 * and each time scaled into ticks.
 */
package nl.cynozo.pouches.util;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

/**
 * A title and subtitle with '&' colour codes; the times are seconds unless setTimingsToTicks was
 * called.
 */
public class Title {

	private String title;
	private String subtitle;
	private int fadeIn;
	private int stay;
	private int fadeOut;
	/**
	 * This multiplies the stored times into ticks at 20 per second, so stay 3 is sent as 60.
	 */
	private int ticksPerUnit = 20;

	public Title(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		this.title = title;
		this.subtitle = subtitle;
		this.fadeIn = fadeIn;
		this.stay = stay;
		this.fadeOut = fadeOut;
	}

	public void setTimingsToTicks() {
		ticksPerUnit = 1;
	}

	public void send(Player p) {
		p.sendTitle(ChatColor.translateAlternateColorCodes('&', title), ChatColor.translateAlternateColorCodes('&', subtitle),
				fadeIn * ticksPerUnit, stay * ticksPerUnit, fadeOut * ticksPerUnit);
	}
}
