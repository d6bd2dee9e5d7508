// Stand-in for Bukkit's SkullType: the ordinal of each is the skull item's data value.
package org.bukkit;

public enum SkullType {
	SKELETON, WITHER, ZOMBIE, PLAYER
}
