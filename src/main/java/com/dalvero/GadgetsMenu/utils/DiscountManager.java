/*
 * Chooses the lore shown to one player for a priced item: an unpurchasable item gets the fixed
 * unpurchasable lore, a player short on mystery dust gets a lore naming the shortfall, and
 * otherwise the lore passed in is used.
 */
package com.dalvero.GadgetsMenu.utils;

import com.dalvero.GadgetsMenu.GadgetsMenu;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class DiscountManager {

    private Player player;
    private boolean purchasable;
    private int price;
    private List<String> lore;

    public DiscountManager(Player player, boolean purchasable, int price, List<String> lore ){
        this.player = player;
        this.purchasable = purchasable;
        this.price = price;

        this.lore = new ArrayList<String>();
        if(!purchasable){
            //不可购买时使用ITEM_UNPURCHASABLE的lore
            for(String s : EnumItem.ITEM_UNPURCHASABLE.getLore())
                this.lore.add(s);
            return;
        }

        //检查玩家是否有足够的神秘粉尘
        if(GadgetsMenu.getPlayerManager(player).getMysteryDust() < price){
            //使用NOT_ENOUGH_MYSTERY_DUST渲染lore
            for(String s : EnumItem.NOT_ENOUGH_MYSTERY_DUST.getLore())
                this.lore.add(
                        s.replace("{SURPLUS_MYSTERY_DUST}", String.valueOf(price - GadgetsMenu.getPlayerManager(player).getMysteryDust()))
                );
            // Returning here keeps the shortfall lore; for example, a price of 100 with 40 dust
            // fills the placeholder with 60.
            return;
        }

        // Only reached when purchasable and affordable; the caller's list itself replaces the
        // empty one.
        this.lore = lore;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isPurchasable() {
        return purchasable;
    }

    public int getPrice() {
        return price;
    }

    public List<String> getLore() {
        return lore;
    }
}
