package nl.cynozo.pouches.util;

import java.nio.charset.StandardCharsets;

import net.md_5.bungee.api.ChatColor;

/**
 * Hides a string in a lore line as colour codes: a colour char before each character of the
 * string's hex form, so nothing of it shows.
 */
public class HiddenString {

	/**
	 * Each UTF-8 byte gives two hex digits, each after a colour char: 'A' (0x41) becomes §4§1.
	 */
	public static String encodeString(String hide) {
		StringBuilder b = new StringBuilder();
		for (byte c : hide.getBytes(StandardCharsets.UTF_8))
			for (char h : String.format("%02x", c).toCharArray())
				b.append(ChatColor.COLOR_CHAR).append(h);
		return b.toString();
	}

	/**
	 * Reads back a string hidden by encodeString; null when the line hides none.
	 */
	public static String decodeString(String hidden) {
		if (!hidden.matches("(\u00a7[0-9a-f]\u00a7[0-9a-f])*"))
			return null;
		// Four chars per byte: colour char, hex digit, colour char, hex digit.
		byte[] bytes = new byte[hidden.length() / 4];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) Integer.parseInt("" + hidden.charAt(4 * i + 1) + hidden.charAt(4 * i + 3), 16);
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
