// Stand-in for Minecraft's Element: a widget on a screen.
package net.minecraft;

public interface class_364 {
    void method_25394(class_332 context, int mouseX, int mouseY, float delta);
}
