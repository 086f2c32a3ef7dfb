// Stand-in for Minecraft's Entity: a named entity.
package net.minecraft;

public class class_1297 {
    private final class_2561 name;

    public class_1297(String name) {
        this.name = class_2561.method_30163(name);
    }

    public class_2561 method_5477() {
        return name;
    }
}
