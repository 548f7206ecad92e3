package com.tornebex.doghouse.client;

import com.tornebex.doghouse.block.KennelBlockEntity;
import com.tornebex.doghouse.home.WolfHome;
import com.tornebex.doghouse.menu.KennelMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/**
 * The kennel GUI.
 * <p>
 * The 176x196 background sits in the top-left corner of a 256x256 atlas, with the icons
 * to its right. Ghost icons mark the empty part slots.
 */
public class KennelScreen extends AbstractContainerScreen<KennelMenu> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("doghouse", "textures/gui/kennel.png");

    private static final int ATLAS_SIZE = 256;
    private static final int ICON_SIZE = 16;

    private static final int PAW_OFF_U = 176;
    private static final int PAW_ON_U = 192;
    private static final int PAW_V = 0;

    private static final int WOLF_V = 16;
    private static final int WOLF_ALIVE_U = 176;
    private static final int WOLF_DEAD_U = 192;
    private static final int WOLF_UNKNOWN_U = 208;
    /** Where the wolf status icon draws, top-left. */
    private static final int WOLF_ICON_X = 52;
    private static final int WOLF_ICON_Y = 26;

    /**
     * Ghost icons on the empty part slots; the tag slot gets no ghost.
     */
    private static final int GHOST_V = 32;
    /**
     * Indexed by menu slot 1-4: roof, bed, body dye, roof dye. Both dye slots share the icon at
     * u=192, and the -1 at index 0 is never read.
     */
    private static final int[] GHOST_U = {-1, 176, 208, 192, 192};
    /**
     * Indexed by the hovered slot's position in the menu. Indexes 0-4 get a hint; any other index
     * shows none.
     */
    private static final String[] SLOT_HINTS = {
            "gui.doghouse.kennel.slot.tag",
            "gui.doghouse.kennel.slot.roof",
            "gui.doghouse.kennel.slot.bed",
            "gui.doghouse.kennel.slot.body_dye",
            "gui.doghouse.kennel.slot.roof_dye"
    };

    /** Top-left corners of the widgets, relative to the window frame. */
    private static final int FREE_BUTTON_X = 132;
    private static final int FREE_BUTTON_Y = 24;
    private static final int FREE_BUTTON_SIZE = 20;
    private static final int SLIDER_X = 26;
    private static final int SLIDER_Y = 50;
    private static final int SLIDER_WIDTH = 126;
    private static final int SLIDER_HEIGHT = 20;

    /** How long the slider waits for the server to echo a change before giving up. */
    private static final int ECHO_TIMEOUT_TICKS = 20;

    private RadiusSlider radiusSlider;

    public KennelScreen(KennelMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // Matches the 176x196 background region of the atlas.
        f_97726_ = 176;
        f_97727_ = 196;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Widgets take absolute positions, so they are built from the frame offsets, read after
        // the superclass call above.
        m_142416_(new FreeButton(f_97735_ + FREE_BUTTON_X, f_97736_ + FREE_BUTTON_Y));
        radiusSlider = m_142416_(new RadiusSlider(f_97735_ + SLIDER_X, f_97736_ + SLIDER_Y));
    }

    @Override
    protected void m_181908_() {
        super.m_181908_();
        // Runs once per tick; the slider's echo timeout counts these calls.
        radiusSlider.syncFromMenu();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.m_280163_(TEXTURE, f_97735_, f_97736_, 0.0F, 0.0F,
                f_97726_, f_97727_, ATLAS_SIZE, ATLAS_SIZE);

        // Status 0 draws no icon. 1 selects alive, 2 dead, and any other value the unknown icon.
        int status = m_6262_().getWolfStatus();
        if (status != KennelMenu.STATUS_NONE) {
            graphics.m_280163_(TEXTURE, f_97735_ + WOLF_ICON_X, f_97736_ + WOLF_ICON_Y,
                    wolfIconU(status), WOLF_V, ICON_SIZE, ICON_SIZE, ATLAS_SIZE, ATLAS_SIZE);
        }

        // Only slots 1-4 get a ghost. Slot 0, the tag slot, has none, and GHOST_U has no entry
        // past index 4.
        for (int slot = 1; slot < KennelBlockEntity.SLOT_COUNT; slot++) {
            Slot kennelSlot = m_6262_().m_38853_(slot);
            if (!kennelSlot.m_6657_()) {
                // Slot coordinates are relative to the frame, so the frame offset is added.
                graphics.m_280163_(TEXTURE, f_97735_ + kennelSlot.f_40220_,
                        f_97736_ + kennelSlot.f_40221_, GHOST_U[slot], GHOST_V,
                        ICON_SIZE, ICON_SIZE, ATLAS_SIZE, ATLAS_SIZE);
            }
        }
    }

    private static int wolfIconU(int status) {
        return switch (status) {
            case KennelMenu.STATUS_ALIVE -> WOLF_ALIVE_U;
            case KennelMenu.STATUS_DEAD -> WOLF_DEAD_U;
            default -> WOLF_UNKNOWN_U;
        };
    }

    @Override
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        super.m_280072_(graphics, mouseX, mouseY);

        if (f_97734_ != null && !f_97734_.m_6657_() && m_6262_().m_142621_().m_41619_()) {
            // indexOf returns -1 for a slot not in the menu list; the range check below skips it.
            int menuIndex = m_6262_().f_38839_.indexOf(f_97734_);
            if (menuIndex >= 0 && menuIndex < SLOT_HINTS.length) {
                graphics.m_280557_(f_96547_, Component.m_237115_(SLOT_HINTS[menuIndex]), mouseX, mouseY);
            }
        }

        int status = m_6262_().getWolfStatus();
        if (status != KennelMenu.STATUS_NONE
                && m_6774_(WOLF_ICON_X, WOLF_ICON_Y, ICON_SIZE, ICON_SIZE, mouseX, mouseY)) {
            String key = switch (status) {
                case KennelMenu.STATUS_ALIVE -> "gui.doghouse.kennel.wolf.alive";
                case KennelMenu.STATUS_DEAD -> "gui.doghouse.kennel.wolf.dead";
                default -> "gui.doghouse.kennel.wolf.unknown";
            };
            graphics.m_280557_(f_96547_, Component.m_237115_(key), mouseX, mouseY);
        }
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        if (button == 0) {
            // A release anywhere still ends the drag, even off the slider's own bounds.
            radiusSlider.finishDrag();
        }
        return super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Title and inventory labels are not drawn.
    }

    /** Sends a menu button click to the server. */
    private void sendButton(int buttonId) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91072_ != null) {
            // Button ids in use are 0 for the free toggle and 64 + radius for the slider.
            minecraft.f_91072_.m_105208_(m_6262_().f_38840_, buttonId);
        }
    }

    /** Toggles the kennel's free mode; the paw icon shows the current state. */
    private final class FreeButton extends Button {
        FreeButton(int x, int y) {
            super(x, y, FREE_BUTTON_SIZE, FREE_BUTTON_SIZE, Component.m_237119_(),
                    button -> sendButton(KennelMenu.BUTTON_TOGGLE_FREE), f_252438_);
            m_257544_(Tooltip.m_257550_(Component.m_237115_("gui.doghouse.kennel.free")));
        }

        @Override
        public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
            super.m_87963_(graphics, mouseX, mouseY, partialTick);
            // The paw reads isFree from the menu, so it flips only once the menu's value changes,
            // not on the click itself.
            int u = m_6262_().isFree() ? PAW_ON_U : PAW_OFF_U;
            // Centres the icon on the button: (20 - 16) / 2 = 2 pixels in from each edge.
            graphics.m_280163_(TEXTURE, m_252754_() + (m_5711_() - ICON_SIZE) / 2,
                    m_252907_() + (m_93694_() - ICON_SIZE) / 2,
                    u, PAW_V, ICON_SIZE, ICON_SIZE, ATLAS_SIZE, ATLAS_SIZE);
        }
    }

    /**
     * Slider for the kennel radius. The value is sent to the server as button id
     * {@code 64 + radius} when a drag ends or a key changes it.
     */
    private final class RadiusSlider extends AbstractSliderButton {
        private boolean dragging;

        /**
         * Set while a sent value has not been echoed back by the server yet, so the echo
         * is not mistaken for a foreign change.
         */
        private boolean awaitingEcho;

        /** Sends are allowed once the menu reports a real radius. */
        private boolean synced;

        private int echoWaitTicks;
        private int seenServerRadius;
        private int lastSentRadius;

        RadiusSlider(int x, int y) {
            super(x, y, SLIDER_WIDTH, SLIDER_HEIGHT, Component.m_237119_(),
                    toValue(m_6262_().getRadius()));
            seenServerRadius = m_6262_().getRadius();
            lastSentRadius = seenServerRadius;
            // A radius below 4 counts as no real value yet. Until one arrives, the slider's
            // starting position is never sent.
            synced = seenServerRadius >= WolfHome.MIN_RADIUS;
            m_257544_(Tooltip.m_257550_(Component.m_237115_("gui.doghouse.kennel.radius")));
            m_5695_();
        }

        /**
         * Inverse of radius(): (r - 4) / 28, so a clamped radius of 18 gives 0.5.
         */
        private static double toValue(int radius) {
            return (WolfHome.clampRadius(radius) - WolfHome.MIN_RADIUS) / 28.0;
        }

        private int radius() {
            // Values 0 to 1 span radii 4 to 32 before clamping; for example, 0.5 gives 4 + 14 =
            // 18. Rounding snaps to whole radii.
            return WolfHome.clampRadius(WolfHome.MIN_RADIUS + (int) Math.round(f_93577_ * 28.0));
        }

        void syncFromMenu() {
            int serverRadius = m_6262_().getRadius();
            if (serverRadius >= WolfHome.MIN_RADIUS) {
                synced = true;
            }

            if (awaitingEcho) {
                // A change is in flight: wait for the echo, but give up after the timeout
                // and take whatever the server holds.
                echoWaitTicks++;
                // The echo arrived, so it is accepted without moving the slider.
                if (serverRadius == lastSentRadius) {
                    awaitingEcho = false;
                    seenServerRadius = serverRadius;
                } else if (echoWaitTicks > ECHO_TIMEOUT_TICKS) {
                    awaitingEcho = false;
                    adoptServerRadius(serverRadius);
                } else {
                    // Intermediate server values are tracked without moving the slider, so they
                    // are not taken as foreign changes once the wait ends.
                    seenServerRadius = serverRadius;
                }
                return;
            }
            if (serverRadius != seenServerRadius) {
                // The radius changed on the server without a send from here.
                adoptServerRadius(serverRadius);
            }
        }

        private void adoptServerRadius(int serverRadius) {
            seenServerRadius = serverRadius;
            lastSentRadius = serverRadius;
            // During a drag the slider keeps the user's position. The adopted value becomes
            // lastSentRadius, so ending the drag still sends the user's value if it differs.
            if (!dragging) {
                f_93577_ = toValue(serverRadius);
                m_5695_();
            }
        }

        /** Ends a drag and sends the value if it changed. */
        void finishDrag() {
            if (dragging) {
                dragging = false;
                sendRadiusIfChanged();
            }
        }

        private void sendRadiusIfChanged() {
            int radius = radius();
            // Nothing is sent before sync, or when the value equals the last one sent or adopted.
            // A drag that ends where it started sends nothing.
            if (synced && radius != lastSentRadius) {
                lastSentRadius = radius;
                // A new send restarts the wait. A late echo of an older send no longer matches
                // lastSentRadius and is treated as an intermediate value.
                awaitingEcho = true;
                echoWaitTicks = 0;
                // For example, radius 18 is sent as id 82.
                sendButton(KennelMenu.BUTTON_RADIUS_BASE + radius);
            }
        }

        @Override
        public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
            boolean handled = super.m_7933_(keyCode, scanCode, modifiers);
            if (handled) {
                // A handled key that leaves the rounded radius unchanged sends nothing.
                sendRadiusIfChanged();
            }
            return handled;
        }

        @Override
        protected void m_5695_() {
            // The label shows the rounded, clamped radius, not the raw slider value.
            m_93666_(Component.m_237113_(Integer.toString(radius())));
        }

        @Override
        protected void m_5697_() {
            // Values are sent when a drag ends or a key changes them.
        }

        @Override
        public void m_5716_(double mouseX, double mouseY) {
            // A click starts a drag, and nothing is sent until finishDrag runs.
            dragging = true;
            super.m_5716_(mouseX, mouseY);
        }

        @Override
        public void m_7691_(double mouseX, double mouseY) {
            super.m_7691_(mouseX, mouseY);
            // finishDrag can run twice per release, here and from the screen. Clearing dragging on
            // the first call makes the second do nothing, so only one value is sent.
            finishDrag();
        }
    }
}
