package com.tornebex.doghouse.item;

import com.tornebex.doghouse.block.KennelWood;

import net.minecraft.world.item.Item;

/** A kennel roof item belonging to one kennel wood type. */
public class KennelRoofItem extends Item {

    /**
     * Fixed at construction; each wood type gets its own roof item.
     */
    private final KennelWood wood;

    public KennelRoofItem(Properties properties, KennelWood wood) {
        super(properties);
        this.wood = wood;
    }

    public KennelWood getWood() {
        return wood;
    }
}
