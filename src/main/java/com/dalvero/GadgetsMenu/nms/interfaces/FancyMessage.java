/*
 * Declares a builder contract for chat messages with color, style, command, link, text and item
 * options. Each setter returns a FancyMessage so calls can be chained, and the result is either
 * rendered by toJSONString or sent to a Player.
 */
package com.dalvero.GadgetsMenu.nms.interfaces;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public interface FancyMessage
{
    public FancyMessage color(ChatColor color);
    
    public FancyMessage style(ChatColor... styles);
    
    public FancyMessage openFile(String path);
    
    public FancyMessage openLink(String url);
    
    public FancyMessage suggestCommand(String command);
    
    public FancyMessage runCommand(String command);
    
    public FancyMessage showText(String text);
    
    public FancyMessage showItem(String material, List<String> lore);
    
    public FancyMessage showItem(Material material, String displayName, List<String> lore);
    
    /**
     * The parameter is a plain Object, so which argument types work and how they are turned into
     * text is left to each implementation.
     */
    public FancyMessage then(Object object);
    
    public String toJSONString();
    
    public void send(Player player);
}
