/*
 * Modal error dialog that shows a message beside the look-and-feel error icon, an OK button that
 * disposes it and a Details toggle that reveals a read-only, scrollable log. The log lists the
 * throwable's message and class, each cause in its chain and the full stack trace. The constructor
 * builds a three-row grid (message, buttons, details), packs it, centers it and shows it. Because
 * the dialog is modal, the constructor returns only after the dialog is closed.
 */
package util.gui.dialogs;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;

import util.gui.WindowUtil;

public class ErrorDialog extends JDialog {

    private static final String ERROR_MESSAGE_INDENT = "    ";
    private boolean isDetailedExceptionsShown = false;
    /**
     * Makes the first Details click expand the panel, even though isDetailedExceptionsShown starts
     * false.
     */
    private boolean onFirstExecute = true;
    public static final String LINE_BREAK = System.getProperty("line.separator");
    public static final String EXPANDED_DETAILS_TITLE = "<< Details";
    public static final String COLLAPSED_DETAILS_TITLE = "Details >>";
    private JButton detailButton;

    /**
     * The dialog is owned by parentComponent's frame; errorMessage may be null, and then the
     * throwable's own message is shown.
     */
    public ErrorDialog(Component parentComponent, Throwable e, String title, String errorMessage) {
        super(JOptionPane.getFrameForComponent(parentComponent), title, true);
        buildUI(e, errorMessage);
        pack();
        WindowUtil.centerWindow(this);
        setVisible(true);
    }


    private void buildUI(Throwable e, String errorMessage) {

        Container container = getContentPane();
        container.setLayout(new GridBagLayout());
        // Built before the buttons because the Details listener needs this panel to toggle its
        // visibility.
        Component detailPane = createErrorLogPanel(e);

        container.add(createErrorMsgPanel(e, errorMessage),
                new GridBagConstraints(0,
                        0,
                        1,
                        1,
                        1.0,
                        0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL,
                        new Insets(5, 5, 0, 5),
                        0, 0));

        container.add(createButtonsPanel(detailPane),
                new GridBagConstraints(0,
                        1,
                        1,
                        1,
                        1.0,
                        0.0,
                        GridBagConstraints.EAST,
                        GridBagConstraints.VERTICAL,
                        new Insets(0, 5, 0, 5),
                        0, 0));

        // This is the only row with a vertical weight, so when the dialog grows the log area takes
        // the extra height.
        container.add(detailPane,
                new GridBagConstraints(0,
                        2,
                        1,
                        1,
                        1.0,
                        1.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH,
                        new Insets(5, 5, 5, 5),
                        0, 0));

    }

    private JPanel createErrorMsgPanel(Throwable e, String errorMessage) {

        if (errorMessage == null)
            errorMessage = e.getMessage();

        Icon ico = UIManager.getIcon("OptionPane.errorIcon");
        JLabel errorMsgLabel = new JLabel(errorMessage, ico, JLabel.LEFT);
        JPanel errorMsgPanel = new JPanel(new GridBagLayout());

        errorMsgPanel.add(errorMsgLabel,
                new GridBagConstraints(0,
                        0,
                        1,
                        1,
                        1.0,
                        0.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL,
                        new Insets(0, 5, 0, 5),
                        0, 0));
        return errorMsgPanel;
    }


    /**
     * Creates panel containing just the buttons.
     *
     * @return JPanel
     */
    private JPanel createButtonsPanel(final Component detailedPanel) {

        JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        detailButton = makeButton(COLLAPSED_DETAILS_TITLE, KeyEvent.VK_D, false,
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {

                        JDialog dlg = ErrorDialog.this;
                        // The width is kept across pack so that toggling the details changes only
                        // the height; the dialog is then re-centered for its new size.
                        int oldWidth = dlg.getWidth();
                        // Must run before setVisible, because the flag it updates decides the
                        // panel's new visibility.
                        updateDetailButton();
                        detailedPanel.setVisible(!isDetailedExceptionsShown);
                        //.pack() changes dlg width, so capture original one and reset the width after pack() call.
                        dlg.pack();
                        dlg.setSize(new Dimension(oldWidth, dlg.getHeight()));
                        WindowUtil.centerWindow(dlg);
                    }

                });
        buttonsPanel.add(detailButton);

