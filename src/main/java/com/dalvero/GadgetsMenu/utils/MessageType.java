/*
 * Maps each message to a key in the messages file and turns it into chat text on demand. Constants
 * built with a second argument go through the two-argument constructor, which writes that default
 * into the loaded messages file when the key is absent. This happens once, as the enum is first
 * initialised, and the constructor does not save the file. getFormatMessage reads the current text
 * on every call, so edits to the loaded file show up without touching the enum.
 */
package com.dalvero.GadgetsMenu.utils;

import com.dalvero.GadgetsMenu.configuration.FileManager;

/**
 * Messages sent to players, each read from its key in the messages file. A message that the
 * messages file has no default for carries its own and writes it into the file when absent.
 */
public enum MessageType {
	ERROR("Error"),
	NO_PERMISSION("No-Permission"),
	WORLD_DISABLED("World-Disabled"),
	COOLDOWN("Cooldown"),
	PLAYER_NOT_FOUND("Player-Not-Found"),
	BANNER_IS_DISABLED("Banners-Is-Disabled"),
	CLOAK_IS_DISABLED("Cloaks-Is-Disabled"),
	EMOTE_IS_DISABLED("Emotes-Is-Disabled"),
	GADGETS_IS_DISABLED("Gadgets-Is-Disabled"),
	MORPH_IS_DISABLED("Morphs-Is-Disabled"),
	PARTICLE_IS_DISABLED("Particles-Is-Disabled"),
	PET_IS_DISABLED("Pets-Is-Disabled"),
	SUIT_IS_DISABLED("Suits-Is-Disabled"),
	SELECT_GADGET("Select-Gadget"),
	SELECT_PET("Select-Pet"),
	SELECT_SUIT("Select-Suit"),
	RESET_COSMETICS("Reset-Cosmetics"),
	RESET_HAT("Reset-Hat"),
	RESET_GADGET("Reset-Gadget"),
	RESET_PET("Reset-Pet"),
	RESET_SUIT("Reset-Suit"),
	/**
	 * These suit-piece defaults carry no {PREFIX}, so they are sent without the prefix.
	 */
	RESET_HELMET("Reset-Helmet", "&eReset your Helmet."),
	RESET_CHESTPLATE("Reset-Chestplate", "&eReset your Chestplate."),
	RESET_LEGGINGS("Reset-Leggings", "&eReset your Leggings."),
	RESET_BOOTS("Reset-Boots", "&eReset your Boots."),
	/**
	 * From here to FAILED_TO_PURCHASE there is no default, so the key must already be in the
	 * messages file. A null from getString makes getFormatMessage throw when it calls replace.
	 */
	EMOTE_IS_ACTIVATED("Emote-Is-Activated"),
	TARGET_A_BLOCK("Target-A-Block"),
	NOT_ALLOWED_FROM_CONSOLE("Not-Allowed-From-Console"),
	REQUIRED_NUMBER_FORMAT("Required-Number-Format"),
	REQUIRED_POSITIVE_NUMBER("Required-Positive-Number"),
	PURCHASE_IS_DISABLED("Purchase-Is-Disabled"),
	FAILED_TO_PURCHASE("Failed-To-Purchase"),
	/**
	 * Placeholders other than {PREFIX}, such as {ITEM}, are left in the text for the caller to
	 * fill.
	 */
	PURCHASED_ITEM("Purchased-Item", "{PREFIX}&aYou purchased {ITEM}&a!"),
	PURCHASE_CANCELLED("Purchase-Cancelled", "{PREFIX}&cPurchase cancelled."),
	ITEM_UNPURCHASABLE("Item-Unpurchasable", "{PREFIX}&cThis item cannot be purchased!"),
	NOT_ENOUGH_MYSTERYDUST_TO_PURCHASE("Not-Enough-Mystery-Dust", "{PREFIX}&cYou don't have enough Mystery Dust!"),
	SUPPORTED_1_8_HIGHER("Supported-Versions", "{PREFIX}&cGadgetsMenu supports Minecraft 1.8 to 1.12 only."),
	COMING_SOON("Coming-Soon", "{PREFIX}&eComing soon!"),
	MYSTERY_BOXES_IS_DISABLED("Mystery-Boxes-Is-Disabled", "{PREFIX}&cMystery Boxes are disabled!"),
	VALUE_BETWEEN_ONE_TO_FIVE("Value-Between-One-To-Five", "{PREFIX}&cThe quality must be between 1 and 5!"),
	PLAYER_GAVE_MYSTERY_BOXES("Player-Gave-Mystery-Boxes", "{PREFIX}&eYou gave &b{MYSTERY_BOXES} &e{QUALITY} star Mystery Boxes to &b{PLAYER}&e."),
	PLAYER_RECEIVED_MYSTERY_BOXES("Player-Received-Mystery-Boxes", "{PREFIX}&eYou received &b{MYSTERY_BOXES} &e{QUALITY} star Mystery Boxes from &b{PLAYER}&e."),
	CRAFTED_MYSTERY_BOX("Crafted-Mystery-Box", "{PREFIX}&eYou crafted a &b{NAME} &eMystery Box."),
	CAN_ONLY_OPEN_ONE_MYSTERY_BOX("Can-Only-Open-One-Mystery-Box", "{PREFIX}&cYou can only open one Mystery Box at a time!"),
	OPEN_MYSTERY_VAULT_AT_A_TIME("Open-Mystery-Vault-At-A-Time", "{PREFIX}&cSomeone is opening a Mystery Box here, please wait!"),
	ADDED_A_MYSTERY_VAULT("Added-Mystery-Vault", "{PREFIX}&aAdded Mystery Vault &b{NAME}&a."),
	REMOVED_MYSTERY_VAULT("Removed-Mystery-Vault", "{PREFIX}&aRemoved Mystery Vault &b{NAME}&a."),
	MYSTERY_VAULT_IS_EXISTS("Mystery-Vault-Exists", "{PREFIX}&cA Mystery Vault with this name exists already!"),
	MYSTERY_VAULT_SAME_LOCATION("Mystery-Vault-Same-Location", "{PREFIX}&cThere is a Mystery Vault at this place already!"),
	MYSTERY_VAULT_NOT_FOUND("Mystery-Vault-Not-Found", "{PREFIX}&cNo Mystery Vault found!"),
	MYSTERY_VAULT_NOT_FOUND_WITH_NAME("Mystery-Vault-Not-Found-With-Name", "{PREFIX}&cNo Mystery Vault named &b{NAME}&c!"),
	DO_NOT_HAVE_ANY_MYSTERY_VAULT("No-Mystery-Vaults", "{PREFIX}&cThere are no Mystery Vaults!"),
	NO_MYSTERY_VAULT_NEARBY("No-Mystery-Vault-Nearby", "{PREFIX}&cThere are no Mystery Vaults nearby!"),
	RADIUS_IS_TOO_BIG("Radius-Is-Too-Big", "{PREFIX}&cThe radius must be 50 or less!"),
	TELEPORTED_TO_MYSTERY_VAULT("Teleported-To-Mystery-Vault", "{PREFIX}&eTeleported to Mystery Vault &b{NAME}&e.");

	/**
	 * The key is the only per-constant state; the default text is not kept after construction.
	 */
	private final String key;

	MessageType(String key) {
		this.key = key;
	}

	MessageType(String key, String defaultMessage) {
		this.key = key;
		// Checking for null keeps any text the file already has for the key; only a missing key
		// gets the default.
		if (FileManager.getMessagesFile().get(key) == null)
			FileManager.getMessagesFile().set(key, defaultMessage);
	}

	/*
	 * @return the message with {PREFIX} filled and colours formatted.
	 */
	public String getFormatMessage() {
		// The prefix goes in before colours are translated, so '&' codes in the prefix are
		// coloured too. With prefix "&7[GM] ", PURCHASE_CANCELLED becomes "&7[GM] &cPurchase
		// cancelled." and only then gets its colours.
		return ChatUtil.format(FileManager.getMessagesFile().getString(key).replace("{PREFIX}", FileManager.getConfigFile().getString("GadgetsMenu.Prefix")));
	}
}
