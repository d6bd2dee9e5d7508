/*
 * Handles "givepouch <player> <min> <max>" by giving the named online player a chest item that
 * carries the range. The sender needs the pouches.give permission only when it is a player.
 * Arguments are validated before the item is built. The item's first lore line is the range
 * "min-max", encoded by HiddenString. It is followed by the configured lore with placeholders
 * filled in.
 */
package nl.cynozo.pouches.commands;

import java.util.ArrayList;

import nl.cynozo.pouches.Pouches;
import nl.cynozo.pouches.items.ItemStacks;
import nl.cynozo.pouches.messages.Messages;
import nl.cynozo.pouches.util.HiddenString;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdGivePouch implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Senders that are not players, such as the console, skip the permission check.
		if (sender instanceof Player) {
			if (!sender.hasPermission("pouches.give")) {
				Messages.send(sender, "command-noperm");
				return false;
			}
		}
		
		// Returning false also makes Bukkit show the command's usage text.
		if (args.length != 3) {
			
			Messages.send(sender, "command-invalid-length");
			
			return false;
		}
		
		Player p = Bukkit.getPlayer(args[0]);
		
		if (p != null) {
			// MIN, MAX / SMALL, BIG
			
			try {
				// Non-numeric input or a value outside int range throws NumberFormatException,
				// handled by the catch below.
				int min = Integer.valueOf(args[1]);
				int max = Integer.valueOf(args[2]);
				// A negative or inverted range is rejected; min equal to max is allowed.
				if (min < 0 || min > max) {
					Messages.send(sender, "command-invalid-amount");
					return true;
				}
				
				sender.sendMessage(String.format(Pouches.getInstance().messages.get("pouch-given"), p.getName()));
				Messages.send(p, "pouch-recheived");
				
				ArrayList<String> lore = new ArrayList<>();
				lore.add(HiddenString.encodeString(min + "-" + max));
				
				// Placeholders are replaced literally, not through String.format: %s becomes min,
				// %d becomes max and %f the player name, so "Worth %s-%d" with 100 and 5000 gives
				// "Worth 100-5000".
				for (String s : Pouches.getInstance().POUCH_LORE) {
					if (s.contains("%s"))
						s = s.replace("%s", String.valueOf(min));
					if (s.contains("%d"))
						s = s.replace("%d", String.valueOf(max));
					if (s.contains("%f"))
						s = s.replace("%f", p.getName());
					lore.add(s);
				}
				
				
				p.getInventory().addItem(ItemStacks.getItem(Material.CHEST, Pouches.getInstance().POUCH_NAME, lore));
			} catch (NumberFormatException e) {
				Messages.send(sender, "command-invalid-amount");
			}
			
			
		} else {
			Messages.send(sender, "pouch-invalid-player");
		}
		
		return true;
	}
	
}
