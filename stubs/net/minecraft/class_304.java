// Stand-in for the game's key binding: presses of its key are queued by the game and consumed here.
package net.minecraft;

public class class_304 {
    public final String key, category;
    public final int code;
    int presses;

    public class_304(String key, int code, String category) {
        this.key = key;
        this.code = code;
        this.category = category;
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}
