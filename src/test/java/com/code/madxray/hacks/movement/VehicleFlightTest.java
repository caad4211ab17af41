/*
 * Starts the mod with a given config, seats the player on a plain Entity, holds one key for one
 * tick at a time and checks the vehicle's motion. The cases cover direction by yaw, scale by
 * speed, clamping of speeds read from the file, restoring each vehicle's own gravity, and leaving
 * the vehicle alone when the client is not authoritative or flight is off.
 */
package com.code.madxray.hacks.movement;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.code.madxray.TestGame;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

class VehicleFlightTest {

    private static final String ON = "{\"flight\": {\"enabled\": true}}";

    private static Minecraft ride(String config, Entity vehicle) throws Exception {
        Minecraft mc = TestGame.start(config);
        mc.player.startRiding(vehicle);
        return mc;
    }

    /** Holds {@code key} for one tick and checks the vehicle's motion. */
    private static void assertMotion(Minecraft mc, Entity vehicle, int key, double x, double y, double z) {
        mc.pressKey(key);
        mc.tick();
        mc.releaseKey(key);
        Vec3 motion = vehicle.getDeltaMovement();
        assertArrayEquals(new double[] {x, y, z}, new double[] {motion.x(), motion.y(), motion.z()}, 1e-9,
                "key " + key);
    }

    @Test
    void keysSteerTheVehicleAlongTheYawAtTheConfiguredSpeeds() throws Exception {
        Entity boat = new Entity();
        // Speeds 3 and 2 give 0.6 and 0.4, which is 0.2 of motion per unit. At yaw 90, key 87
        // moves along -x. Each call replaces the motion rather than adding to it, so the next key
        // shows +0.6 alone.
        Minecraft mc = ride("{\"flight\": {\"enabled\": true, \"horizontalSpeed\": 3, \"verticalSpeed\": 2}}", boat);
        mc.player.setYRot(90.0f);
        // Both fall distances start at 4, so the zeros asserted at the end show that flight clears
        // them for vehicle and player.
        boat.fallDistance = 4.0;
        mc.player.fallDistance = 4.0;
        assertMotion(mc, boat, 87, -0.6, 0.0, 0.0);
        assertMotion(mc, boat, 83, 0.6, 0.0, 0.0);
        assertMotion(mc, boat, 65, 0.0, 0.0, 0.6);
        assertMotion(mc, boat, 68, 0.0, 0.0, -0.6);
        assertMotion(mc, boat, 32, 0.0, 0.4, 0.0);
        assertMotion(mc, boat, 341, 0.0, -0.4, 0.0);
        assertTrue(boat.isNoGravity());
        assertEquals(0.0, boat.fallDistance);
        assertEquals(0.0, mc.player.fallDistance);
    }

    @Test
    void speedsOutsideTheirRangeInTheFileAreClamped() throws Exception {
        Entity boat = new Entity();
        Minecraft mc = ride("{\"flight\": {\"enabled\": true, \"horizontalSpeed\": 50, \"verticalSpeed\": 0}}", boat);
        // The value 50 is lowered to 10, giving 2.0, and 0 is raised to 1, giving 0.2. At the
        // default yaw, key 87 moves along +z.
        assertMotion(mc, boat, 87, 0.0, 0.0, 2.0);
        assertMotion(mc, boat, 32, 0.0, 0.2, 0.0);
    }

    @Test
    void changingVehicleOrGettingOffGivesTheVehicleItsOwnGravityBack() throws Exception {
        Entity minecart = new Entity();
        minecart.setNoGravity(true);
        Entity boat = new Entity();
        Minecraft mc = ride(ON, minecart);
        mc.tick();
        mc.player.stopRiding();
        mc.player.startRiding(boat);
        mc.tick();
        // The minecart had no gravity before it was ridden and keeps that, so release restores the
        // earlier value instead of always turning gravity on.
        assertTrue(minecart.isNoGravity());
        assertTrue(boat.isNoGravity());
        mc.player.stopRiding();
        mc.tick();
        assertFalse(boat.isNoGravity());
    }

    @Test
    void vehicleIsLeftAloneWhenNotAuthoritativeOrWithFlightOff() throws Exception {
        Entity remote = new Entity();
        remote.setLocalInstanceAuthoritative(false);
        Minecraft mc = ride(ON, remote);
        assertMotion(mc, remote, 87, 0.0, 0.0, 0.0);
        assertFalse(remote.isNoGravity());

        Entity boat = new Entity();
        // Passing null deletes the config, so flight stays at its default, off.
        mc = ride(null, boat);
        assertMotion(mc, boat, 87, 0.0, 0.0, 0.0);
        assertFalse(boat.isNoGravity());
    }
}
