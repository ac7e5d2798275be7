// Stand-in for Minecraft's Component: literal or translatable text.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public interface Component {
    String getString();

    static Component m_237113_(String text) {
        return new Text(text, false);
    }

    static Component m_237115_(String key) {
        return new Text(key, true);
    }

    static Component m_237119_() {
        return m_237113_("");
    }

    record Text(String content, boolean translate) implements Component {
        @Override
        public String getString() {
            return translate ? Language.m_128107_().m_118919_(content) : content;
        }
    }
}
