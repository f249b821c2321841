/*
 * Persists replant regions as one text file per region, named after the region, under
 * plugins/Replant/regiondata. Saving turns a Region into a single line of ":key@value;" entries.
 * Loading reads the first line of each file in the folder, parses it back into a Region and
 * registers it through getTrl().addRegion. Saving and removal resolve the target file and refuse
 * any path that lands outside the data folder before touching disk.
 */
package com.github.quavovan.replant.data;

import com.github.quavovan.replant.Replant;
import com.github.quavovan.replant.bukkit.Region;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.TreeSpecies;
import org.bukkit.inventory.ItemStack;

public class RegionDataHandeling {

    //========== Class Instantiation ===============

    /**
     * Simple data handler to handle Regions.
     */

    private final Replant plugin;
    /**
     * Folder listed by loadRegionData; the constructor creates it when absent, since
     * File.listFiles returns null for a missing directory.
     */
    private File regionDataPath;
    private static File regionDataStaticPath = new File("plugins/replant/regiondata");

    public RegionDataHandeling(Replant plugin){
        this.plugin = plugin;
        regionDataPath = new File("plugins/Replant/regiondata/");

        if (!regionDataPath.exists()){
            regionDataPath.mkdirs();
        }
    }

    //========= Getter, String Conversion ============

    public Replant getPlugin() {
        return plugin;
    }

    /**
     * Converts Regions into a string form of ";"-terminated ":key@value" entries.
     * @param region the region to convert
     * @return String form
     */
    private String regionToString(Region region){

        plugin.logger.info("Preparing To Save Inventory " + region.getRegionName());

        String serialization =
                (":serial@")+region.REGION_SERIAL_ID+";"+
                (":name@")+region.getRegionName()+";"+
                (":world@")+region.getPos1().getWorld().getName()+";"+
                (":saplingType@")+region.getSaplingType().getData().getItemType().name()+";"+
                (":treespecies@")+region.getSpecies().getData()+";"+

                (":ax@")+ String.valueOf(region.getPos1().getX())+";"+
                (":ay@")+ String.valueOf(region.getPos1().getY())+";"+
                (":az@")+ String.valueOf(region.getPos1().getZ())+";"+

                (":bx@")+ String.valueOf(region.getPos2().getX())+";"+
                (":by@")+ String.valueOf(region.getPos2().getY())+";"+
                (":bz@")+ String.valueOf(region.getPos2().getZ())+";"
                ;
        return serialization;
    }

    /**
     * Converts String form into Regions
     * @param string the serialized region
     * @return Region form
     */
    private Region stringToRegion(String string){

        // An entry such as ":name@farm" splits on ':' into an empty part and "name@farm", then on
        // '@' into key "name" and value "farm", so keys and values are expected to hold none of
        // ';', ':' or '@'.
        String[] serializedBlocks = string.split(";");
        String regionName = "";
        Location pos1 = null, pos2 = null;
        TreeSpecies species = null;
        int versionID = 0;
        ItemStack stack = null;

        for (String invData : serializedBlocks) {
            String[] block = invData.split(":");
            String[] invItem = block[1].split("@");

            if (invItem[0].equals("serial")){
                versionID = Integer.valueOf(invItem[1]);
            } else if (invItem[0].equals("name")){
                regionName = invItem[1];
            } else if (invItem[0].equals("world")){
                System.out.println("passed here");
                // Both corners start at the origin of the named world and take their coordinates
                // from later entries, so the world entry has to come before ax to bz.
                pos1 = new Location(Bukkit.getWorld(invItem[1]), 0,0,0);
                pos2 = new Location(Bukkit.getWorld(invItem[1]), 0,0,0);
            } else if (invItem[0].equals("saplingType")){
                stack = new ItemStack(Material.getMaterial(invItem[1]));
            } else if (invItem[0].equals("treespecies")){
                // The byte is the value regionToString wrote from getSpecies().getData().
                species = TreeSpecies.getByData(Byte.valueOf(invItem[1]));
            } else if (invItem[0].equals("ax")){
                assert pos2 != null;
                // Coordinates are parsed as float and widened back to double, so 10.5 comes back
                // exactly while finer decimals may be rounded.
                pos1.setX(Float.valueOf(invItem[1]));
            } else if (invItem[0].equals("ay")) {
                assert pos2 != null;
                pos1.setY(Float.valueOf(invItem[1]));
            } else if (invItem[0].equals("az")) {
                assert pos2 != null;
                pos1.setZ(Float.valueOf(invItem[1]));
            } else if (invItem[0].equals("bx")){
                assert pos2 != null;
                pos2.setX(Float.valueOf(invItem[1]));
            } else if (invItem[0].equals("by")){
                assert pos2 != null;
                pos2.setY(Float.valueOf(invItem[1]));
            } else if (invItem[0].equals("bz")){
                assert pos2 != null;
                pos2.setZ(Float.valueOf(invItem[1]));
            }
        }

        Region region = new Region(plugin, regionName);
        region.setPos1(pos1);
        region.setPos2(pos2);
        region.setSpecies(species);
        region.setSaplingType(new ItemStack(Material.SAPLING));
        region.setSaplingType(stack);

        return region;
    }

