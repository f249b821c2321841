/*
 * Drives the Replant plugin end to end: before each test the plugins folder is wiped, System.out
 * is captured and the plugin is loaded anew, then Steve sends commands, wand clicks and block
 * breaks while the tests check replies, inventory, blocks and region files. Player.sendMessage
 * prints "[NAME] text", so whatever sits in out is what players were told. Tests that need a
 * region go through makeRegion, which runs build, both clicks and create in that order.
 */
package com.github.quavovan.replant;

import static org.junit.Assert.*;

import com.github.quavovan.replant.bukkit.Region;
import com.github.quavovan.replant.bukkit.ReplantExecutor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.TreeSpecies;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Runs the plugin as the stand-in server loads it, in an empty folder under target/. */
public class ReplantTest {

	/**
	 * Kept so restoreOut can give System.out back after each test, even one that failed.
	 */
	private final PrintStream stdout = System.out;
	/**
	 * Every player message lands here; command and breakBlock reset it first, so their text
	 * belongs only to that one action.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Steve is op, so hasPermission is true for him whatever permission is asked.
	 */
	private final Player steve = new Player("Steve", true);
	private Server server;
	private World world;
	private Replant plugin;

	@Before
	public void start() throws Exception {
		// Relative to the working directory, matching the plugins/Replant paths that later
		// assertions read.
		Path data = Paths.get("plugins");
		if (Files.exists(data)) {
			try (Stream<Path> files = Files.walk(data)) {
				// Deepest paths come first in reverse order, so each folder is already empty when
				// File.delete reaches it; a non-empty folder would not be deleted.
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		// Set before restart so anything printed while the plugin enables is captured too.
		System.setOut(new PrintStream(out, true));
		restart();
	}

	@After
	public void restoreOut() {
		System.setOut(stdout);
	}

	/**
	 * The new Server registers itself with Bukkit.setServer before the plugin is built, and files
	 * under plugins/ survive, so a second call reloads whatever onDisable saved.
	 */
	private void restart() throws Exception {
		server = new Server("world");
		world = server.getWorld("world");
		plugin = (Replant) server.loadPlugin();
	}

	private String command(Player player, String line) {
		out.reset();
		server.dispatchCommand(player, line);
		return out.toString();
	}

	/**
	 * Does not reset out, so click output piles up until the next command or break.
	 */
	private void click(Player player, Action action, int x, int y, int z) throws Exception {
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, action, world.getBlockAt(x, y, z)));
	}

	/**
	 * Unlike the console loop, nothing here turns an uncancelled block to AIR, so after the call
	 * the block shows only what the plugin changed.
	 */
	private BlockBreakEvent breakBlock(Block block) throws Exception {
		BlockBreakEvent event = new BlockBreakEvent(block, steve);
		out.reset();
		server.getPluginManager().callEvent(event);
		return event;
	}

	/**
	 * Right click sets pos1 and left click sets pos2, giving the box x 0..5, y 64..70, z 0..5; the
	 * result is null when create made no region.
	 */
	private Region makeRegion(String name, String type) throws Exception {
		command(steve, "replant build");
		click(steve, Action.RIGHT_CLICK_BLOCK, 0, 64, 0);
		click(steve, Action.LEFT_CLICK_BLOCK, 5, 70, 5);
		command(steve, "replant create " + name + " " + type);
		return plugin.getTrl().getRegion(name);
	}

	@Test
	public void startRegistersTheCommandAndMakesTheDataFolder() {
		assertTrue(server.getPluginCommand("replant").getExecutor() instanceof ReplantExecutor);
		assertTrue(plugin.getWandStack().getItemMeta().getDisplayName().endsWith("Replant Wand"));
		assertTrue(new File("plugins/Replant/regiondata").isDirectory());
	}

	@Test
	public void replantAloneSendsTheHelpList() {
		String help = command(steve, "replant");
		assertTrue(help.contains("List of Commands"));
		assertTrue(help.contains("/Replant getRegions"));
	}

