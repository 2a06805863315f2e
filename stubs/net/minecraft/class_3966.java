// Stand-in for the game's entity hit of a raycast.
package net.minecraft;

public record class_3966(class_1297 method_17782) {
}
