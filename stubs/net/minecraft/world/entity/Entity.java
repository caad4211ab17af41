// Stand-in for the game's entity (Mojang name): not the game. It keeps the state that this
// mod reads and sets; the game sets the rest. It runs no physics.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public class Entity {

    public double fallDistance;
    private Entity vehicle;
    private boolean noGravity;
    private boolean removed;
    private boolean localInstanceAuthoritative = true;
    private float yRot;
    private Vec3 deltaMovement = new Vec3(0.0, 0.0, 0.0);

    public void startRiding(Entity vehicle) {
        this.vehicle = vehicle;
    }

    public void stopRiding() {
        vehicle = null;
    }

    public boolean isPassenger() {
        return vehicle != null;
    }

    /** The entity at the bottom of the stack this one rides; itself when it rides nothing. */
    public Entity getRootVehicle() {
        Entity root = this;
        while (root.vehicle != null) {
            root = root.vehicle;
        }
        return root;
    }

    /** Whether this client moves the entity itself rather than following the server. */
    public boolean isLocalInstanceAuthoritative() {
        return localInstanceAuthoritative;
    }

    public void setLocalInstanceAuthoritative(boolean localInstanceAuthoritative) {
        this.localInstanceAuthoritative = localInstanceAuthoritative;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        deltaMovement = new Vec3(x, y, z);
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }
}
