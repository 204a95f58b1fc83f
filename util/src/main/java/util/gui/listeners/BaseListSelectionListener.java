/*
 * Forwards every list selection event, adjusting ones included, to the subclass's
 * doProcessValueChanged without filtering.
 */
package util.gui.listeners;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Hands every selection event to doProcessValueChanged.
 */
public abstract class BaseListSelectionListener implements ListSelectionListener {

    public void valueChanged(ListSelectionEvent e) {
        doProcessValueChanged(e);
    }

    protected abstract void doProcessValueChanged(ListSelectionEvent e);
}