    /**
     * Deletes the region from the system.
     */
    public static void removeRegion(String regionName){
        // The name maps to the same file that saveRegionData writes for it.
        File file = new File("plugins/Replant/regiondata/"+regionName+".txt");
        try {
            // Runs before deletion so a name like "../x" cannot remove a file outside the data
            // folder; the IOException it throws is caught below and only printed.
            checkInsideRegionData(file);
            Path path = file.toPath();
            Files.delete(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ensures the given file resolves to a location within the region data folder.
     */
    private static void checkInsideRegionData(File file) throws IOException {
        // Canonical paths resolve ".." and symbolic links, so
        // "plugins/Replant/regiondata/../x.txt" becomes "plugins/Replant/x.txt", which does not
        // start with the base and is rejected.
        File base = new File("plugins/Replant/regiondata").getCanonicalFile();
        if (!file.getCanonicalFile().toPath().startsWith(base.toPath())) {
            throw new IOException("Region file is outside the region data folder: " + file);
        }
    }

    /**
     * Takes in a Region and saves it to the region data folder.
     *
     * @param region
     */
    public void saveRegionData(Region region) {

        if (region != null) {

            String regionName = region.getRegionName();
            FileWriter fw = null;

            // Saves the region data
            File file = new File("plugins/Replant/regiondata/"+regionName+".txt");

            try {
                checkInsideRegionData(file);
                File parent = file.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                // FileWriter replaces any existing file, so saving a region again overwrites its
                // earlier record.
                fw = new FileWriter(file);
                fw.write(regionToString(region));
                fw.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Loads the current region data from the storage files.
     */
    public void loadRegionData(){

        // Every file in the folder is treated as a region record, whatever its name or extension.
        for (File file : regionDataPath.listFiles()) {

            System.out.println(file);

            if (file != null) {

                Region region = null;
                try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                    // An empty file yields null here, and is reported below as unreadable.
                    String regionString = reader.readLine();
                    // Only the first line is read; it holds the whole record because
                    // regionToString writes no line break.
                    region = regionString == null ? null : stringToRegion(regionString);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (region != null) {
                    // A failed read or parse leaves region null, which is logged here rather than
                    // registered.
                    plugin.getTrl().addRegion(region);
                } else {
                    plugin.logger.severe("Inventory was unsuccessful at reading..");
                }

            }

        }

    }


    //========= Initialize ============


    /**
     * Wrapper for loading static data
     * @param plugin
     */
    public static void loadData(Replant plugin){
        // Each wrapper builds a fresh handler, whose constructor makes sure the data folder exists
        // first.
        new RegionDataHandeling(plugin).loadRegionData();
    }

    public static void saveData(Replant plugin, Region region){
        new RegionDataHandeling(plugin).saveRegionData(region);
    }


}
