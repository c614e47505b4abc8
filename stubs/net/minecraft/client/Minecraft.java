/* Stand-in for Minecraft 1.20.1, not its own class. */
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;

public class Minecraft {
    /**
     * Created at class load; Minecraft assigns it in its constructor.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_;
    public final GameRenderer f_91063_ = new GameRenderer();
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    private final Window window = new Window();

    public static Minecraft m_91087_() { return INSTANCE; }
    public Window m_91268_() { return window; }
}
