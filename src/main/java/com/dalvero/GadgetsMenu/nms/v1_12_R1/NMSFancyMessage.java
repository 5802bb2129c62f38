/*
 * Builds a chat message from an ordered list of parts and sends it as JSON text. The constructor
 * creates the first part, and each then call adds another. The colour, style, click and hover
 * calls all change only the newest part, so they apply to the text given last. toJSONString writes
 * an empty root text with the parts in an extra array, and send hands that JSON to the server's
 * chat serializer and sends it in a chat packet.
 */
package com.dalvero.GadgetsMenu.nms.v1_12_R1;

import com.dalvero.GadgetsMenu.nms.interfaces.FancyMessage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_12_R1.IChatBaseComponent;
import net.minecraft.server.v1_12_R1.PacketPlayOutChat;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * A chat message of parts, each with its colour, styles, click and hover, sent as JSON text.
 */
public class NMSFancyMessage implements FancyMessage {

	/**
	 * Holds one piece of text with its colour, styles and at most one click and one hover action.
	 * The colour defaults to white, and the action strings stay null until set.
	 */
	private static final class Part {
		final String text;
		ChatColor color = ChatColor.WHITE;
		List<ChatColor> styles = new ArrayList<>();
		String clickAction;
		String clickValue;
		String hoverAction;
		String hoverValue;

		Part(String text) {
			this.text = text;
		}
	}

	/**
	 * Never empty, because the constructor adds the first part; last() relies on this.
	 */
	private final List<Part> parts = new ArrayList<>();

	public NMSFancyMessage(String text) {
		parts.add(new Part(text));
	}

	private Part last() {
		return parts.get(parts.size() - 1);
	}

	/**
	 * A later click or hover call on the same part replaces the earlier action rather than adding
	 * one.
	 */
	private FancyMessage click(String action, String value) {
		last().clickAction = action;
		last().clickValue = value;
		return this;
	}

	private FancyMessage hover(String action, String value) {
		last().hoverAction = action;
		last().hoverValue = value;
		return this;
	}

	@Override
	public FancyMessage color(ChatColor color) {
		last().color = color;
		return this;
	}

	@Override
	public FancyMessage style(ChatColor... styles) {
		// Styles are appended without checking for duplicates, so BOLD given twice writes
		// "bold":true twice.
		for (ChatColor style : styles)
			last().styles.add(style);
		return this;
	}

	@Override
	public FancyMessage openFile(String path) {
		return click("open_file", path);
	}

	@Override
	public FancyMessage openLink(String url) {
		return click("open_url", url);
	}

	@Override
	public FancyMessage suggestCommand(String command) {
		return click("suggest_command", command);
	}

	@Override
	public FancyMessage runCommand(String command) {
		return click("run_command", command);
	}

	@Override
	public FancyMessage showText(String text) {
		return hover("show_text", text);
	}

	@Override
	public FancyMessage showItem(String material, List<String> lore) {
		// The lore list is written with List.toString, so lore a and b becomes [a, b] inside the
		// value string.
		return hover("show_item", "{id:" + material + ",tag:{display:{Lore:" + lore + "}}}");
	}

	@Override
	public FancyMessage showItem(Material material, String displayName, List<String> lore) {
		return hover("show_item", "{id:" + material.name().toLowerCase() + ",tag:{display:{Name:\"" + displayName + "\",Lore:" + lore + "}}}");
	}

	@Override
	public FancyMessage then(Object object) {
		// String.valueOf turns a null argument into the text "null".
		parts.add(new Part(String.valueOf(object)));
		return this;
	}

	private static String quote(String text) {
		StringBuilder out = new StringBuilder("\"");
		for (char c : text.toCharArray()) {
			if (c == '"' || c == '\\')
				out.append('\\').append(c);
			else if (c < ' ')
				out.append(String.format("\\u%04x", (int) c));
			else
				out.append(c);
		}
		return out.append('"').toString();
	}

	@Override
	public String toJSONString() {
		StringBuilder json = new StringBuilder("{\"text\":\"\",\"extra\":[");
		for (int i = 0; i < parts.size(); i++) {
			Part part = parts.get(i);
			// Colour names are lower-cased, so DARK_RED becomes "dark_red".
			// new("Hi").color(RED).then("x") gives
			// {"text":"","extra":[{"text":"Hi","color":"red"},{"text":"x","color":"white"}]}.
			json.append(i == 0 ? "" : ",").append("{\"text\":").append(quote(part.text)).append(",\"color\":").append(quote(part.color.name().toLowerCase()));
			for (ChatColor style : part.styles)
				json.append(",\"").append(style == ChatColor.UNDERLINE ? "underlined" : style == ChatColor.MAGIC ? "obfuscated" : style.name().toLowerCase()).append("\":true");
			// The action name is written without quote(), since it is always one of the fixed
			// strings set by this class; the value goes through quote().
			if (part.clickAction != null)
				json.append(",\"clickEvent\":{\"action\":\"").append(part.clickAction).append("\",\"value\":").append(quote(part.clickValue)).append("}");
			if (part.hoverAction != null)
				json.append(",\"hoverEvent\":{\"action\":\"").append(part.hoverAction).append("\",\"value\":").append(quote(part.hoverValue)).append("}");
			json.append("}");
		}
		return json.append("]}").toString();
	}

	/**
	 * Casts the Player to CraftPlayer to reach its connection and sends the built JSON in a chat
	 * packet.
	 */
	@Override
	public void send(Player player) {
		((CraftPlayer) player).getHandle().playerConnection.sendPacket(new PacketPlayOutChat(IChatBaseComponent.ChatSerializer.a(toJSONString())));
	}
}
