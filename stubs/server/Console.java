// The console of the stand-in Minecraft server in stubs/, written for this plugin: it loads the plugin
// from plugin.yml, enables it, and plays one player's commands, clicks and block breaks from standard input.
package server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {

    public static void main(String[] args) throws Exception {
        Server server = new Server("world");
        World world = server.getWorld("world");
        Map<String, Player> players = new HashMap<>();
        Player player = new Player("Steve", true);
        players.put(player.getName(), player);
        JavaPlugin plugin = server.loadPlugin();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] words = line.trim().split(" +");
            try {
                switch (words[0]) {
                    case "":
                        break;
                    case "player":
                        List<String> permissions = new ArrayList<>(Arrays.asList(words).subList(2, words.length));
                        boolean op = permissions.remove("op");
                        player = players.computeIfAbsent(words[1], name -> new Player(name, op, permissions.toArray(new String[0])));
                        break;
                    case "block":
                        block(world, words).setType(Material.valueOf(words[4]));
                        break;
                    case "right":
                    case "left":
                        Action action = words[0].equals("right") ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK;
                        server.getPluginManager().callEvent(new PlayerInteractEvent(player, action, block(world, words)));
                        break;
                    case "break":
                        Block block = block(world, words);
                        BlockBreakEvent event = new BlockBreakEvent(block, player);
                        server.getPluginManager().callEvent(event);
                        // Here the loop, not the event, turns an uncancelled break into AIR and
                        // drops no items, where a survival-mode break on a Bukkit server would
                        // also drop the block's items.
                        if (!event.isCancelled()) block.setType(Material.AIR);
                        System.out.println(block.getType() + " " + block.getData());
                        break;
                    case "hold":
                        player.getInventory().setHeldItemSlot(Integer.parseInt(words[1]));
                        break;
                    case "inv":
                        System.out.println(player.getInventory());
                        break;
                    default:
                        if (line.trim().startsWith("/")) server.dispatchCommand(player, line.trim().substring(1));
                        else System.out.println("Unknown line: " + line);
                }
            } catch (Exception e) {
                e.printStackTrace(System.out);
            }
        }
        plugin.onDisable();
    }

    private static Block block(World world, String[] words) {
        return world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }
}
