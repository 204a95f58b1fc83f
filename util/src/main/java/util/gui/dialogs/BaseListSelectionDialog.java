/*
 * Selection dialog whose body is a scrollable list and whose Select button is enabled only while
 * at least one item is selected. A subclass passes its list to buildDialog, which wires the
 * selection listener, makes the Select and Cancel buttons and builds the option pane; showDialog
 * then reports whether Select was pressed.
 */
package util.gui.dialogs;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;

import util.gui.listeners.BaseListSelectionListener;

public abstract class BaseListSelectionDialog extends BaseSelectDialog {

    protected JList selectionList;

    protected void updateOKState(){
        okButton.setEnabled(selectionList.getSelectedIndices().length > 0);
    }

    /**
     * The list is stored before makeMessage runs so an override can wrap it, and okButton is
     * assigned before the pane is built so updateOKState has a button to toggle.
     */
    protected void buildDialog(JFrame parent, String title, JList selectionList){

        this.selectionList = selectionList;
        this.selectionList.addListSelectionListener(new HasAtLeastOneSelectedItemSelectionListener());

        Object[] messageBody = makeMessage();

        this.okButton = makeButton(SELECT_OPTION, JOptionPane.OK_OPTION);
        Object[] ok_cancel_options = {okButton, makeButton(CANCEL_OPTION, JOptionPane.CANCEL_OPTION)};

        buildOptionPaneAndCreateDialog(parent, title, messageBody, ok_cancel_options);
    }

    protected Object[] makeMessage(){

        return new Object[]{new JScrollPane(this.selectionList)};
    };

    protected class HasAtLeastOneSelectedItemSelectionListener extends BaseListSelectionListener{
        protected void doProcessValueChanged(ListSelectionEvent e){
            updateOKState();
        }
    }
}
