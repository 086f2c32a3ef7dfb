// Stand-in for Minecraft's TextFieldWidget: the text typed into it.
package net.minecraft;

public class class_342 implements class_364 {
    private String text = "";

    /**
     * All constructor arguments are ignored, unlike Minecraft's text field.
     */
    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
    }

    public String method_1882() {
        return text;
    }

    public void method_1852(String text) {
        this.text = text;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25300(null, "[field: " + text + "]", 0, 0, 0);
    }
}
