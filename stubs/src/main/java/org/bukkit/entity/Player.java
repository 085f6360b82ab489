// Stand-in for the server API (org.bukkit), which can't be had here; a real server provides the real one.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	String getDisplayName();

	Location getLocation();

	void playSound(Location location, Sound sound, float volume, float pitch);

	@Override
	Spigot spigot();

	class Spigot extends CommandSender.Spigot {
		public void sendMessage(ChatMessageType position, BaseComponent... components) {
			throw new UnsupportedOperationException();
		}
	}
}
