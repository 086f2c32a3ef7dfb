// Stand-in for Minecraft's EntityRenderer: draws an entity's name label.
package net.minecraft;

public class class_897<T extends class_1297> {
    private final class_327 textRenderer;

    public class_897(class_327 textRenderer) {
        this.textRenderer = textRenderer;
    }

    public class_327 method_3932() {
        return textRenderer;
    }

    /**
     * Skips Minecraft's distance check, positioning, scaling and background, and draws the text
     * once.
     */
    public void method_3926(T entity, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light, float tickDelta) {
        float x = -textRenderer.method_27525(text) / 2f;
        textRenderer.method_30882(text, x, 0, -1, false, matrices.method_23760().method_23761(), vertexConsumers,
                class_327.class_6415.field_33993, 0, light);
    }
}
