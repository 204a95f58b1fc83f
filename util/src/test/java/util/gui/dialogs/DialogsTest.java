/*
 * Checks two dialog bases and a number field. The tests build small subclasses and either drive
 * them through GuiTestUtil.onShown callbacks, which act once a window appears, or edit their text
 * documents directly. The callback is registered before showDialog, which returns only after the
 * callback's click has closed the modal dialog.
 */
package util.gui.dialogs;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.junit.Test;

import util.gui.GuiTestUtil;
import util.gui.fields.DoubleNumberField;

public class DialogsTest {
    static class ListDialog extends BaseListSelectionDialog {
        ListDialog(JList list) {
            buildDialog(null, "Pick", list);
        }
    }

    static class NameDialog extends BaseOkCancelDialog {
        final JTextField field = new JTextField();

        NameDialog() {
            // okButton must exist before the option pane is built, which holds it in its options,
            // and before updateOKState runs through the listener on any document change.
            okButton = makeButton(OK_LABEL, JOptionPane.OK_OPTION);
            field.getDocument().addDocumentListener(new InputVerifierListener(this));
            buildOptionPaneAndCreateDialog(null, "Name", new Object[] {field},
                    new Object[] {okButton, makeButton(CANCEL_LABEL, JOptionPane.CANCEL_OPTION)});
        }

        protected void updateOKState() {
            okButton.setEnabled(field.getText().length() > 0);
        }
    }

    @Test(timeout = 20000)
    public void listSelectionDialogSelectsOnlyWithASelection() {
        final JList list = new JList(new String[] {"a", "b"});
        final ListDialog dialog = new ListDialog(list);
        final List<Boolean> enabled = new ArrayList<Boolean>();
        GuiTestUtil.onShown(w -> {
            enabled.add(dialog.getSelectButton().isEnabled());
            list.setSelectedIndex(1);
            enabled.add(dialog.getSelectButton().isEnabled());
            dialog.getSelectButton().doClick();
        });
        assertTrue(dialog.showDialog());
        // The select button stays disabled until a row is selected, so the states recorded are
        // false and then true.
        assertEquals(List.of(false, true), enabled);

        GuiTestUtil.onShown(w -> GuiTestUtil.find(w, JButton.class, "Cancel").doClick());
        assertFalse(new ListDialog(new JList(new String[] {"a"})).showDialog());
    }

    @Test
    public void okFollowsTheTypedText() throws BadLocationException {
        NameDialog dialog = new NameDialog();
        // The dialog is never shown; the document listener alone enables OK after one typed
        // character and disables it when setText empties the field.
        dialog.field.getDocument().insertString(0, "x", null);
        assertTrue(dialog.okButton.isEnabled());
        dialog.field.setText("");
        assertFalse(dialog.okButton.isEnabled());
    }

    @Test
    public void doubleNumberFieldRefusesTextThatIsNoNumber() throws BadLocationException {
        DoubleNumberField field = new DoubleNumberField(0.12345, 8);
        // The constructor shows 0.12345 with three decimals.
        assertEquals("0.123", field.getText());
        field.setValue(1234.5);
        assertEquals(1234.5, field.getValue(), 0);

        field.setText("");
        Document doc = field.getDocument();
        doc.insertString(0, "-", null);
        // A lone minus sign in an empty field is refused, as is the x typed after 12, while a dot
        // inserted at offset 1 turns 12 into 1.2.
        assertEquals("", field.getText());
        doc.insertString(0, "12", null);
        doc.insertString(2, "x", null);
        doc.insertString(1, ".", null);
        assertEquals("1.2", field.getText());
        assertEquals(1.2, field.getValue(), 0);
    }
}
