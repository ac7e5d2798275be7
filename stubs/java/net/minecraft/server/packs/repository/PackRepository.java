// Stand-in for Minecraft's PackRepository: the packs its sources offer.
package net.minecraft.server.packs.repository;

import java.util.ArrayList;
import java.util.List;

public class PackRepository {
    private final List<RepositorySource> sources = new ArrayList<>();

    public void addSource(RepositorySource source) {
        sources.add(source);
    }

    public List<Pack> m_10523_() {
        List<Pack> packs = new ArrayList<>();
        for (RepositorySource source : sources)
            source.m_7686_(packs::add);
        return packs;
    }
}
