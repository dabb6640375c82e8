// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.contents.TranslatableContents;

public class MutableComponent implements Component {
    private final TranslatableContents contents;
    private String appended = "";
    public final List<ChatFormatting> formats = new ArrayList<>();

    MutableComponent(TranslatableContents contents) { this.contents = contents; }
    public MutableComponent m_130946_(String text) { appended += text; return this; }
    /**
     * Only records the formats in a list, whereas Minecraft's withStyle merges them into the
     * component's style.
     */
    public MutableComponent m_130944_(ChatFormatting... formats) { this.formats.addAll(List.of(formats)); return this; }
    public ComponentContents m_214077_() { return contents; }
    public String getString() { return I18n.m_118938_(contents.m_237508_()) + appended; }
}
