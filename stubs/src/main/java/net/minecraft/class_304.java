// Stand-in for Minecraft's KeyBinding: counts presses until the mod reads them.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private final int code;
    private final String category;
    private int timesPressed;

    /**
     * The key type is ignored, and unlike Minecraft nothing registers the binding globally.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public String method_1431() {
        return translationKey;
    }

    public String method_1423() {
        return category;
    }

    public int code() {
        return code;
    }

    public void press() {
        timesPressed++;
    }
}
