// Stand-in for Minecraft's AdvancementProgress: done once every criterion is granted.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Done needs a non-empty criteria set that is fully granted; granting an unknown or already
 * granted criterion returns false.
 */
public class AdvancementProgress {
    private final Set<String> criteria;
    private final Set<String> granted = new HashSet<>();

    public AdvancementProgress(Set<String> criteria) {
        this.criteria = criteria;
    }

    public boolean m_8193_() {
        return !criteria.isEmpty() && granted.containsAll(criteria);
    }

    public Iterable<String> m_8219_() {
        List<String> remaining = new ArrayList<>();
        for (String criterion : criteria)
            if (!granted.contains(criterion))
                remaining.add(criterion);
        return remaining;
    }

    public boolean m_8196_(String criterion) {
        return criteria.contains(criterion) && granted.add(criterion);
    }
}
