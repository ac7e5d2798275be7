// Stand-in for Minecraft's KeyMapping: held state and queued clicks.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final int key;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.key = keyCode;
    }

    public void m_7249_(boolean isDown) {
        this.isDown = isDown;
    }

    public boolean m_90859_() {
        if (clickCount == 0)
            return false;
        clickCount--;
        return true;
    }

    public String m_90860_() {
        return name;
    }

    public int getKeyCode() {
        return key;
    }

    /** What the keyboard callback does for a press of this mapping's key. */
    public void click() {
        clickCount++;
    }
}
