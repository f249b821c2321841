package com.github.quavovan.replant.util;

import org.bukkit.ChatColor;

public class ChatUtility {

    /**
     *
     * Simple Chat Wrapping Class for setting up prefix to chat functions.
     */

    public static String replantPrefix(String msg){
        // The leading "" makes the + build a String before the first ChatColor is appended.
        return ""+ChatColor.GOLD+"[" + ChatColor.DARK_GREEN + "Replant" + ChatColor.GOLD + "]" + " - "+msg;
    }

}
