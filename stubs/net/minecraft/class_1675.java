// Stand-in for the game's projectile raycast over the world's entities.
package net.minecraft;

import java.util.function.Predicate;

public final class class_1675 {
    /**
     * Of the world's entities other than the shooter that lie in the box and pass the predicate,
     * the nearest whose body the segment start-end crosses within the squared distance, or null.
     */
    public static class_3966 method_18075(class_1297 shooter, class_243 start, class_243 end, class_238 box,
            Predicate<class_1297> predicate, double maxSquaredDistance) {
        double length2 = end.method_1031(-start.field_1352, -start.field_1351, -start.field_1350).lengthSquared();
        class_3966 hit = null;
        double best = maxSquaredDistance;
        for (class_1297 entity : class_310.method_1551().world) {
            class_238 body = entity.method_5829();
            if (entity == shooter || !body.intersects(box) || !predicate.test(entity)) continue;
            double t = body.enter(start, end), distance2 = t * t * length2;
            if (t >= 0 && distance2 <= best) {
                best = distance2;
                hit = new class_3966(entity);
            }
        }
        return hit;
    }
}
