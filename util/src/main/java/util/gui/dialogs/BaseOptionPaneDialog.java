/*
 * Holds the option pane and its dialog, and makes buttons that store their option code in the
 * pane's value when clicked.
 */
package util.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public abstract class BaseOptionPaneDialog {

    protected JOptionPane optionPane;
    protected JDialog dialog;


    abstract public boolean showDialog();

    protected JButton makeButton(String title, int option) {
        JButton button = new JButton(title);
        button.addActionListener(new OptionPaneButtonListener(option));
        return button;
    }

    private class OptionPaneButtonListener implements ActionListener {
        private final int option;

        public OptionPaneButtonListener(int option) {
            this.option = option;
        }

        public void actionPerformed(ActionEvent ev) {
            // Setting the value ends the modal show of a dialog made by JOptionPane.createDialog,
            // so showDialog can then read the choice.
            optionPane.setValue(new Integer(option));
        }
    }


}
