/*
 * Builds item stacks with an optional display name and lore, translating & color codes in both.
 * Each shorter getItem overload fills in defaults and passes them to the five-argument version.
 * The defaults are data value 0, amount 1, and null name or lore. getItemSkull does the same for a
 * player skull with an owner.
 */
package nl.cynozo.pouches.items;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStacks {

	public static ItemStack getItem(Material m) {
		return getItem(m, (short) 0, 1, null, null);
	}
	public static ItemStack getItem(Material m, String displayname) {
		return getItem(m, (short) 0, 1, displayname, null);
	}
	public static ItemStack getItem(Material m, short c, String displayname) {
		return getItem(m, c, 1, displayname, null);
	}
	public static ItemStack getItem(Material m, String displayname, List<String> lore) {
		return getItem(m, (short) 0, 1, displayname, lore);
	}
	public static ItemStack getItem(Material m, short c, String displayname, List<String> lore) {
		return getItem(m, c, 1, displayname, lore);
	}
	public static ItemStack getItem(Material m, int amount, String displayname, List<String> lore) {
		return getItem(m, (short) 0, amount, displayname, lore);
	}
	/**
	 * c becomes the stack's data value. A null displayname or lore leaves that part of the meta
	 * untouched. Lore is translated into a new list, so the caller's list is not changed.
	 */
	public static ItemStack getItem(Material m, short c, int amount, String displayname, List<String> lore) {
		ItemStack i = new ItemStack(m, amount, c);
		ItemMeta meta = i.getItemMeta();
		if (displayname != null)
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayname));
		if (lore != null) {
			List<String> newLore = new ArrayList<String>();
			for (String string : lore)
				newLore.add(ChatColor.translateAlternateColorCodes('&', string));
			
			meta.setLore(newLore);
		}
		i.setItemMeta(meta);
		return i;
	}

	/**
	 * The data value is SkullType.PLAYER's ordinal, the legacy value for a player head. The cast
	 * to SkullMeta throws ClassCastException if m is a material whose meta is not skull meta.
	 */
	public static ItemStack getItemSkull(Material m, int amount, String owner, String displayname, List<String> lore) {
		ItemStack i = new ItemStack(m, amount, (short) SkullType.PLAYER.ordinal());
		SkullMeta meta = (SkullMeta) i.getItemMeta();
		meta.setOwner(owner);
		if (displayname != null)
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayname));
		if (lore != null) {
			List<String> newLore = new ArrayList<String>();
			for (String string : lore)
				newLore.add(ChatColor.translateAlternateColorCodes('&', string));
			
			meta.setLore(newLore);
		}
		i.setItemMeta(meta);
		return i;
	}

}
