/*
 * Replacement for NotchTools' OnNotchCallBack (no registry serves that library).
 */
package notchtools.geek.com.notchtools.core;

public interface OnNotchCallBack {

    void onNotchPropertyCallback(NotchProperty notchProperty);
}
