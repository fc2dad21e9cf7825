// Plain stand-in for Minecraft's CompoundTag (net.minecraft.nbt.CompoundTag), not the real class.
// It holds ints, longs and booleans (as bytes) and writes them in the NBT layout.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** putInt */
    public void m_128405_(String key, int value) { values.put(key, value); }
    /** putLong */
    public void m_128356_(String key, long value) { values.put(key, value); }
    /** putBoolean */
    public void m_128379_(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }

    /** getInt: 0 when missing */
    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    /** getLong: 0 when missing */
    public long m_128454_(String key) { return values.get(key) instanceof Long l ? l : 0; }
    /** getBoolean: false when missing */
    public boolean m_128471_(String key) { return values.get(key) instanceof Byte b && b != 0; }

    /** write: each entry as type id, name and payload, closed by the end tag */
    public void m_6434_(DataOutput out) throws IOException {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            out.writeByte(v instanceof Byte ? 1 : v instanceof Integer ? 3 : 4);
            out.writeUTF(e.getKey());
            if (v instanceof Byte b) out.writeByte(b);
            else if (v instanceof Integer i) out.writeInt(i);
            else out.writeLong((Long) v);
        }
        out.writeByte(0);
    }

    public static CompoundTag read(DataInput in) throws IOException {
        CompoundTag tag = new CompoundTag();
        for (byte type = in.readByte(); type != 0; type = in.readByte()) {
            String key = in.readUTF();
            tag.values.put(key, type == 1 ? (Object) in.readByte() : type == 3 ? (Object) in.readInt() : (Object) in.readLong());
        }
        return tag;
    }
}