        // Only this button is focusable, so it takes the focus, and the Details button is reached
        // through its D mnemonic.
        buttonsPanel.add(makeButton("OK", KeyEvent.VK_O, true, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ErrorDialog.this.closeDialog();
            }
        }));

        buttonsPanel.setSize(400, 50);
        return buttonsPanel;
    }

    private static JButton makeButton(String title, int mnemonic, boolean focusable, ActionListener actionListener) {

        JButton aButton = new JButton(title);
        aButton.setMnemonic(mnemonic);
        aButton.setFocusable(focusable);
        aButton.addActionListener(actionListener);
        return aButton;
    }

    /**
     * Log layout: a header and dashes, the indented message, the doubly indented class name in
     * parentheses, a blank line, one block per cause, then the stack trace.
     */
    private String createErrorLog(Throwable e) {

        StringBuffer errorLog = new StringBuffer("Error Message:");
        errorLog.append(LINE_BREAK).append("---------------------").append(LINE_BREAK).append(ERROR_MESSAGE_INDENT).append(e.getMessage())
                .append(LINE_BREAK).append(ERROR_MESSAGE_INDENT).append(ERROR_MESSAGE_INDENT).append("(").append(e.getClass().getName()).append(")");

        errorLog.append(LINE_BREAK).append(LINE_BREAK).append(formCausedBy(e)).append(LINE_BREAK).append(formStackTrace(e));

        return errorLog.toString();
    }

    private static String formStackTrace(Throwable e) {

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // printStackTrace also prints the traces of the cause chain, so the causes appear both in
        // formCausedBy's summary and here.
        e.printStackTrace(pw);

        String stackTraceHeader = new StringBuffer()
                .append("==============").append(LINE_BREAK).append("== Stack Trace ==").append(LINE_BREAK).append("==============")
                .append(LINE_BREAK).toString();

        StringBuffer stackTrace = new StringBuffer(stackTraceHeader).append(sw.toString());
        return stackTrace.toString();
    }

    /**
     * Walks getCause starting from the given throwable, skipping the throwable itself, and appends
     * one indented message and class block per cause; it returns an empty buffer when there is no
     * cause. For example, an exception wrapping an IOException gives a single block naming
     * java.io.IOException.
     */
    private static StringBuffer formCausedBy(Throwable e) {
        StringBuffer sb = new StringBuffer(300);

        Throwable causedBy = e;
        while (causedBy.getCause() != null) {
            causedBy = causedBy.getCause();

            sb.append("Caused By:");
            sb.append(LINE_BREAK).append("-----------------");
            sb.append(LINE_BREAK).append(ERROR_MESSAGE_INDENT).append(causedBy.getMessage());
            sb.append(LINE_BREAK).append(ERROR_MESSAGE_INDENT).append(ERROR_MESSAGE_INDENT);
            sb.append("(").append(causedBy.getClass().getName()).append(")");
            sb.append(LINE_BREAK).append(LINE_BREAK);
        }
        return sb;
    }

    /**
     * Returns the scroll pane rather than the text area, since the pane is what the Details button
     * shows and hides. It starts hidden because isDetailedExceptionsShown is false, and the 20-row
     * by 50-column area sets its preferred size.
     */
    private Component createErrorLogPanel(Throwable e) {

        JTextArea logArea = new JTextArea(createErrorLog(e), 20, 50);
        logArea.setEditable(false);
        JScrollPane scrollPane = new JScrollPane(logArea);
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setVisible(isDetailedExceptionsShown);

        return scrollPane;
    }

    /**
     * Runs before the panel's visibility is set to the negation of the flag's new value, so after
     * this call false means shown. Trace: the first click takes the onFirstExecute branch, giving
     * text "<< Details", flag false and the panel shown; the second click takes the else branch,
     * giving "Details >>", flag true and the panel hidden; the third click finds the flag true and
     * shows the panel again.
     */
    private void updateDetailButton() {
        if (isDetailedExceptionsShown || onFirstExecute) {
            detailButton.setText(EXPANDED_DETAILS_TITLE);
            isDetailedExceptionsShown = false;
            if (onFirstExecute)
                onFirstExecute = false;
        } else {
            detailButton.setText(COLLAPSED_DETAILS_TITLE);
            isDetailedExceptionsShown = true;
        }
    }

    private void closeDialog() {

        dispose();

    }

}
