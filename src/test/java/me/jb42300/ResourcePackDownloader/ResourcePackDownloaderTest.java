/*
 * Drives the plugin through StandInServer: each run feeds typed lines and returns all text sent to
 * players and the console. Runs in one test share the @TempDir folder, so a first run writes the
 * default files, set edits them, and a later run reads the edits. The boolean given to run decides
 * whether ProtocolLib is present, and so whether the plugin stays enabled.
 */
package me.jb42300.ResourcePackDownloader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Each test starts the stand-in server on a fresh folder, which loads the plugin from plugin.yml. */
class ResourcePackDownloaderTest {
	/**
	 * The console line an enabled start prints before any typed line, so expected outputs begin
	 * with it.
	 */
	private static final String FOUND = "§6[ResourcePackDownloader] §aProtocolLib found! Enabling plugin.";
	/**
	 * Pack url of world world in the defaults a first start writes.
	 */
	private static final String URL = "http://download.example/resourcepack.zip";
	private static final String NETHER = "http://download.example/nether.zip";

	@TempDir
	File folder;

	@Test
	void startWritesEveryDefaultAndKeepsEdits() throws Exception {
		assertEquals(lines(FOUND), run());
		// The other tests use each default from a fresh folder; here they must reach the files, nested.
		assertTrue(read("settings.yml").contains(lines("  World:", "    world:", "      enabled: 'true'", "      url: " + URL)));
		assertTrue(read("messages.yml").contains(lines("  Confirm_Msg:", "    enabled: 'true'", "    message: '&4Are you sure you want to download this pack?'")));
		set("settings.yml", "Settings.command.Command", "/download");
		set("messages.yml", "Messages.Confirm_Msg.message", "&2Sure?");
		// The edited confirm text arrives with &2 turned into §2, and no Unknown command follows
		// the chat.
		assertEquals(lines(FOUND, "[Steve] §2Sure?"), run("join Steve", "chat Steve /download"));
		// The second start kept the admin's value instead of writing the default back.
		assertTrue(read("messages.yml").contains("message: '&2Sure?'"));
	}

	@Test
	void withoutProtocolLibThePluginIsDisabled() throws Exception {
		String out = run(false, "join Steve", "perm Steve RPD.admin", "chat Steve /rp", "tp Steve world", "status Steve DECLINED", "chat Steve /pack info");
		// startsWith, since /pack info reaches the disabled plugin's command, which throws, and
		// the server then prints an error line.
		assertTrue(out.startsWith(lines("§c[ResourcePackDownloader] §cProtocolLib not found! Please install the lastest version of ProtocolLib!", "[Steve] Unknown command.")), out);
		assertFalse(out.contains("pack:") || out.contains("declined") || out.contains("Author"), out);
	}

	@Test
	void packInfoNeedsTheConfiguredNode() throws Exception {
		// Without RPD.admin the info is refused; no argument or two arguments give the usage, and
		// the console gets it unprefixed.
		assertEquals(lines(FOUND,
				"[Steve] §cYou do not have permission to use this command!",
				"[Steve] §3----- Resource Pack Downloader -----",
				"[Steve] §7Author: §b[jb42300]",
				"[Steve] §7Version: §b1.0",
				"[Steve] §7Recommended Version Of Bukkit: §b1.8.7",
				"[Steve] §7ProtocolLib Installed: §aTrue",
				"[Steve] §3----------------------------------",
				"[Steve] §cUsage: /pack <info/reload>",
				"[Steve] §cUsage: /pack <info/reload>",
				"§cUsage: /pack <info/reload>"),
				run("join Steve", "chat Steve /pack info", "perm Steve RPD.admin", "chat Steve /pack info", "chat Steve /pack", "chat Steve /pack x y", "chat CONSOLE /pack"));
	}

	@Test
	void reloadReadsTheEditedFiles() throws Exception {
		// Writes the default files first; without the data folder the save inside set would fail.
		run();
		// The edits happen as the reload line is read, so the plugin has loaded the old values and
		// only /pack reload can pick them up.
		String out = run(true, new BufferedReader(new StringReader("join Steve\nperm Steve RPD.admin\nchat Steve /pack reload\nchat Steve /pack info\nstatus Steve DECLINED")) {
			@Override
			public String readLine() throws IOException {
				String line = super.readLine();
				if ("chat Steve /pack reload".equals(line)) {
					set("settings.yml", "Settings.Pack_Command_Permission.permission", "RPD.staff");
					set("messages.yml", "Messages.Declined_Msg.message", "&2Edited");
				}
				return line;
			}
		});
		// RPD.admin no longer opens /pack info once the permission reads RPD.staff; startsWith
		// because the DECLINED status also prints a kick line.
		assertTrue(out.startsWith(lines(FOUND, "[Steve] §aReloaded settings.yml", "[Steve] §aReloaded messages.yml",
				"[Steve] §cYou do not have permission to use this command!", "[Steve] §2Edited")), out);
	}

