/* Stand-in for Minecraft 1.20.1, not its own class. */
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<Map.Entry<Integer, Goal>> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(Map.entry(priority, goal));
        goals.sort(Map.Entry.comparingByKey());
    }

    public List<Goal> m_148105_() { return goals.stream().map(Map.Entry::getValue).toList(); }

    /** Runs the first goal, by priority, that can be used now. */
    public void m_25373_() {
        for (Map.Entry<Integer, Goal> goal : goals) {
            if (goal.getValue().m_8036_()) {
                goal.getValue().m_8037_();
                return;
            }
        }
    }
}
