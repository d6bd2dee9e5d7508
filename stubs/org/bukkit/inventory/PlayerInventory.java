// Stand-in for Bukkit's PlayerInventory: 36 slots, one of them held.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.List;

public class PlayerInventory {

	private final List<ItemStack> slots = Arrays.asList(new ItemStack[36]);
	private int held;

	/**
	 * Merges with no stack-size cap and returns no leftovers, unlike Bukkit's addItem.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			ItemStack similar = slots.stream().filter(item::isSimilar).findFirst().orElse(null);
			if (similar != null)
				similar.setAmount(similar.getAmount() + item.getAmount());
			else
				slots.set(slots.indexOf(null), item);
		}
	}

	public ItemStack getItem(int slot) {
		return slots.get(slot);
	}

	public void setHeldItemSlot(int slot) {
		held = slot;
	}

	public ItemStack getItemInHand() {
		return slots.get(held);
	}

	public void setItemInHand(ItemStack item) {
		slots.set(held, item);
	}
}
