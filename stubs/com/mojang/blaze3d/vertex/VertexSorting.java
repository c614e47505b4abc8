/* Stand-in for Minecraft 1.20.1, not the game's class: only the members this mod calls, by SRG name. */
package com.mojang.blaze3d.vertex;

public interface VertexSorting {
    VertexSorting f_276633_ = new VertexSorting() {};
}
