/*
 * An enum-like registry of menu settings: each static constant adds itself to VALUES in
 * declaration order, and values() and valueOf() read that list. The constructor takes display
 * name, material and lore from the messages file under "GUI-Menus.Settings Menu.Items.<name>".
 * When a key is missing, it writes the built-in default there instead.
 */
package com.dalvero.GadgetsMenu.cosmetics.settings;

import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.utils.ChatUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SettingType {
      /**
       * Must be declared before the constants: static fields initialise in textual order, and each
       * constructor calls VALUES.add, which would hit a null list otherwise.
       */
      private static final List<SettingType> VALUES = new ArrayList<>();
      /**
       * Declaration order fixes menu position: IGNORE_COOLDOWN goes to slot 20 and
       * MORPHS_SELF_VIEW to slot 24.
       */
      public static final SettingType IGNORE_COOLDOWN = new SettingType("Ignore Cooldown", "&aIgnore Cooldown", 161, 0, null);
      public static final SettingType MORPHS_SELF_VIEW = new SettingType("Morphs Self View", "&aMorphs Self View", 381, 0, null);
      private String name;
      private String displayName;
      private int materialID;
      private int materialData;
      private List<String> lore;

      private SettingType(String name, String displayName, int materialID, int materialData, List<String> lore) {
        this.name = name;
        // A missing key is filled with the default, so later reads find the value in the file
        // object.
        if (FileManager.getMessagesFile().get("GUI-Menus.Settings Menu.Items." + this.name + ".Name") == null) {
          this.displayName = displayName;
          FileManager.getMessagesFile().set("GUI-Menus.Settings Menu.Items." + this.name + ".Name", this.displayName);
        } else
          this.displayName = FileManager.getMessagesFile().getString("GUI-Menus.Settings Menu.Items." + this.name + ".Name");
        if (FileManager.getMessagesFile().get("GUI-Menus.Settings Menu.Items." + this.name + ".Material") == null) {
          this.materialID = materialID;
          this.materialData = materialData;
          FileManager.getMessagesFile().set("GUI-Menus.Settings Menu.Items." + this.name + ".Material", materialID + ":" + materialData);
        } else {
          // Material is stored as "id:data"; a value without ":" or with non-numeric parts throws
          // here during class initialisation.
          this.materialID = Integer.parseInt(FileManager.getMessagesFile().getString("GUI-Menus.Settings Menu.Items." + this.name + ".Material").split("\\:")[0]);
          this.materialData = Integer.parseInt(FileManager.getMessagesFile().getString("GUI-Menus.Settings Menu.Items." + this.name + ".Material").split("\\:")[1]);
        }
        if (FileManager.getMessagesFile().get("GUI-Menus.Settings Menu.Items." + this.name + ".Lore") == null) {
          this.lore = lore;
          // A null default lore is written as an empty string, while this.lore itself stays null
          // for this run.
          if (lore == null)
            FileManager.getMessagesFile().set("GUI-Menus.Settings Menu.Items." + this.name + ".Lore", "");
          else
            FileManager.getMessagesFile().set("GUI-Menus.Settings Menu.Items." + this.name + ".Lore", this.lore);
        } else {
          this.lore = FileManager.getMessagesFile().getStringList("GUI-Menus.Settings Menu.Items." + this.name + ".Lore");
        }
        // Registration happens last, after every field is resolved.
        VALUES.add(this);
      }

      public String getName() {
        return this.name;
  }

      /**
       * Color codes are translated on each call; the stored value keeps the raw form.
       */
      public String getDisplayName() {
        return ChatUtil.format(this.displayName);
  }

      public String getDisplayNameStripColor() {
        return ChatUtil.stripColor(this.displayName);
  }

      public int getMaterialID() {
        return this.materialID;
  }

      public int getMaterialData() {
        return this.materialData;
  }

      public List<String> getLore() {
        return this.lore;
      }

      /**
       * Returns the live registry list itself, so changes made by a caller alter the registry.
       */
      public static List<SettingType> values() {
        return VALUES;
      }

      @Override
      public String toString() {
        return this.name;
      }

      /**
       * Linear, case-insensitive search on the config key name (not the display name), e.g.
       * "ignore cooldown" finds IGNORE_COOLDOWN; no match, or a null argument, returns null.
       */
      public static SettingType valueOf(String name) throws NullPointerException {
        Iterator<SettingType> iterator = values().iterator();

        SettingType type;
        do {
          if (!iterator.hasNext()) {
            return null;
          }

          type = iterator.next();
        } while (!type.getName().equalsIgnoreCase(name));

            return type;
          }
        }
