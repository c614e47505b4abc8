/* Stand-in for Minecraft 1.20.1, not its own class. */
package net.minecraft.client.gui;

/** Every glyph is six pixels wide; formatting codes take no room. */
public class Font {
    public int m_92895_(String text) { return text.replaceAll("§.", "").length() * 6; }
}
