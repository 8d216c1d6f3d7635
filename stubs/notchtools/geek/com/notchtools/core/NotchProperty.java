/*
 * Replacement for NotchTools' NotchProperty (no registry serves that library): whether the
 * screen has a notch, and its height.
 */
package notchtools.geek.com.notchtools.core;

public class NotchProperty {

    private boolean notch;
    private int notchHeight;

    public boolean isNotch() {
        return notch;
    }

    public void setNotch(boolean notch) {
        this.notch = notch;
    }

    public int getNotchHeight() {
        return notchHeight;
    }

    public void setNotchHeight(int notchHeight) {
        this.notchHeight = notchHeight;
    }
}
