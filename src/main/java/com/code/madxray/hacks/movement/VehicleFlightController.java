package com.code.madxray.hacks.movement;

import com.code.madxray.hacks.Hack;
import com.code.madxray.hacks.HackManager;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

/**
 * Drives "flight" for a vehicle the local player is riding, forcing it into a
 * gravity-free, player-steered hover using the {@link FlightHack} speeds when
 * that hack is available.
 */
public final class VehicleFlightController {

    /**
     * Scales the hack's numeric speed settings ({@code horizontalSpeed} /
     * {@code verticalSpeed}) to a blocks-per-tick value for the vehicle.
     */
    private static final double SPEED_SCALE = 0.2;

    private Entity flying;
    private boolean previousNoGravity;

    /**
     * Returns the entity the local player is controlling — the root vehicle —
     * or {@code null} if the player isn't riding one or the local instance isn't
     * authoritative for it.
     */
    public static Entity getRiddenVehicle(Minecraft mc) {
        if (mc == null || mc.player == null || !mc.player.isPassenger()) {
            return null;
        }
        Entity vehicle = mc.player.getRootVehicle();
        if (vehicle == null || vehicle == mc.player) {
            return null;
        }
        if (!vehicle.isLocalInstanceAuthoritative()) {
            return null;
        }
        return vehicle;
    }

    /**
     * Applies WASD / jump / descend to the given vehicle and cancels its gravity so
     * it hovers. Also clears the vehicle's and the local player's fall distance. On
     * the first call for a new vehicle it snapshots the vehicle's original no-gravity
     * flag so {@link #release()} can put it back.
     */
    public void tick(Minecraft mc, Entity vehicle) {
        if (mc == null || mc.player == null || vehicle == null) {
            release();
            return;
        }
        if (vehicle != flying) {
            // Restore whatever was being flown before switching targets.
            release();
            flying = vehicle;
            previousNoGravity = vehicle.isNoGravity();
        }

        vehicle.setNoGravity(true);

        float horizontalSpeed = 1.0f;
        float verticalSpeed = 1.0f;
        Hack flight = HackManager.getInstance().getHack("flight");
        if (flight instanceof FlightHack flightHack) {
            horizontalSpeed = flightHack.getHorizontalSpeed();
            verticalSpeed = flightHack.getVerticalSpeed();
        }

        double motionX = 0.0;
        double motionY = 0.0;
        double motionZ = 0.0;

        double yawRad = Math.toRadians(mc.player.getYRot());
        if (mc.options.keyUp.isDown()) {
            motionX -= Math.sin(yawRad) * horizontalSpeed * SPEED_SCALE;
            motionZ += Math.cos(yawRad) * horizontalSpeed * SPEED_SCALE;
        }
        if (mc.options.keyDown.isDown()) {
            motionX += Math.sin(yawRad) * horizontalSpeed * SPEED_SCALE;
            motionZ -= Math.cos(yawRad) * horizontalSpeed * SPEED_SCALE;
        }
        if (mc.options.keyLeft.isDown()) {
            motionX += Math.cos(yawRad) * horizontalSpeed * SPEED_SCALE;
            motionZ += Math.sin(yawRad) * horizontalSpeed * SPEED_SCALE;
        }
        if (mc.options.keyRight.isDown()) {
            motionX -= Math.cos(yawRad) * horizontalSpeed * SPEED_SCALE;
            motionZ -= Math.sin(yawRad) * horizontalSpeed * SPEED_SCALE;
        }

        if (mc.options.keyJump.isDown()) {
            motionY = verticalSpeed * SPEED_SCALE;
        } else if (isDescendKeyDown(mc)) {
            motionY = -verticalSpeed * SPEED_SCALE;
        }

        vehicle.setDeltaMovement(motionX, motionY, motionZ);
        vehicle.fallDistance = 0.0;
        mc.player.fallDistance = 0.0;
    }

    /**
     * Restores the previously-flown vehicle's gravity and stops tracking it. Safe
     * to call any number of times (no-op when nothing is flying).
     */
    public void release() {
        Entity vehicle = flying;
        flying = null;
        if (vehicle == null) {
            return;
        }
        if (!vehicle.isRemoved()) {
            vehicle.setNoGravity(previousNoGravity);
            vehicle.fallDistance = 0.0;
        }
        previousNoGravity = false;
    }

    // Checks the raw descend key code (GLFW left control) directly on the window.
    private static boolean isDescendKeyDown(Minecraft mc) {
        if (mc.getWindow() == null) {
            return false;
        }
        return InputConstants.isKeyDown(mc.getWindow().getWindow(), 341);
    }
}
