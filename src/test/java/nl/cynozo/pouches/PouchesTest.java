/*
 * Runs the plug-in inside an in-memory Server. Before each test the config in the data folder is
 * deleted, an Economy is registered, the plug-in is enabled and Steve joins without op. Tests send
 * console lines through read, fire clicks through use and tick the scheduler until it is idle.
 * They then check what each sender was shown, the inventory slots and the balance, taking the
 * expected texts from the plug-in's own messages map.
 */
package nl.cynozo.pouches;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;

import nl.cynozo.pouches.items.ItemStacks;
import nl.cynozo.pouches.messages.Messages;
import nl.cynozo.pouches.util.HiddenString;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.Before;
import org.junit.Test;

public class PouchesTest {

	private final Path config = Paths.get("plugins/Pouches/config.yml");
	private final Economy economy = new Economy();
	private Server server;
	private Player steve;

	@Before
	public void start() throws Exception {
		// Deleting it first makes saveDefaultConfig copy the bundled config again, so edits made
		// in one test never reach the next.
		Files.deleteIfExists(config);
		start(true);
	}

	/**
	 * The Economy is registered before enable so the plug-in can find it while enabling;
	 * start(false) skips it, which leaves getEconomy null.
	 */
	private void start(boolean withEconomy) throws Exception {
		server = new Server();
		if (withEconomy)
			server.getServicesManager().register(Economy.class, economy);
		server.enable();
		steve = server.join("Steve", false);
	}

	private static String message(String key) {
		return Pouches.getInstance().messages.get(key);
	}

	@Test
	public void startReadsTheConfigWrittenToTheDataFolder() throws Exception {
		assertEquals("\u00a7a", Pouches.getInstance().colors.get("revealed"));
		// Only the written file is edited, so the new name proves that enable reads the data
		// folder.
		Files.write(config, new String(Files.readAllBytes(config), "UTF-8").replace("Money Pouch", "Bag").getBytes("UTF-8"));
		server.disable();
		assertNull(Pouches.getInstance());
		start(false);
		// POUCH_NAME keeps the raw '&' codes, while colors above holds translated ones.
		assertEquals("&6&lBag", Pouches.getInstance().POUCH_NAME);
		assertNull(Pouches.getInstance().getEconomy());
	}

	@Test
	public void givePouchGivesAChestWithTheHiddenRange() throws Exception {
		server.read("givepouch Steve 1000 5000");
		ItemStack pouch = steve.getInventory().getItem(0);
		List<String> lore = pouch.getItemMeta().getLore();
		assertEquals(asList(Material.CHEST, "\u00a76\u00a7lMoney Pouch", "1000-5000", "\u00a77Holds $1000 to $5000.", "\u00a77Given to Steve."),
				asList(pouch.getType(), pouch.getItemMeta().getDisplayName(), HiddenString.decodeString(lore.get(0)), lore.get(1), lore.get(2)));
		assertEquals(asList(String.format(message("pouch-given"), "Steve")), server.console.shown);
		assertEquals(asList(message("pouch-recheived")), steve.shown);
	}

	@Test
	public void givePouchErrorsAnswerWithTheirMessages() throws Exception {
		// Four failures in turn: Steve lacks op, too few arguments, Alex never joined, and a max
		// that is not a number; only the first two also get the usage line.
		for (String line : new String[] {"as Steve givepouch Steve 1 2", "givepouch Steve 1", "givepouch Alex 1 2", "givepouch Steve 1 x"})
			server.read(line);
		String usage = "/givepouch <player> <min> <max>";
		assertEquals(asList(message("command-noperm"), usage), steve.shown);
		assertEquals(asList(message("command-invalid-length"), usage, message("pouch-invalid-player"), message("command-invalid-amount")),
				server.console.shown);
		assertNull(steve.getInventory().getItem(0));
	}

	@Test
	public void usingAPouchTakesItAndStartsTheReveal() throws Exception {
		server.read("givepouch Steve 1000 5000");
		assertTrue(server.use(steve, 0, Action.RIGHT_CLICK_BLOCK).isCancelled());
		// A single pouch empties the held slot rather than leaving a stack of zero.
		assertNull(steve.getInventory().getItem(0));
		assertTrue(steve.shown.contains("sound CHEST_OPEN"));
	}

