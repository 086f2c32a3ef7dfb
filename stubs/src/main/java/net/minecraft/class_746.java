// Stand-in for Minecraft's ClientPlayerEntity: prints chat lines, and action-bar lines when overlay is true.
package net.minecraft;

public class class_746 extends class_742 {
    public class_746(String name) {
        super(name);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message.getString());
    }
}
