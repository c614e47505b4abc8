/* Stand-in for Forge 47, not its own class. */
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** An object's @SubscribeEvent instance methods, or a class's static ones, each for its parameter's type. */
    void register(Object target);

    /** Calls every listener whose event type the event is; true when a listener cancelled it. */
    boolean post(Event event);
}
