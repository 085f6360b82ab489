/*
 * Runs the PlayerMention plug-in end to end inside StandInServer and checks the "[receiver kind]
 * text" lines it prints. start() builds a fresh server on the shared output buffer, loads the
 * compiled plug-in with a per-test temporary plugins folder, and returns what enabling printed.
 * run() passes console lines to handle() and returns only the output those lines produced. Before
 * every test a server is started and Alice, Bob and Carol join. editConfig() changes config.yml on
 * disk, and the tests make the plug-in see such edits through a reload command or a new start().
 */
package me.WelreNix.PlayerMention;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

// Each test loads the built plug-in into the stand-in server as its start command does and types console lines.
class MainTest {
	/**
	 * JUnit gives each test a new empty folder, so no config.yml carries over from one test to the
	 * next.
	 */
	@TempDir
	File plugins;
	final ByteArrayOutputStream output = new ByteArrayOutputStream();
	StandInServer server;

	/**
	 * A second call in one test builds a new server with no players, pointed at the same folder
	 * and config file.
	 */
	String start() throws Exception {
		output.reset();
		server = new StandInServer(new PrintStream(output, true, StandardCharsets.UTF_8));
		// The data folder becomes plugins/ plus the name in plugin.yml, which config() assumes is
		// PlayerMention; without a built plugin.yml, findResource gives null and load throws.
		server.load(new File("target/classes"), plugins);
		return output.toString(StandardCharsets.UTF_8);
	}

	String run(String... lines) {
		output.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return output.toString(StandardCharsets.UTF_8);
	}

	Path config() {
		return plugins.toPath().resolve("PlayerMention/config.yml");
	}

	void editConfig(String from, String to) throws Exception {
		// Replaces every match; if from is absent, the file is written back unchanged and only a
		// later assertion notices.
		Files.writeString(config(), Files.readString(config()).replace(from, to));
	}

	@BeforeEach
	void players() throws Exception {
		start();
		run("join Alice", "join Bob", "join Carol");
	}

	@Test
	void startWritesConfigOnceAndStopSavesIt() throws Exception {
		// Trace: the config exists from the @BeforeEach start, the disk edit to 9 is overwritten
		// by stop, which saves the in-memory 5, and a second edit to 9 survives a new start, so
		// enabling reads an existing file rather than replacing it.
		String started = start();
		assertTrue(started.contains("Starting.") && started.contains("Loaded."), started);
		run("cmd console playermention check");
		editConfig("cooldown: 5", "cooldown: 9");
		assertTrue(run("stop").contains("Shutting Down."));
		assertTrue(Files.readString(config()).contains("cooldown: 5"), "stop writes the config in memory back");
		editConfig("cooldown: 5", "cooldown: 9");
		start();
		assertTrue(run("cmd console playermention check").contains("Cooldown: §f9"));
	}

	@Test
	void atMentionPingsTheNamedPlayers() {
		String out = run("chat Alice hi @Bob");
		assertTrue(out.contains("[Bob sound] ENTITY_ARROW_HIT_PLAYER"), out);
		assertTrue(out.contains("[Bob action bar] §6Alice§a mentioned you!"), out);
		assertTrue(out.contains("[Carol chat] <Alice> hi §b@Bob§r"), out);
		assertTrue(out.contains("[Alice action bar] §aYou mentioned §6Bob§a!"), out);
		assertFalse(out.contains("[Carol sound]") || out.contains("[Alice sound]"), out);
		// The first mention starts a cooldown of 5 by default, so without setting it to 0 the next
		// chat would be refused.
		run("cmd console playermention settings cooldown 0");
		// The test expects "@ Bob" with a space to count as a mention and to be rewritten as @Bob.
		out = run("chat Alice @ Bob and @Carol");
		assertTrue(out.contains("[Alice action bar] §aYou mentioned §6Bob§a, §6Carol§a!"), out);
		assertTrue(out.contains("<Alice> §b@Bob§r and §b@Carol§r"), out);
		// With require@ on by default, a bare name and a mention of oneself must both play no
		// sound.
		out = run("chat Alice Bob hi", "chat Alice @Alice");
		assertFalse(out.contains("sound]"), out);
		// Bob's name is a prefix of Bobby's, so only Bobby may be pinged here.
		run("join Bobby");
		out = run("chat Alice hi @Bobby");
		assertTrue(out.contains("[Bobby sound]") && out.contains("<Alice> hi §b@Bobby§r"), out);
		assertFalse(out.contains("[Bob sound]"), out);
	}

	@Test
	void bareNameMentionsWithoutRequireAt() {
		run("cmd console playermention settings require@ false");
		String out = run("chat Alice hi Bob");
		assertTrue(out.contains("[Bob sound]") && out.contains("<Alice> hi §bBob§r"), out);
		run("join Bobby", "cmd console playermention settings cooldown 0");
		out = run("chat Alice hi Bobby");
		assertTrue(out.contains("<Alice> hi §bBobby§r") && !out.contains("[Bob sound]"), out);
	}

	@Test
	void everyonePingsAllOthersOnlyWhenAllowed() {
		String out = run("chat Alice @everyone look");
		assertTrue(out.contains("[Bob sound]") && out.contains("[Carol action bar] §6Alice§a mentioned you!"), out);
		assertFalse(out.contains("[Alice sound]"), out);
		assertTrue(out.contains("[Alice action bar] §aYou mentioned§6 Everyone§a!"), out);
		assertTrue(out.contains("<Alice> §b@everyone§r look"), out);
		// The cooldown is cleared too, so the missing sounds below prove the everyone setting and
		// not the cooldown left by the first @everyone.
		run("cmd console playermention settings allow@everyone false", "cmd console playermention settings cooldown 0");
		out = run("chat Alice @everyone look");
		assertFalse(out.contains("sound]"), out);
		assertTrue(out.contains("<Alice> @everyone look"), out);
	}

