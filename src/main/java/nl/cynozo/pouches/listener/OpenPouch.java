package nl.cynozo.pouches.listener;

import net.md_5.bungee.api.ChatColor;

import nl.cynozo.pouches.Pouches;
import nl.cynozo.pouches.pouch.Pouch;
import nl.cynozo.pouches.util.HiddenString;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Opens a pouch on a right click: a CHEST with the configured name whose first lore line hides its
 * "min-max" range.
 */
public class OpenPouch implements Listener {

	public OpenPouch() {
		Pouches.getInstance().getServer().getPluginManager().registerEvents(this, Pouches.getInstance());
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		ItemStack item = e.getItem();
		if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK || item == null || item.getType() != Material.CHEST)
			return;
		ItemMeta meta = item.getItemMeta();
		// The range is hidden in the first lore line; decodeString gives null for a line that
		// hides nothing.
		String range = meta.getLore() == null ? null : HiddenString.decodeString(meta.getLore().get(0));
		// The name must equal the configured one with its '&' codes turned into colours, and the
		// range must read digits, dash, digits.
		if (!ChatColor.translateAlternateColorCodes('&', Pouches.getInstance().POUCH_NAME).equals(meta.getDisplayName()) || range == null || !range.matches("\\d+-\\d+"))
			return;
		
		// No chest gets placed, and a player whose reveal still runs keeps the pouch.
		e.setCancelled(true);
		Player p = e.getPlayer();
		if (Pouches.getInstance().getIsOpening().contains(p.getName()))
			return;
		
		// One pouch is used per click; the last one empties the hand.
		if (item.getAmount() > 1)
			item.setAmount(item.getAmount() - 1);
		else
			p.getInventory().setItemInHand(null);
		String[] minMax = range.split("-");
		new Pouch(p, Integer.parseInt(minMax[0]), Integer.parseInt(minMax[1])).open();
	}
}
