/*
 * Registers one creative tab, main, whose icon comes from the dog tag item and whose contents are
 * listed by the display lambda in a fixed order.
 */
package com.tornebex.doghouse.registry;

import com.tornebex.doghouse.block.KennelWood;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "doghouse");

    // All kennels first, then all roofs, then the dog tag.
    public static final RegistryObject<CreativeModeTab> MAIN = CREATIVE_MODE_TABS.register("main",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("creativetab.doghouse.main"))
                    .m_257737_(() -> ModItems.DOG_TAG.get().m_7968_())
                    .m_257501_((parameters, output) -> {
                        // Each lookup expects ModItems to hold an item for every KennelWood, which
                        // its static block provides by looping over all values.
                        for (KennelWood wood : KennelWood.values()) {
                            output.m_246326_(ModItems.KENNELS.get(wood).get());
                        }
                        // A second pass keeps every roof after every kennel instead of pairing
                        // each kennel with its own roof.
                        for (KennelWood wood : KennelWood.values()) {
                            output.m_246326_(ModItems.KENNEL_ROOFS.get(wood).get());
                        }
                        output.m_246326_(ModItems.DOG_TAG.get());
                    })
                    .m_257652_());

    private ModCreativeTabs() {
    }
}
