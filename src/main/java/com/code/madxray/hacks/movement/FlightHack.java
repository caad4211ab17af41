/*
 * Adds two speed settings, each from 1 to 10, to the flight section. On every tick the hack runs,
 * it hands the player's ridden vehicle to one VehicleFlightController, or tells that controller to
 * release when nothing is ridden.
 */
package com.code.madxray.hacks.movement;

import com.code.madxray.config.ModConfigSpec;
import com.code.madxray.hacks.Hack;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

/** Flies the vehicle the player rides, at the configured speeds. */
public final class FlightHack extends Hack {

    private final ModConfigSpec.IntValue horizontalSpeed;
    private final ModConfigSpec.IntValue verticalSpeed;
    private final VehicleFlightController vehicleFlight = new VehicleFlightController();

    public FlightHack(ModConfigSpec.Builder builder) {
        super("flight", builder);
        this.horizontalSpeed = builder.defineInRange("horizontalSpeed", 1, 1, 10);
        this.verticalSpeed = builder.defineInRange("verticalSpeed", 1, 1, 10);
        // Closes the section the Hack constructor opened. It has to follow the last define, or
        // later settings would land under flight.
        builder.pop();
    }

    public float getHorizontalSpeed() {
        return horizontalSpeed.get();
    }

    public float getVerticalSpeed() {
        return verticalSpeed.get();
    }

    @Override
    public void tick(Minecraft client) {
        Entity vehicle = VehicleFlightController.getRiddenVehicle(client);
        if (vehicle != null) {
            vehicleFlight.tick(client, vehicle);
        } else {
            vehicleFlight.release();
        }
    }
}
