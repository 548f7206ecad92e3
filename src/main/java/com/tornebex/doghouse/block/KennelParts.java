package com.tornebex.doghouse.block;

import javax.annotation.Nullable;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.WoolCarpetBlock;

/**
 * Helpers for the dyes and carpets used on a kennel.
 */
public final class KennelParts {

    private KennelParts() {
    }

    /** The color of a dye item, or null for anything else. */
    @Nullable
    public static DyeColor dyeColor(ItemStack stack) {
        return stack.m_41720_() instanceof DyeItem dye ? dye.m_41089_() : null;
    }

    /** The color of a wool carpet item, or null for anything else. */
    @Nullable
    public static DyeColor carpetColor(ItemStack stack) {
        return stack.m_41720_() instanceof BlockItem blockItem
                && blockItem.m_40614_() instanceof WoolCarpetBlock carpet
                ? carpet.m_58309_()
                : null;
    }

    public static int tintOf(DyeColor color) {
        // Packs the 0..1 components into 0xRRGGBB with no alpha. For example, {1.0, 0.5, 0.0}
        // gives 0xFF7F00, because 0.5 * 255 truncates to 127.
        float[] diffuse = color.m_41068_();
        return (int) (diffuse[0] * 255) << 16
                | (int) (diffuse[1] * 255) << 8
                | (int) (diffuse[2] * 255);
    }
}
