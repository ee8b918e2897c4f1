// Stand-in for NeoForge: common setup, posted on the mod bus after registration; the loader
// posts it on the main thread, so enqueued work runs there at once.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {

    public void enqueueWork(Runnable work) {
        work.run();
    }
}
