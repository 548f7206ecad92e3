package com.tornebex.doghouse.block;

/**
 * The wood types a kennel and its roof come in. The ids name the registered blocks and items, so
 * renaming one changes which saved kennels match.
 */
public enum KennelWood {

    OAK("oak"),
    SPRUCE("spruce"),
    BIRCH("birch"),
    JUNGLE("jungle"),
    ACACIA("acacia"),
    DARK_OAK("dark_oak"),
    MANGROVE("mangrove"),
    CHERRY("cherry"),
    BAMBOO("bamboo"),
    CRIMSON("crimson"),
    WARPED("warped");

    private final String id;

    KennelWood(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
