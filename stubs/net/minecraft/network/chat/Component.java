// Plain stand-in for Minecraft's Component (net.minecraft.network.chat.Component), not the real class:
// a literal text or a translation key looked up in the loaded language files.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public class Component {
    /** The en_us entries of every loaded mod. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String text;
    private final boolean translate;

    private Component(String text, boolean translate) {
        this.text = text;
        this.translate = translate;
    }

    /** literal */
    public static Component m_237113_(String text) {
        return new Component(text, false);
    }

    /** translatable */
    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    public String getString() {
        return translate ? LANGUAGE.getOrDefault(text, text) : text;
    }
}
