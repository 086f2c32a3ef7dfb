// Stand-in for Minecraft's TextRenderer: draws text by printing it.
package net.minecraft;

import org.joml.Matrix4f;

public class class_327 {
    public int method_27525(class_5348 text) {
        // Width is a fixed six per character, not Minecraft's glyph widths.
        return text.getString().length() * 6;
    }

    public int method_30882(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix,
            class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) {
        System.out.println("[draw] " + text.getString());
        return (int) x + method_27525(text);
    }

    public enum class_6415 {
        field_33993
    }
}
