/* Stand-in for Minecraft 1.20.1, not its own class. */
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/** Only the ender dragon's layer definition: its part names and nesting, with no cubes; only the jaw is posed. */
public class EnderDragonRenderer {
    public static LayerDefinition m_173974_() {
        return new LayerDefinition(() -> part("head", head(), "neck", "body",
                "left_wing", part("left_wing_tip"), "right_wing", part("right_wing_tip"),
                "left_front_leg", part("left_front_leg_tip", part("left_front_foot")),
                "right_front_leg", part("right_front_leg_tip", part("right_front_foot")),
                "left_hind_leg", part("left_hind_leg_tip", part("left_hind_foot")),
                "right_hind_leg", part("right_hind_leg_tip", part("right_hind_foot"))));
    }

    /** The jaw hangs below the head's pivot, so the head's roll moves it. */
    private static ModelPart head() {
        ModelPart head = part("jaw");
        head.m_171324_("jaw").f_104201_ = 4.0F;
        return head;
    }

    /** Each name is followed by its part when that part has children. */
    private static ModelPart part(Object... namesAndParts) {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        for (int i = 0; i < namesAndParts.length; i++) {
            boolean nested = i + 1 < namesAndParts.length && namesAndParts[i + 1] instanceof ModelPart;
            children.put((String) namesAndParts[i], nested ? (ModelPart) namesAndParts[++i] : new ModelPart(Map.of()));
        }
        return new ModelPart(children);
    }
}
