// Stand-in for Minecraft's KeyMapping: held state and queued clicks.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final int key;
    private final String category;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.key = keyCode;
        this.category = category;
    }

    public void m_7249_(boolean isDown) {
        this.isDown = isDown;
    }

    public boolean m_90857_() {
        return isDown;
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

    public String m_90858_() {
        return category;
    }

    public int getKeyCode() {
        return key;
    }

    /** What the keyboard callback does for a press of this mapping's key. */
    public void click() {
        clickCount++;
    }
}
