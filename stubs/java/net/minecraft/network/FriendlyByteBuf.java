// Stand-in for Minecraft's FriendlyByteBuf: wraps a netty ByteBuf with the reads and writes
// jjcd uses. Compound tags go as type-tagged entries (a stand-in for Minecraft's NBT format).
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public int readInt() {
        return source.readInt();
    }

    public FriendlyByteBuf writeInt(int value) {
        source.writeInt(value);
        return this;
    }

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        // Three 4-byte ints, 12 bytes in all; Minecraft packs the position into one 8-byte long,
        // so the layouts differ.
        source.writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_());
        return this;
    }

    public BlockPos m_130135_() {
        return new BlockPos(source.readInt(), source.readInt(), source.readInt());
    }

    public FriendlyByteBuf m_130077_(UUID uuid) {
        source.writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    public UUID m_130259_() {
        return new UUID(source.readLong(), source.readLong());
    }

    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        // A null tag throws here; Minecraft writes an empty marker for null.
        source.writeInt(tag.m_128431_().size());
        for (String key : tag.m_128431_()) {
            writeString(key);
            Object value = tag.rawValue(key);
            if (value instanceof CompoundTag inner) {
                source.writeByte('c');
                m_130079_(inner);
            } else if (value instanceof String text) {
                source.writeByte('s');
                writeString(text);
            } else if (value instanceof Byte flag) {
                source.writeByte('b');
                source.writeByte(flag);
            } else {
                source.writeByte('d');
                source.writeDouble(((Number) value).doubleValue());
            }
        }
        return this;
    }

    public CompoundTag m_130260_() {
        CompoundTag tag = new CompoundTag();
        int size = source.readInt();
        for (int i = 0; i < size; i++) {
            String key = readString();
            switch (source.readByte()) {
                case 'c' -> tag.m_128365_(key, m_130260_());
                case 's' -> tag.m_128359_(key, readString());
                case 'b' -> tag.m_128379_(key, source.readByte() != 0);
                default -> tag.m_128347_(key, source.readDouble());
            }
        }
        return tag;
    }

    /**
     * The length goes as a 4-byte int; Minecraft writes a VarInt length and checks a maximum
     * length.
     */
    private void writeString(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        source.writeInt(bytes.length).writeBytes(bytes);
    }

    private String readString() {
        byte[] bytes = new byte[source.readInt()];
        source.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
