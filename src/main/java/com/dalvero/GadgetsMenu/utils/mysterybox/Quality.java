/*
 * Describes the five mystery box star levels, each with a name, a numeric level and how many
 * common, rare, epic and legendary items it includes.
 */
package com.dalvero.GadgetsMenu.utils.mysterybox;

public enum Quality {
	/**
	 * Each level includes seven items in all, for example ONE_STAR 4+1+1+1 and FIVE_STAR 0+1+2+4,
	 * so higher levels trade common items for legendary ones.
	 */
	ONE_STAR("One Star", 1, 4, 1, 1, 1),
	TWO_STAR("Two Star", 2, 3, 2, 1, 1),
	THREE_STAR("Three Star", 3, 2, 2, 2, 1),
	FOUR_STAR("Four Star", 4, 1, 1, 2, 3),
	FIVE_STAR("Five Star", 5, 0, 1, 2, 4);
	
	private String name;
	private int quality;
	private int includedCommon;
	private int includedRare;
	private int includedEpic;
	private int includedLegendary;
	
	Quality(String name, int quality, int includedCommon, int includedRare, int includedEpic, int includedLegendary) {
		this.name = name;
		this.quality = quality;
		this.includedCommon = includedCommon;
		this.includedRare = includedRare;
		this.includedEpic = includedEpic;
		this.includedLegendary = includedLegendary;
	}
	
	public String getName() {
		return name;
	}
	
	public int getQuality() {
		return quality;
	}
	
	public int includedCommon() {
		return includedCommon;
	}
	
	public int includedRare() {
		return includedRare;
	}
	
	public int includedEpic() {
		return includedEpic;
	}
	
	public int includedLegendary() {
		return includedLegendary;
	}
}
