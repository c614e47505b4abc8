/* Stand-in for Minecraft 1.20.1, not the game's class: only the members this mod calls, by SRG name. */
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    @Override
    public String toString() { return namespace + ":" + path; }
}
