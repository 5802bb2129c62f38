/* Stand-in for the Minecraft 1.12 server internals (see org/bukkit/Bukkit.java): only what the plug-in calls. */
package net.minecraft.server.v1_12_R1;

import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Chat text; the stand-in keeps its plain text. */
public interface IChatBaseComponent {
	String toPlainText();

	class ChatSerializer {
		/** Reads JSON chat text (JSON is YAML, so snakeyaml parses it). */
		public static IChatBaseComponent a(String json) {
			Object parsed = new Yaml().load(json);
			StringBuilder plain = new StringBuilder();
			collect(parsed, plain);
			String text = plain.toString();
			return new IChatBaseComponent() {
				@Override
				public String toPlainText() {
					return text;
				}
			};
		}

		@SuppressWarnings("unchecked")
		private static void collect(Object node, StringBuilder plain) {
			if (node instanceof String)
				plain.append(node);
			else if (node instanceof List)
				for (Object child : (List<Object>) node)
					collect(child, plain);
			else if (node instanceof Map) {
				Map<String, Object> map = (Map<String, Object>) node;
				if (map.get("text") != null)
					plain.append(map.get("text"));
				if (map.get("extra") != null)
					collect(map.get("extra"), plain);
			}
		}
	}
}