	@Test
	void joinSendsTheWorldsPackWhenSet() throws Exception {
		assertEquals(lines(FOUND), run("join Steve"));
		set("settings.yml", "Settings.Load_Opon_Join", "true");
		set("settings.yml", "Settings.World.nether.url", NETHER);
		// Alex, joining in nether, gets both calls with nether's url; Bob, joining in end, gets
		// none.
		assertEquals(lines(FOUND, "[Alex] resource pack: " + NETHER, "[Alex] texture pack: " + NETHER), run("join Alex nether", "join Bob end"));
	}

	@Test
	void downloadCommandConfirmsFirstAndSendsTheWorldsUrl() throws Exception {
		// The first /rp only asks, the second sends the url of Steve's world, and /rp with an
		// argument ends as Unknown command.
		assertEquals(lines(FOUND, "[Steve] §4Are you sure you want to download this pack?", "[Steve] resource pack: " + URL, "[Steve] Unknown command."),
				run("join Steve", "chat Steve /rp", "chat Steve /rp", "chat Steve /rp x"));
		set("settings.yml", "Settings.command.Confirm_Before_Set", "false");
		set("settings.yml", "Settings.World.nether.url", NETHER);
		assertEquals(lines(FOUND, "[Alex] resource pack: " + NETHER), run("join Alex nether", "chat Alex /rp", "join Bob end", "chat Bob /rp"));
	}

	@Test
	void worldChangeSendsTheEnabledWorldsUrl() throws Exception {
		assertEquals(lines(FOUND, "[Steve] resource pack: " + URL), run("join Steve nether", "tp Steve world", "tp Steve end"));
	}

	@Test
	void clientAnswersSendMessagesAndCommands() throws Exception {
		assertEquals(lines(FOUND,
				"[Steve] §4You declined this pack!",
				"console: kick Steve §4You didnt accept the pack, please edit the server and click allow resource packs.",
				"[Steve] §4You accepted this pack!",
				"[Steve] §aThis pack was loaded!",
				"[Steve] §6This pack failed to load!"),
				run("join Steve", "status Steve DECLINED", "status Steve ACCEPTED", "status Steve SUCCESSFULLY_LOADED", "status Steve FAILED_DOWNLOAD"));
		set("messages.yml", "Messages.Declined_Msg.enabled", "false");
		set("settings.yml", "Settings.Accepted_Command", "say &aWelcome @player");
		// With Declined_Msg off, DECLINED prints nothing, not even the kick; ACCEPTED then runs
		// the edited command with &a as §a and @player as the name.
		assertEquals(lines(FOUND, "[Steve] §4You accepted this pack!", "console: say §aWelcome Steve"),
				run("join Steve", "status Steve DECLINED", "status Steve ACCEPTED"));
	}

	private String run(String... lines) throws Exception {
		return run(true, lines);
	}

	private String run(boolean withProtocolLib, String... lines) throws Exception {
		return run(withProtocolLib, new BufferedReader(new StringReader(String.join("\n", lines))));
	}

	private String run(boolean withProtocolLib, BufferedReader in) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Returns once the reader is empty, so the output is complete; UTF-8 on both sides keeps §
		// intact.
		StandInServer.run(folder, withProtocolLib, in, new PrintStream(bytes, true, "UTF-8"));
		return bytes.toString("UTF-8");
	}

	private String read(String name) throws IOException {
		return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
	}

	private File file(String name) {
		return new File(folder, "plugins/ResourcePackDownloader/" + name);
	}

	/** Edits a file in the data folder, as an admin would. */
	private void set(String name, String path, String value) throws IOException {
		// Rewrites the whole file, so other keys survive; string values such as true come out
		// quoted.
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file(name));
		config.set(path, value);
		config.save(file(name));
	}

	private static String lines(String... lines) {
		return String.join(System.lineSeparator(), lines) + System.lineSeparator();
	}
}
