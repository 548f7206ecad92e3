/*
 * Drives the kennel screen on the client through a Host with a living wolf: what it draws and
 * shows as tooltips, the button that frees the kennel, and when the radius slider sends its value
 * to the kennel or takes one from it. Each test starts from a screen opened by useBlock, with the
 * slider taken as the second widget and mouse positions given relative to the panel's corner.
 */
package com.tornebex.doghouse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tornebex.doghouse.client.KennelScreen;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.Blit;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KennelScreenTest {
    private static final ResourceLocation TEXTURE = new ResourceLocation("doghouse", "textures/gui/kennel.png");

    private final Host host = new Host();
    private KennelScreen screen;
    private AbstractSliderButton slider;
    private int left;
    private int top;

    @BeforeEach
    void openTheKennelOfAnAliveWolf() {
        host.wolfAtKennel(1, 1);
        host.player.useBlock(Host.KENNEL);
        screen = (KennelScreen) Minecraft.m_91087_().screen;
        slider = (AbstractSliderButton) screen.widgets.get(1);
        // The panel is 176 by 196 and centred. In the 427 by 240 client window this gives left
        // (427 - 176) / 2 = 125 and top (240 - 196) / 2 = 22.
        left = (screen.width - 176) / 2;
        top = (screen.height - 196) / 2;
    }

    private GuiGraphics render(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, left + mouseX, top + mouseY, 0);
        return graphics;
    }

    private void press(int times) {
        for (int i = 0; i < times; i++) {
            // Each press sends the right-arrow key, which raises the slider stub's value by one
            // over its width.
            slider.m_7933_(AbstractSliderButton.KEY_RIGHT, 0, 0);
        }
    }

    private String shown() {
        return slider.getMessage().getString();
    }

    @Test
    void screenDrawsBackgroundWolfIconGhostsAndHints() {
        GuiGraphics graphics = render(30, 88);
        // The background must be drawn first and the wolf icon second. The four blits with v 32
        // must come in u order 176, 208, 192, 192.
        assertEquals(new Blit(TEXTURE, left, top, 0, 0, 176, 196), graphics.blits.get(0));
        assertEquals(new Blit(TEXTURE, left + 52, top + 26, 176, 16, 16, 16), graphics.blits.get(1));
        assertEquals(List.of(176f, 208f, 192f, 192f),
                graphics.blits.stream().filter(blit -> blit.v() == 32).map(Blit::u).toList());
        // Hovering 30, 88 must give only the "Roof" tooltip, and 60, 30 only the wolf status.
        assertEquals(List.of("Roof"), graphics.tooltips);
        assertEquals(List.of("The wolf is alive"), render(60, 30).tooltips);
    }

    @Test
    void freeButtonTogglesTheKennelAndThePawFollows() {
        Blit pawOff = new Blit(TEXTURE, left + 134, top + 26, 176, 0, 16, 16);
        assertTrue(render(0, 0).blits.contains(pawOff));

        // The click at 140, 30 lands inside the 16-pixel paw at 134, 26. The paw's u must move
        // from 176 to 192 once the kennel is free.
        screen.mouseClicked(left + 140, top + 30, 0);

        assertTrue(host.kennel().isFree());
        assertTrue(render(0, 0).blits.contains(new Blit(TEXTURE, left + 134, top + 26, 192, 0, 16, 16)));
    }

    @Test
    void sliderSendsWhenADragEndsOrAKeyMovesItAndAdoptsChangesMadeElsewhere() {
        assertEquals("16", shown());
        // The click moves the shown value to 4, but the kennel keeps 16 until the release, which
        // sends 4.
        screen.mouseClicked(left + 26, top + 55, 0);
        assertEquals("4", shown());
        assertEquals(16, host.kennel().getRadius());
        screen.m_6348_(left + 100, top + 55, 0);
        assertEquals(4, host.kennel().getRadius());
        screen.tick();

        // Two presses still leave the kennel at 4, and the third brings it to 5.
        press(2);
        assertEquals(4, host.kennel().getRadius());
        press(1);
        assertEquals(5, host.kennel().getRadius());
        screen.tick();
        assertEquals("5", shown());

        // A radius set on the kennel itself must reach the slider after one host tick and one
        // screen tick.
        host.kennel().setRadius(30);
        host.tick(1);
        screen.tick();
        assertEquals("30", shown());
    }

    @Test
    void sliderIgnoresALateEchoAndStopsWaitingAfter20Ticks() {
        press(3);
        screen.tick();
        // With no server player the game mode drops button clicks, so from here on the presses
        // reach no kennel.
        Minecraft.m_91087_().f_91072_.player = null;
        press(4);
        assertEquals("18", shown());

        // The slider keeps its own 18 while it waits for an echo. After 20 more ticks without one
        // it falls back to 17.
        screen.tick();
        assertEquals("18", shown());
        for (int tick = 0; tick < 20; tick++) {
            screen.tick();
        }
        assertEquals("17", shown());
    }
}
