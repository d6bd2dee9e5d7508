// Stand-in for Bukkit's Sound: the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
	CHEST_OPEN, ANVIL_LAND, LEVEL_UP, ORB_PICKUP
}
