// Stand-in for the server API (org.bukkit), which can't be had here; a real server provides the real one.
package org.bukkit;

public enum Sound {
	BLOCK_NOTE_BLOCK_BELL, BLOCK_NOTE_BLOCK_PLING, ENTITY_ARROW_HIT_PLAYER, ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_PLAYER_LEVELUP
}
