// Host stand-in (Forge 47): an event bus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** Registers the @SubscribeEvent methods: static ones of a Class, instance ones of any other object. */
    void register(Object target);

    /** Runs the handlers in priority order, skipping those that don't receive cancelled events once it is
     *  cancelled; gives whether it ended cancelled. */
    boolean post(Event event);
}
