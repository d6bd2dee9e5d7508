// Stand-in for Bukkit's Material: the items the plug-in names.
package org.bukkit;

public enum Material {
	CHEST, SKULL_ITEM
}
