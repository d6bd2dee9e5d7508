/*
 * Runs the plugin's startup and holds state that the other classes read through the static
 * instance. On enable it stores itself as the singleton and writes the default config. It binds
 * the givepouch command, creates the pouch listener and looks up an economy service. It then
 * copies every config entry under "messages" and "colors", with & codes translated, into public
 * maps. The pouch item name and lore are read last. Messages and Pouch look strings up in these
 * maps by key, and Pouch also uses the economy and the isOpening list.
 */
package nl.cynozo.pouches;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import nl.cynozo.pouches.commands.CmdGivePouch;
import nl.cynozo.pouches.commands.handle.PouchesCommand;
import nl.cynozo.pouches.listener.OpenPouch;
import nl.cynozo.pouches.messages.Messages;

import org.bukkit.ChatColor;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Pouches extends JavaPlugin {

	/**
	 * Set in onEnable and cleared in onDisable, so getInstance returns null outside that window.
	 */
	private static Pouches instance;
	
	public String POUCH_NAME;
    public String[] POUCH_LORE;
	
	private Economy economy;
	
	/**
	 * Names of players whose pouch animation is running; Pouch.open adds a name and the final
	 * flashing task removes it.
	 */
	private ArrayList<String> isOpening = new ArrayList<>();
	public ArrayList<String> getIsOpening() {
			return isOpening;
	}
	
	public Map<String, String> messages = new HashMap<String, String>();
	
	public Map<String, String> colors = new HashMap<String, String>();
	
	public static Pouches getInstance() {
		return instance;
	}
	
	@Override
	public void onEnable() {
		instance = this;
		
		saveDefaultConfig();
		
		new PouchesCommand("givepouch", new CmdGivePouch()).register();
		
		new OpenPouch();
		
		setupEconomy();
		
		// Only top-level keys are read (getKeys(false)); a missing "messages" section makes
		// getConfigurationSection return null and enabling fails here.
		for (String s : getConfig().getConfigurationSection("messages").getKeys(false)) {
			messages.put(s, ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages." + s)));
		}
		
		for (String s : getConfig().getConfigurationSection("colors").getKeys(false)) {
			colors.put(s, ChatColor.translateAlternateColorCodes('&', getConfig().getString("colors." + s)));
		}
		
		new Messages(this);
		
		POUCH_NAME = getConfig().getString("pouches.item-name");
		POUCH_LORE = getConfig().getStringList("pouches.item-lore").toArray(new String[0]);
	}
	
	@Override
	public void onDisable() {
		instance = null;
	}
	
	public Economy getEconomy() {
		return economy;
	}
	 
	/**
	 * The economy stays null when no provider is registered; Pouch checks for null before
	 * depositing.
	 */
	private void setupEconomy() {
	    RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
	    if (economyProvider != null) {
	        economy = economyProvider.getProvider();
	    }
	}

}
