// Stand-in for the game's entity: a 0.6 x 1.8 block body standing at a position, looking along a
// direction, its eyes 1.62 blocks up.
package net.minecraft;

public class class_1297 {
    final class_243 pos, look;
    public boolean spectator;

    public class_1297(class_243 pos, class_243 look) {
        this.pos = pos;
        this.look = look.method_1021(1 / Math.sqrt(look.lengthSquared()));
    }

    public class_243 method_5836(float tickDelta) {
        return pos.method_1031(0, 1.62, 0);
    }

    public class_243 method_5828(float tickDelta) {
        return look;
    }

    public class_238 method_5829() {
        return new class_238(pos.method_1031(-0.3, 0, -0.3).xyz(), pos.method_1031(0.3, 1.8, 0.3).xyz());
    }

    public boolean method_7325() {
        return spectator;
    }

    /** Plays a sound: the client records it. */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        class_310.method_1551().sounds.add(sound.id() + " volume " + volume + " pitch " + pitch);
    }
}
