package me.pelvanor.jjcd.resource;

/**
 * AES-256 key, stored masked (each entry XOR MASK).
 */
public final class OverrideKey {
    private static final int MASK = 0x3A5D7F91;

    // Placeholder: the 32 masked key entries go here
    private static final int[] ENC = new int[32];

    private OverrideKey() {
    }

    /**
     * Returns a new array on every call, so the caller may overwrite it after use.
     */
    public static byte[] get() {
        byte[] key = new byte[32];
        for (int i = 0; i < key.length; i++)
            key[i] = (byte) (ENC[i] ^ MASK);
        return key;
    }
}
