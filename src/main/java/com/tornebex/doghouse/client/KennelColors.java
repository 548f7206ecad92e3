/*
 * Supplies per-position tints for kennel blocks by reading the slots of the block entity there;
 * ClientSetup registers it for every kennel, and KennelParts turns slot items into dye colours and
 * then into packed tint values.
 */
package com.tornebex.doghouse.client;

import com.tornebex.doghouse.block.KennelBlockEntity;
import com.tornebex.doghouse.block.KennelParts;

import javax.annotation.Nullable;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Tints the kennel from its slots: tint index 0 from the body dye, 1 from the roof dye,
 * and 2 from the carpet in the bed slot.
 */
public class KennelColors implements BlockColor {
    /**
     * Returned whenever no tint applies, including unknown tint indices and slots whose item
     * yields no colour.
     */
    private static final int NO_TINT = -1;

    @Override
    public int m_92566_(BlockState state, @Nullable BlockAndTintGetter level, @Nullable BlockPos pos,
                      int tintIndex) {
        // Both parameters are nullable, and the block entity may be missing or of another type.
        if (level == null || pos == null
                || !(level.m_7702_(pos) instanceof KennelBlockEntity kennel)) {
            return NO_TINT;
        }

        DyeColor color = switch (tintIndex) {
            case 0 -> KennelParts.dyeColor(kennel.getItem(KennelBlockEntity.SLOT_BODY_DYE));
            case 1 -> KennelParts.dyeColor(kennel.getItem(KennelBlockEntity.SLOT_ROOF_DYE));
            case 2 -> KennelParts.carpetColor(kennel.getItem(KennelBlockEntity.SLOT_BED));
            default -> null;
        };
        return color == null ? NO_TINT : KennelParts.tintOf(color);
    }
}