	@Test
	void cooldownMaxMentionsEnabledAndSoundRules() throws Exception {
		run("chat Alice @Bob");
		// Both lines fall inside the cooldown started above, and only the prefix is checked
		// because the remaining time shown varies.
		String out = run("chat Alice @everyone", "chat Alice @Carol");
		assertFalse(out.contains("sound]"), out);
		assertTrue(out.contains("[Alice action bar] §cYou are on mention cooldown! §7("), out);

		run("cmd console playermention settings cooldown 0", "cmd console playermention settings maxmentions 1");
		out = run("chat Alice @Bob @Carol");
		assertTrue(out.contains("[Bob sound]") && !out.contains("[Carol sound]"), out);
		assertTrue(out.contains("[Alice action bar] §aYou mentioned §6Bob§a!"), out);

		run("cmd console playermention settings enabled false");
		out = run("chat Alice @Bob");
		assertFalse(out.contains("sound]") || out.contains("action bar]"), out);
		assertTrue(out.contains("<Alice> @Bob"), out);

		run("cmd console playermention settings enabled true");
		editConfig("ENTITY_ARROW_HIT_PLAYER", "NO_SUCH_SOUND");
		run("cmd console playermention reload");
		out = run("chat Alice @Bob");
		assertTrue(out.contains("ERR: INVALID SOUND IN CONFIG") && out.contains("[Bob sound] ENTITY_ARROW_HIT_PLAYER"), out);
	}

	@Test
	void settingsChangeReportSaveAndApply() throws Exception {
		String out = run("cmd console playermention settings mentionformat &c");
		assertTrue(out.contains("Successfully changed §ementionformat§f from '§6&b§f' to '§6&c§f'!"), out);
		assertTrue(run("chat Alice @Bob").contains("<Alice> §c@Bob§r"));
		// Values that don't parse keep the old value, so the report reads 5 to 5; the mixed-case
		// maxMentions name is accepted too.
		assertTrue(run("cmd console playermention settings cooldown soon").contains("from '§65§f' to '§65§f'"));
		assertTrue(run("cmd console playermention settings maxMentions x").contains("to '§65§f'"));
		assertTrue(run("cmd console playermention settings sound NOPE").contains("to '§6ENTITY_ARROW_HIT_PLAYER§f'"));
		run("cmd console playermention settings sound ENTITY_PLAYER_LEVELUP",
				"cmd console playermention settings enabled false",
				"cmd console playermention settings require@ false",
				"cmd console playermention settings allow@everyone false");
		// The exact file shows the bad cooldown and maxMentions values were never stored, and the
		// YAML writer quotes &c because a bare & would start a YAML anchor.
		assertEquals("enabled: false\nrequire@: false\nallow@everyone: false\ncooldown: 5\nmaxMentions: 5\nmentionFormat: '&c'\nsound: ENTITY_PLAYER_LEVELUP\n",
				Files.readString(config()));
		assertTrue(run("cmd console playermention settings volume 3").contains("Invalid Args"));
		assertTrue(run("cmd console playermention settings sound").contains("Invalid Args"));
	}

	@Test
	void checkShowsTheConfig() {
		String out = run("cmd console playermention check");
		assertTrue(out.contains("- Mention Format: §f&b§7 (§bPLAYER-NAME§r§7)"), out);
		assertTrue(out.contains("- Allow @everyone: §ftrue") && out.contains("- Sound: §fENTITY_ARROW_HIT_PLAYER"), out);
	}

	@Test
	void reloadReadsTheEditedFile() throws Exception {
		editConfig("maxMentions: 5", "maxMentions: 7");
		assertTrue(run("cmd console playermention reload").contains("Successfully reloaded the config!"));
		assertTrue(run("cmd console playermention check").contains("Max Mentions: §f7"));
	}

	@Test
	void aboutShowsVersionAndLinks() {
		String out = run("cmd console playermention about");
		assertTrue(out.contains("Version §a1.0"), out);
		assertTrue(out.contains("Spigot Page (click: https://plugins.example/resources/mention-plugin/)"), out);
		assertTrue(out.contains("Support Server (click: https://chat.example/invite/support/)"), out);
	}

	@Test
	void usageUnknownSubcommandAndPermission() {
		assertTrue(run("cmd console playermention").contains("/playermention §6settings"));
		assertTrue(run("cmd console playermention help").contains("Invalid Args"));
		assertTrue(run("cmd Bob playermention check").contains("You don't have permission"));
		assertTrue(run("op Bob", "cmd Bob playermention check").contains("CONFIG:"));
		assertTrue(run("cmd Bob nothing").contains("Unknown command"));
	}

	@Test
	void tabCompletion() {
		// For tab lines the server keeps the trailing empty word, so args is one empty string and
		// the whole sorted list is expected.
		assertEquals("[console tab] [about, check, reload, settings]\n", run("tab console playermention "));
		assertTrue(run("tab console playermention settings ").contains("[enabled, cooldown, maxmentions"));
		assertTrue(run("tab console playermention settings require@ ").contains("[true, false]"));
		assertTrue(run("tab console playermention settings cooldown ").contains("[0, 1, 3, 5"));
		assertTrue(run("tab console playermention settings mentionformat ").contains("[&0, &1"));
		assertTrue(run("tab console playermention settings sound ").contains("ENTITY_ARROW_HIT_PLAYER, ENTITY_EXPERIENCE_ORB_PICKUP"));
		// A label the plug-in doesn't complete gives null, which String.valueOf prints as null.
		assertEquals("[console tab] null\n", run("tab console other "));
	}
}
