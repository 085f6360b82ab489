// Stand-in for the server API (org.bukkit), which can't be had here; a real server provides the real one.
package org.bukkit.command;

import net.md_5.bungee.api.chat.BaseComponent;

public interface CommandSender {
	String getName();

	void sendMessage(String message);

	boolean hasPermission(String name);

	Spigot spigot();

	class Spigot {
		public void sendMessage(BaseComponent component) {
			throw new UnsupportedOperationException();
		}
	}
}
