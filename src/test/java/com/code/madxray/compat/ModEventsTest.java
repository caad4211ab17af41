/*
 * Checks ModEvents.BUS. A right-click through the game should reach a subscriber as a
 * RightClickBlock carrying the player, level, hand and position, while the mod's use-block
 * listener answers PASS. The second test shows that a handler's single parameter type picks its
 * events, so Object receives a String. It also shows that two-parameter handlers are skipped, that
 * registering twice still delivers once, and that a throwing handler is logged to System.err while
 * the other handler still gets the event.
 */
package com.code.madxray.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.code.madxray.TestGame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;

class ModEventsTest {

    public static class Listener {
        /**
         * Collects every event onAny receives; finding "two parameters" here would mean the
         * two-argument method was called.
         */
        final List<Object> received = new ArrayList<>();

        @SubscribeEvent
        public void onAny(Object event) {
            received.add(event);
        }

        @SubscribeEvent
        public void onTwo(Object event, Object other) {
            received.add("two parameters");
        }
    }

    public static class Failing {
        @SubscribeEvent
        public void onString(String event) {
            throw new IllegalStateException("handler broke");
        }
    }

    @Test
    void rightClickOnABlockReachesARegisteredListener() throws Exception {
        Minecraft mc = TestGame.start(null);
        Listener listener = new Listener();
        ModEvents.BUS.register(listener);
        // The bus is static, so the finally block unregisters the listener even when the assertion
        // fails, keeping it out of other tests.
        try {
            assertEquals(InteractionResult.PASS, mc.rightClickBlock(new BlockPos(3, 64, -7)));
        } finally {
            ModEvents.BUS.unregister(listener);
        }
        PlayerInteractEvent.RightClickBlock event = (PlayerInteractEvent.RightClickBlock) listener.received.get(0);
        assertSame(mc.player, event.getEntity());
        assertSame(mc.level, event.getLevel());
        assertEquals(InteractionHand.MAIN_HAND, event.getHand());
        assertEquals(new BlockPos(3, 64, -7), event.getPos());
    }

    @Test
    void busDeliversToSupertypesOnceSkipsBadHandlersAndLogsFailures() {
        Listener listener = new Listener();
        Failing failing = new Failing();
        ModEvents.BUS.register(failing);
        ModEvents.BUS.register(listener);
        // Although the listener is registered twice, the assertion below expects one copy of the
        // event.
        ModEvents.BUS.register(listener);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The bus logs failures to System.err, so the test swaps it for a buffer and restores it
        // in the finally block.
        System.setErr(new PrintStream(log, true));
        try {
            ModEvents.BUS.post("event");
        } finally {
            System.setErr(err);
        }
        assertEquals(List.of("event"), listener.received);
        assertTrue(log.toString().contains("handler broke"), log.toString());

        ModEvents.BUS.unregister(listener);
        ModEvents.BUS.unregister(failing);
        ModEvents.BUS.post("again");
        assertEquals(List.of("event"), listener.received);
    }
}