	@Test
	public void secondUseOtherClicksAndPlainChestsOpenNothing() throws Exception {
		// Both pouches carry the same name and lore, so they merge into one stack of two in slot
		// 0, and the plain chest goes to slot 1.
		server.read("givepouch Steve 1000 5000");
		server.read("givepouch Steve 1000 5000");
		steve.getInventory().addItem(new ItemStack(Material.CHEST, 1, (short) 0));
		server.use(steve, 0, Action.RIGHT_CLICK_AIR);
		// Steve is still opening because no tick has run, so this click is cancelled and keeps the
		// pouch at one.
		assertTrue(server.use(steve, 0, Action.RIGHT_CLICK_AIR).isCancelled());
		// Cleared by hand so that the next clicks are judged on their own.
		Pouches.getInstance().getIsOpening().clear();
		assertFalse(server.use(steve, 0, Action.LEFT_CLICK_AIR).isCancelled());
		assertFalse(server.use(steve, 1, Action.RIGHT_CLICK_AIR).isCancelled());
		assertEquals(asList(1, 1), asList(steve.getInventory().getItem(0).getAmount(), steve.getInventory().getItem(1).getAmount()));
		assertTrue(Pouches.getInstance().getIsOpening().isEmpty());
	}

	/** Runs a whole reveal; gives the titles without colours. */
	private List<String> reveal(String range) throws Exception {
		// Both lines add to Steve's shown list, so two calls in one test return the titles of
		// both.
		server.read("givepouch Steve " + range);
		server.read("use Steve");
		// Ticks until every scheduled task has cancelled itself, which is when the reveal is over.
		while (!server.isIdle())
			server.tick();
		assertTrue(Pouches.getInstance().getIsOpening().isEmpty());
		return steve.shown.stream().filter(s -> s.startsWith("title ")).map(ChatColor::stripColor).collect(Collectors.toList());
	}

	@Test
	public void revealShowsTheDigitsThenPaysAndFlashesTheAmount() throws Exception {
		List<String> titles = reveal("1000 5000");
		String digits = String.valueOf((int) economy.getBalance(steve));
		// With max 5000 the test expects a first digit of 1 to 4 and every other digit from 1 to
		// 8.
		assertTrue(digits.matches("[1-4][1-8]{3}"));
		// Digits appear from the right: for 2375, titles 0 to 4 read ####, ###5, ##75, #375 and
		// 2375.
		for (int shown = 0; shown <= 4; shown++)
			assertEquals("title " + "####".substring(shown) + digits.substring(4 - shown) + " / Opening... (0/60/0 ticks)", titles.get(shown));
		String amount = digits.charAt(0) + "," + digits.substring(1);
		assertTrue(steve.shown.contains(String.format(message("money-added"), amount)));
		// Title 5 is not checked; titles 6 to 16, eleven in all, repeat the final amount.
		assertEquals(17, titles.size());
		for (String end : titles.subList(6, 17))
			assertEquals("title $" + amount + " / Congratulations! (0/60/0 ticks)", end);
	}

	@Test
	public void revealWithoutEconomyRunsToTheEnd() throws Exception {
		// A second Server with no Economy replaces the one from start(), so no deposit reaches
		// economy.
		start(false);
		assertEquals(17, reveal("1000 5000").size());
		assertEquals(0, economy.getBalance(steve), 0);
	}

	@Test
	public void revealDrawsWhenMaxsFirstDigitLessOneIsBelowMins() throws Exception {
		reveal("1000 1500");
		// Max 1500 gives a first digit less one of 0, which is below min's 1, so the draw keeps 1
		// as its first digit.
		assertEquals(1, (int) economy.getBalance(steve) / 1000);
		reveal("50 1000");
		// The balance is the sum of both reveals, because economy is one field for the whole test.
		assertTrue(economy.getBalance(steve) < 2888);
	}

	@Test
	public void itemStacksTranslateNamesAndMakePlayerHeads() {
		ItemStack item = ItemStacks.getItem(Material.CHEST, (short) 2, 5, "&aBag", asList("&7Lore"));
		assertEquals(asList(5, (short) 2, "\u00a7aBag", asList("\u00a77Lore")),
				asList(item.getAmount(), item.getDurability(), item.getItemMeta().getDisplayName(), item.getItemMeta().getLore()));
		ItemStack head = ItemStacks.getItemSkull(Material.SKULL_ITEM, 1, "Notch", null, null);
		assertEquals(asList((short) 3, "Notch"), asList(head.getDurability(), ((SkullMeta) head.getItemMeta()).getOwner()));
	}

	@Test
	public void hoverClickMessageCarriesTextHoverAndCommand() {
		Messages.sendHoverClickCommandMessage(steve, "&aClick", "&7Hover", "/givepouch Steve 1 2", ChatColor.GOLD);
		// The first shown line is the JSON component, so its text, hover, click action and command
		// all appear in it.
		for (String part : new String[] {"Click", "Hover", "\"run_command\"", "\"/givepouch Steve 1 2\""})
			assertTrue(steve.shown.get(0).contains(part));
	}
}
