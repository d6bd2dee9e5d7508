/*
 * Reveals a random money amount to a player as a title animation, then deposits it. The amount has
 * as many digits as maxAmount. open marks the player in isOpening and starts a task every 13
 * ticks. Each run hides one fewer position and draws one more digit, storing it by position in a
 * map so earlier digits stay fixed. The last digit drawn is the leading one, limited by the min
 * and max range. After the final frame the amount is announced and deposited if an economy exists.
 * A flashing title loop then runs and finally clears isOpening.
 */
package nl.cynozo.pouches.pouch;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import nl.cynozo.pouches.Pouches;
import nl.cynozo.pouches.util.Title;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Pouch {

	private Player player;
	private int minAmount;
	private int maxAmount;
	
	public Pouch(Player player, int minAmount, int maxAmount) {
		this.player = player;
		this.minAmount = minAmount;
		this.maxAmount = maxAmount;
	}
	
	public Player getPlayer() {
		return player;
	}

	public int getMinAmount() {
		return minAmount;
	}

	public int getMaxAmount() {
		return maxAmount;
	}
	
	public void open() {		
		
		Pouches.getInstance().getIsOpening().add(getPlayer().getName());
		
		getPlayer().playSound(getPlayer().getLocation(), Sound.CHEST_OPEN, 3, 0.03F);
		
		// Number of digits in max, e.g. 5000 gives 4; it is also the number of positions to
		// reveal.
		final int start = String.valueOf(getMaxAmount()).length();
		
		new BukkitRunnable() {
			int i = start;
			Map<Integer, Integer> map = new HashMap<Integer, Integer>();
			public void run() {
				StringBuilder b = new StringBuilder();
				
				// cancel only stops later runs, so this run still draws the leading digit and
				// finishes.
				if (i == 0) {
					cancel();
				}
				
				
				// Each hidden position is the hidden color plus &k, which renders the '#' as
				// scrambling text.
				for (int n = 0; n < i; n++) {
					b.append(Pouches.getInstance().colors.get("hidden")).append("&k#");
				}				
				// The first frame, with i equal to start, shows only hidden characters. Later
				// frames show start - i revealed digits.
				if (i != start) {
					if (i != 0) {
						getPlayer().playSound(getPlayer().getLocation(), Sound.ANVIL_LAND, 3, 10.0F);
					}
					int difference = start - i;
					// Keys run from difference-1 down to 0, so the newest digit sits just after
					// the hidden ones and key 0, revealed first, is the last character.
					for (int n = difference - 1; n >= 0; n--) {
						// Only the newest position has no stored digit; older ones are reused so
						// they do not change between frames.
						if (map.get(n) == null) {
							// nextInt(8) + 1 gives 1 to 8, so digits other than the leading one
							// are never 0 or 9.
							int r = new Random().nextInt(8) + 1;
							// the last digit revealed becomes the leading digit and is drawn from the min/max range
							if (i == 0) {
								// Leading digit lies between min's first digit and max's first
								// digit minus one (a shorter min's is capped there, a lower bound gives min's);
								// e.g. min 1000 and max 5000 give 1 to 4, 1000 and 1500 give 1.
								int max = Integer.parseInt(String.valueOf(getMaxAmount()).substring(0, 1)) - 1;
								int min = Integer.parseInt(String.valueOf(getMinAmount()).substring(0, 1));
								if (String.valueOf(getMinAmount()).length() < start)
									min = Math.min(min, max);
								// The difference is clamped at 0 so nextInt gets a positive bound.
								// For example, min 5000 and max 5500 give max 4 and min 5, so diff
								// is 0 and rand is 5.
								int diff = Math.max(max - min, 0);
								int rand = new Random().nextInt(diff + 1) + min;
								b.append(Pouches.getInstance().colors.get("revealed")).append(rand);
								map.put(n, rand);
							} else {
								b.append(Pouches.getInstance().colors.get("revealed")).append(r);
								map.put(n, r);
							}
						} else {
							b.append(Pouches.getInstance().colors.get("revealed")).append(map.get(n));
						}
					}
				}
				i--;
				
				final Title t = new Title(b.toString(), Pouches.getInstance().messages.get("title-sub"), 0, 60, 0);
				t.setTimingsToTicks();
				t.send(getPlayer());
				
				// i becomes -1 only after the run that showed every digit.
				if (i == -1) {
					getPlayer().playSound(getPlayer().getLocation(), Sound.LEVEL_UP, 3, 0.05F);
					ArrayList<String> l = new ArrayList<>();
					// HashMap yields these small Integer keys in ascending order, so reversing
					// puts key start-1, the leading digit, first.
					for (int digit : map.values()) {
						l.add("" + digit);
					}
					Collections.reverse(l);
					// The list's toString, for example "[1, 2, 3, 4]", is stripped to "1234",
					// parsed and formatted with grouping as "1,234".
					getPlayer().sendMessage(String.format(Pouches.getInstance().messages.get("money-added"), new DecimalFormat("#,###.##").format(Integer.parseInt(l.toString().replace("[", "").replace("]", "").replace(", ", "")))));
					if (Pouches.getInstance().getEconomy() != null) {
						Pouches.getInstance().getEconomy().depositPlayer(getPlayer(), Double.parseDouble(l.toString().replace("[", "").replace("]", "").replace(", ", "")));
					}
					// The flashing starts 20 ticks later and runs every 3 ticks, alternating
					// between the end-1 and end-2 colors.
					new BukkitRunnable() {
						public void run() {
							new BukkitRunnable() {
								int i = 0;
								boolean firstColor = true;
								public void run() {
									// When i reaches 10 the task is cancelled and the player
									// freed, but this run still plays the sound and sends a title,
									// so there are 11 flashes.
									if (i == 10) {
										cancel();
										Pouches.getInstance().getIsOpening().remove(getPlayer().getName());
									}
									getPlayer().playSound(getPlayer().getLocation(), Sound.ORB_PICKUP, 3, 50.0F);
									if (firstColor) {										
										firstColor = false;
										new Title(Pouches.getInstance().colors.get("end-1") + "$" + new DecimalFormat("#,###.##").format(Integer.parseInt(l.toString().replace("[", "").replace("]", "").replace(", ", ""))), "&f&lCongratulations!", 0, 3, 0).send(getPlayer());
									} else {
										firstColor = true;
										new Title(Pouches.getInstance().colors.get("end-2") + "$" + new DecimalFormat("#,###.##").format(Integer.parseInt(l.toString().replace("[", "").replace("]", "").replace(", ", ""))), "&f&lCongratulations!", 0, 3, 0).send(getPlayer());
									}
									i++;
								}
							}.runTaskTimer(Pouches.getInstance(), 1L, 3L);
							// Runs right after the flash task is scheduled, which first fires a
							// tick later, and shows the final digits with the end subtitle.
							final Title finalT = new Title(b.toString(), Pouches.getInstance().messages.get("title-subend"), 0, 60, 0);
							finalT.setTimingsToTicks();
							finalT.send(getPlayer());
						}
						}.runTaskLater(Pouches.getInstance(), 20L);
				}
			}
		}.runTaskTimer(Pouches.getInstance(), 1L, 13L);
	}
}
