/*
 * Tests the application error handler's default printing and its replaceable handler, then the
 * error dialog's detail toggle. Both tests change global state, such as the System streams, the
 * handler singleton or a shown modal dialog, and restore or dispose it so that later tests are
 * unaffected.
 */
package util.errorhandling;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.Test;

import util.gui.GuiTestUtil;
import util.gui.dialogs.ErrorDialog;

public class ErrorHandlingTest {
    @Test
    public void appErrorHandlerForwardsToItsHandler() {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        List<Object> sources = new ArrayList<Object>();
        try {
            System.setOut(new PrintStream(printed, true));
            // Out and err share one buffer, so the check holds whichever stream the default
            // handler prints to.
            System.setErr(new PrintStream(printed, true));
            AppErrorHandler.getInstance().notify("loader", new IOException("disk full"));
            AppErrorHandler.getInstance().setErrorHandler((source, e) -> sources.add(source));
            AppErrorHandler.getInstance().notify("saver", new IOException());
        } finally {
            System.setOut(out);
            System.setErr(err);
            // Resetting the singleton keeps the replaced handler from leaking into other tests.
            AppErrorHandler.getInstance().setErrorHandler(NullErrorHandler.getInstance());
        }
        assertTrue(printed.toString().contains("Error happened in source:loader"));
        assertTrue(printed.toString().contains("java.io.IOException: disk full"));
        // Only the call made after the replacement reaches the new handler.
        assertEquals(List.of("saver"), sources);
    }

    /**
     * The timeout ends the test if the dialog never closes.
     */
    @Test(timeout = 20000)
    public void errorDialogShowsAndHidesDetails() {
        final List<Object> seen = new ArrayList<Object>();
        // This is registered before notify, since notify blocks while the modal dialog shows; the
        // checks run on the event thread.
        GuiTestUtil.onShown(w -> {
            JDialog dialog = (JDialog)w;
            seen.add(GuiTestUtil.find(dialog, JLabel.class, null).getText());
            JScrollPane details = GuiTestUtil.find(dialog, JScrollPane.class, null);
            seen.add(details.isVisible());
            GuiTestUtil.find(dialog, JButton.class, ErrorDialog.COLLAPSED_DETAILS_TITLE).doClick();
            seen.add(details.isVisible());
            String log = GuiTestUtil.find(dialog, JTextArea.class, null).getText();
            seen.add(log.contains("Caused By:") && log.contains("no space") && log.contains("== Stack Trace =="));
            GuiTestUtil.find(dialog, JButton.class, ErrorDialog.EXPANDED_DETAILS_TITLE).doClick();
            seen.add(details.isVisible());
            GuiTestUtil.find(dialog, JButton.class, "OK").doClick();
            seen.add(dialog.isDisplayable());
        });
        new ErrorDialogErrorHandler().notify(this, new Exception("disk full", new IOException("no space")));
        // Expected: the label shows the outer message and the details start hidden. The collapsed
        // button shows them with the cause and stack trace, the expanded button hides them, and OK
        // disposes the dialog before GuiTestUtil would.
        assertEquals(List.of("disk full", false, true, true, false, false), seen);
    }
}
