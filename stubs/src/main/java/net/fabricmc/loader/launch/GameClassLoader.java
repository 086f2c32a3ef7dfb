// Part of the Fabric Loader stand-in: defines the game, its API stand-ins and the mods child-first, through the Mixin transformer.
package net.fabricmc.loader.launch;

import java.io.IOException;
import java.io.InputStream;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

class GameClassLoader extends ClassLoader {
    private static final String[] GAME_PACKAGES = {"net.minecraft.", "net.fabricmc.fabric.", "com.terraformersmc.", "org.telsatro."};
    private final IMixinTransformer transformer;

    GameClassLoader(IMixinTransformer transformer, ClassLoader parent) {
        super(parent);
        this.transformer = transformer;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        boolean game = false;
        for (String prefix : GAME_PACKAGES) {
            game |= name.startsWith(prefix);
        }
        // Names outside these prefixes go to the parent unwoven, so mixins apply only to classes
        // in these packages.
        if (!game) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) {
                return loaded;
            }
            try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) {
                    throw new ClassNotFoundException(name);
                }
                byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }
}
