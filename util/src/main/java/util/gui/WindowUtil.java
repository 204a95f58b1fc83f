/*
 * Centres a window on the screen by placing it relative to no component.
 */
package util.gui;

import java.awt.Window;

public class WindowUtil {
  /**
   * Centres the window on the screen.
   */
  public static void centerWindow(Window window) {
    window.setLocationRelativeTo(null);
  }
}
