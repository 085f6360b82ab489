// Stand-in for the server API (org.bukkit), which can't be had here; a real server provides the real one.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), GRAY('7'), DARK_RED('4'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), WHITE('f'), BOLD('l'), RESET('r');

	private static final String CODES = "0123456789abcdefklmnorx";
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	// Turns altColorChar followed by a colour or format code into the section-sign code; any other altColorChar stays.
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] text = textToTranslate.toCharArray();
		for (int i = 0; i + 1 < text.length; i++) {
			if (text[i] == altColorChar && CODES.indexOf(Character.toLowerCase(text[i + 1])) >= 0) {
				text[i] = '\u00a7';
				text[i + 1] = Character.toLowerCase(text[i + 1]);
			}
		}
		return new String(text);
	}
}