	@Test
	public void buildGivesTheWandOnlyWithPermission() {
		command(steve, "replant build");
		assertEquals(plugin.getWandStack(), steve.getItemInHand());
		assertNotNull(plugin.getPlayer(steve));

		// Bob is not op and holds only the exact string replant.*, since hasPermission here is a
		// plain set lookup.
		Player all = new Player("Bob", false, "replant.*");
		command(all, "replant build");
		assertNotNull(plugin.getPlayer(all));

		Player alex = new Player("Alex", false);
		// dispatchCommand sends the command's usage after any executor that returns false, which
		// is why "/replant" is expected with the refusal.
		String refused = command(alex, "replant build");
		assertTrue(refused.contains("Sorry! but you cannot build!"));
		assertTrue(refused.contains("/replant"));
		assertNull(alex.getInventory().getItem(0));
		assertNull(plugin.getPlayer(alex));
	}

	@Test
	public void wandClicksStoreOneCornerEach() throws Exception {
		command(steve, "replant build");
		click(steve, Action.RIGHT_CLICK_BLOCK, 1, 2, 3);
		click(steve, Action.LEFT_CLICK_BLOCK, 4, 5, 6);
		assertEquals(1, plugin.getPlayer(steve).getPos1().getX(), 0);
		assertEquals(6, plugin.getPlayer(steve).getPos2().getZ(), 0);

		// Slot 1 is empty, so the hand holds AIR and this click is not a wand click; pos1 keeps x
		// = 1.
		steve.getInventory().setHeldItemSlot(1);
		click(steve, Action.RIGHT_CLICK_BLOCK, 9, 9, 9);
		assertEquals(1, plugin.getPlayer(steve).getPos1().getX(), 0);
	}

	@Test
	public void createMakesTheRegionAndTakesTheWandBack() throws Exception {
		Region region = makeRegion("farm", "birch");
		assertEquals(64, region.getPos1().getY(), 0);
		assertEquals(70, region.getPos2().getY(), 0);
		assertEquals(TreeSpecies.BIRCH, region.getSpecies());
		assertEquals(Material.SAPLING, region.getSaplingType().getData().getItemType());
		// addItem put the wand in slot 0, the first empty slot, and create took it back.
		assertNull(steve.getInventory().getItem(0));

		// No tree type is given, so nothing is created.
		assertTrue(command(steve, "replant create other").contains("/replant"));
		assertNull(plugin.getTrl().getRegion("other"));

		// Create has ended build mode; building again without clicks still leaves create with no
		// region.
		assertTrue(command(steve, "replant create again oak").contains("you must build"));
		command(steve, "replant build");
		command(steve, "replant create again oak");
		assertNull(plugin.getTrl().getRegion("again"));
	}

