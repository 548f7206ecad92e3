/*
 * Lists the kennel's roof looks as a block-state property: NONE, eleven wood roofs and PAINTED,
 * each stored by its lowercase name.
 */
package com.tornebex.doghouse.block;

import javax.annotation.Nullable;

import net.minecraft.util.StringRepresentable;

public enum KennelRoof implements StringRepresentable {

    NONE("none", null),
    OAK("oak", KennelWood.OAK),
    SPRUCE("spruce", KennelWood.SPRUCE),
    BIRCH("birch", KennelWood.BIRCH),
    JUNGLE("jungle", KennelWood.JUNGLE),
    ACACIA("acacia", KennelWood.ACACIA),
    DARK_OAK("dark_oak", KennelWood.DARK_OAK),
    MANGROVE("mangrove", KennelWood.MANGROVE),
    CHERRY("cherry", KennelWood.CHERRY),
    BAMBOO("bamboo", KennelWood.BAMBOO),
    CRIMSON("crimson", KennelWood.CRIMSON),
    WARPED("warped", KennelWood.WARPED),
    // Any roof together with a roof dye.
    PAINTED("painted", null);

    private final String name;
    @Nullable
    private final KennelWood wood;

    KennelRoof(String name, @Nullable KennelWood wood) {
        this.name = name;
        this.wood = wood;
    }

    @Override
    public String m_7912_() {
        return name;
    }

    // The roof for the given wood; throws if none matches.
    public static KennelRoof of(KennelWood wood) {
        // Compares by identity and returns the first match; NONE comes before PAINTED, so of(null)
        // returns NONE.
        for (KennelRoof roof : values()) {
            if (roof.wood == wood) {
                return roof;
            }
        }
        throw new IllegalArgumentException("No roof for " + wood);
    }
}
