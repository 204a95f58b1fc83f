/*
 * Forwards each document change to the dialog's updateOKState, so the dialog keeps its OK button
 * in step with text as it is typed.
 */
package util.gui.dialogs;

import javax.swing.event.DocumentEvent;

import util.gui.listeners.DocumentChangeListenerAdapter;

public class InputVerifierListener extends DocumentChangeListenerAdapter {
    private BaseOkCancelDialog m_baseOkCancelDialog;

    public InputVerifierListener(BaseOkCancelDialog baseOkCancelDialog) {
        m_baseOkCancelDialog = baseOkCancelDialog;
    }

    public void onChange(DocumentEvent e) {
        m_baseOkCancelDialog.updateOKState();
    }
}
