/*
 * Helps tests drive Swing dialogs: onShown polls for a modal dialog and acts on it, and find
 * searches a component tree. A test registers onShown before the call that shows the dialog,
 * because that call blocks until the dialog is disposed.
 */
package util.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.Timer;

/**
 * Acts on a modal dialog while the test thread is blocked in its show.
 */
public class GuiTestUtil {
    /**
     * Once a modal dialog shows, runs the action with it on the event thread, then disposes it so
     * that a failing action cannot leave the test blocked.
     */
    public static void onShown(final Consumer<Window> action) {
        // The timer polls every 50 ms on the event thread, which stays free while the test thread
        // is blocked.
        final Timer timer = new Timer(50, null);
        timer.addActionListener(e -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof Dialog && ((Dialog)w).isModal()) {
                    // Stopping before the action makes it run once even if the dialog still shows
                    // on the next tick.
                    timer.stop();
                    try {
                        action.accept(w);
                    } finally {
                        // Disposing unblocks the show call even when the action throws.
                        w.dispose();
                    }
                    return;
                }
            }
        });
        timer.start();
    }

    /**
     * The first component of the type inside the container; for a button, the one with the text.
     */
    public static <T extends Component> T find(Container container, Class<T> type, String text) {
        for (Component c : container.getComponents()) {
            // A non-null text needs a button type, since the match casts to AbstractButton.
            if (type.isInstance(c) && (null == text || text.equals(((AbstractButton)c).getText()))) {
                return type.cast(c);
            }
            // The search is depth first: each child is tested and then searched inside before the
            // next sibling, and null means no match.
            if (c instanceof Container) {
                T found = find((Container)c, type, text);
                if (null != found) {
                    return found;
                }
            }
        }
        return null;
    }
}
