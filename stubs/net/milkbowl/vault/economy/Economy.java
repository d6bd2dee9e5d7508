// Stand-in for Vault's Economy.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Economy {

	private final Map<String, Double> balances = new HashMap<>();

	/**
	 * A deposit returns nothing here, whereas Vault's returns an EconomyResponse.
	 */
	public void depositPlayer(Player player, double amount) {
		balances.merge(player.getName(), amount, Double::sum);
		System.out.println("[Economy] " + player.getName() + " +" + amount + " = " + getBalance(player));
	}

	public double getBalance(Player player) {
		return balances.getOrDefault(player.getName(), 0.0);
	}
}
