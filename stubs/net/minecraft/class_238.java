// Stand-in for the game's axis-aligned box.
package net.minecraft;

public class class_238 {
    final double[] min, max;

    public class_238(double[] min, double[] max) {
        this.min = min;
        this.max = max;
    }

    /** Stretches the box toward the vector along each axis. */
    public class_238 method_18804(class_243 vector) {
        double[] lo = min.clone(), hi = max.clone(), d = vector.xyz();
        for (int i = 0; i < 3; i++) {
            if (d[i] < 0) lo[i] += d[i]; else hi[i] += d[i];
        }
        return new class_238(lo, hi);
    }

    /** Grows the box by the amounts on both sides of each axis. */
    public class_238 method_1009(double x, double y, double z) {
        double[] lo = min.clone(), hi = max.clone(), d = {x, y, z};
        for (int i = 0; i < 3; i++) {
            lo[i] -= d[i];
            hi[i] += d[i];
        }
        return new class_238(lo, hi);
    }

    boolean intersects(class_238 other) {
        for (int i = 0; i < 3; i++) {
            if (min[i] >= other.max[i] || max[i] <= other.min[i]) return false;
        }
        return true;
    }

    /** The fraction of the segment start-end at which it enters this box, or -1 when it misses. */
    double enter(class_243 start, class_243 end) {
        double[] s = start.xyz(), e = end.xyz();
        double lo = 0, hi = 1;
        for (int i = 0; i < 3; i++) {
            double d = e[i] - s[i];
            if (d == 0) {
                if (s[i] < min[i] || s[i] > max[i]) return -1;
                continue;
            }
            double t1 = (min[i] - s[i]) / d, t2 = (max[i] - s[i]) / d;
            lo = Math.max(lo, Math.min(t1, t2));
            hi = Math.min(hi, Math.max(t1, t2));
        }
        return lo <= hi ? lo : -1;
    }
}
