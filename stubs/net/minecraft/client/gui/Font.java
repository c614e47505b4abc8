/* Stand-in for Minecraft 1.20.1, not the game's class: only the members this mod calls, by SRG name. */
package net.minecraft.client.gui;

/** Every glyph is six pixels wide; formatting codes take no room. */
public class Font {
    public int m_92895_(String text) { return text.replaceAll("§.", "").length() * 6; }
}
