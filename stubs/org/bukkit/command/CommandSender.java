// Stand-in for Bukkit's CommandSender: what it is shown is printed and kept.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {

	public final List<String> shown = new ArrayList<>();
	private final String name;
	private final boolean op;

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	/**
	 * Any permission is answered by op alone, whereas Bukkit checks each named permission.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		show(message);
	}

	protected void show(String line) {
		shown.add(line);
		System.out.println("[" + name + "] " + line);
	}
}