	@Test
	public void createTakesEveryTreeTypeName() throws Exception {
		// Pairs by index: spruce gives REDWOOD, oak gives GENERIC, and "Birch" with a capital
		// gives GENERIC, not BIRCH.
		String[] names = {"birch", "oak", "spruce", "darkoak", "jungle", "acacia", "Birch"};
		TreeSpecies[] species = {TreeSpecies.BIRCH, TreeSpecies.GENERIC, TreeSpecies.REDWOOD,
				TreeSpecies.DARK_OAK, TreeSpecies.JUNGLE, TreeSpecies.ACACIA, TreeSpecies.GENERIC};
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], species[i], makeRegion("farm" + i, names[i]).getSpecies());
		}
	}

	@Test
	public void getRegionsListsTheNames() throws Exception {
		makeRegion("farm", "oak");
		// The "[Steve] " prefix comes from Player.sendMessage.
		assertTrue(command(steve, "replant getRegions").contains("[Steve] farm"));
	}

	@Test
	public void removeDropsTheRegionAndItsFile() throws Exception {
		makeRegion("farm", "oak");
		// Saving happens only here, so the file exists before remove is asked to delete it.
		plugin.onDisable();
		assertTrue(new File("plugins/Replant/regiondata/farm.txt").exists());
		command(steve, "replant remove farm");
		assertNull(plugin.getTrl().getRegion("farm"));
		assertFalse(new File("plugins/Replant/regiondata/farm.txt").exists());
	}

	@Test
	public void insideARegionSaplingsStayAndLogsOnDirtAreReplanted() throws Exception {
		makeRegion("farm", "birch");
		// (1,65,1) lies inside the 0..5, 64..70, 0..5 box from makeRegion.
		Block sapling = world.getBlockAt(1, 65, 1);
		sapling.setType(Material.SAPLING);
		assertTrue(breakBlock(sapling).isCancelled());
		assertTrue(out.toString().contains("not able to break them Saplings"));

		// Dirt one block below the log is what makes it replantable.
		world.getBlockAt(2, 64, 2).setType(Material.DIRT);
		Block log = world.getBlockAt(2, 65, 2);
		log.setType(Material.LOG_2);
		assertTrue(breakBlock(log).isCancelled());
		assertEquals(Material.SAPLING, log.getType());
		// BIRCH's data value, so the sapling matches the region's species rather than the log's.
		assertEquals(TreeSpecies.BIRCH.getData(), log.getData());
		// Slot 0 is free again since create removed the wand, so the broken log's item goes there.
		assertEquals(Material.LOG_2, steve.getInventory().getItem(0).getData().getItemType());
	}

	@Test
	public void logsAwayFromDirtOrOutsideARegionBreakAsUsual() throws Exception {
		makeRegion("farm", "birch");
		// (3,65,3) was never set and stays AIR, so this log has no dirt under it.
		Block log = world.getBlockAt(3, 66, 3);
		log.setType(Material.LOG);
		assertFalse(breakBlock(log).isCancelled());

		// x = 20 is outside the box's 0..5.
		world.getBlockAt(20, 64, 20).setType(Material.DIRT);
		Block outside = world.getBlockAt(20, 65, 20);
		outside.setType(Material.LOG);
		assertFalse(breakBlock(outside).isCancelled());
		assertEquals(Material.LOG, outside.getType());
	}

	@Test
	public void stopSavesEachRegionAndTheNextStartReadsItBack() throws Exception {
		makeRegion("farm", "jungle");
		plugin.onDisable();
		String saved = new String(Files.readAllBytes(Paths.get("plugins/Replant/regiondata/farm.txt")));
		assertTrue(saved.startsWith(":serial@1;"));

		restart();
		Region region = plugin.getTrl().getRegion("farm");
		// World does not override equals, so this needs the very World of the new server, found
		// again on load.
		assertEquals(world, region.getPos1().getWorld());
		assertEquals(5, region.getPos2().getX(), 0);
		assertEquals(64, region.getPos1().getY(), 0);
		assertEquals(TreeSpecies.JUNGLE, region.getSpecies());
		assertEquals(Material.SAPLING, region.getSaplingType().getData().getItemType());
	}

	@Test
	public void regionFilesStayInsideRegionData() throws Exception {
		makeRegion("../escape", "oak");
		plugin.onDisable();
		assertFalse(new File("plugins/Replant/escape.txt").exists());
	}

	@Test
	public void checkBoundaryTakesCornersInEitherOrderInclusively() {
		// With only pos1 set, checkBoundary answers false even for that corner.
		Region region = new Region(plugin, "box");
		region.setPos1(new Location(world, 10, 70, 10));
		assertFalse(region.checkBoundary(10, 70, 10));
		region.setPos2(new Location(world, 4, 64, 4));
		assertTrue(region.checkBoundary(6, 66, 6));
		// (4,70,10) mixes both corners' values and still counts, so every bound is inclusive.
		assertTrue(region.checkBoundary(4, 70, 10));
		assertFalse(region.checkBoundary(11, 66, 6));
		assertFalse(region.checkBoundary(6, 63, 6));
		// Same box with the corners swapped must give the same answers: (10,64,7) inside, z = 3
		// outside.
		region.setPos1(new Location(world, 4, 64, 4));
		region.setPos2(new Location(world, 10, 70, 10));
		assertTrue(region.checkBoundary(10, 64, 7));
		assertFalse(region.checkBoundary(6, 66, 3));
	}
}
