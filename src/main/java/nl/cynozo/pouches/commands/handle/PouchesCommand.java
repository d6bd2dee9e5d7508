/*
 * Binds one executor to one command name; register must run after the singleton is set, and
 * getCommand returns null for a command not declared in plugin.yml.
 */
package nl.cynozo.pouches.commands.handle;

import nl.cynozo.pouches.Pouches;

import org.bukkit.command.CommandExecutor;

public class PouchesCommand {

	private String cmd;
	private CommandExecutor cmdExec;
	
	public PouchesCommand(String cmd, CommandExecutor cmdExec) {
		this.cmd = cmd;
		this.cmdExec = cmdExec;
	}

	public void register() {
		Pouches.getInstance().getCommand(this.cmd).setExecutor(this.cmdExec);
	}

}
