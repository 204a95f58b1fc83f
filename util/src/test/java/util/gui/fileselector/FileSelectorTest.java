/*
 * Drives the JFileChooser and FileDialog selector services through real dialogs, and checks the
 * mock service's canned answers and call checks. Each onShown callback finds the dialog's
 * component, records what it sees and approves or cancels the dialog. The service is then asked
 * for getSelectedPath, which the tests expect to be empty after a cancel. Both real services share
 * the overwrite check in assertConfirmsOnYesOnly.
 */
package util.gui.fileselector;

import static org.junit.Assert.*;

import java.awt.Dialog;
import java.awt.FileDialog;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;

import junit.framework.AssertionFailedError;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import util.gui.GuiTestUtil;

public class FileSelectorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * allowAllSupported returns the given filters followed by an all-supported filter at index 2,
     * which the first test casts and queries.
     */
    private final GenericFileFilter[] filters = AllSupportedFormatsFilter.allowAllSupported(new GenericFileFilter[] {
            new ExtensionFileFilter("png", "PNG images"), new ExtensionFileFilter("jpg", "JPEG images")});

    @Test(timeout = 30000)
    public void fileChooserOpensAndSaves() throws IOException {
        final File picture = folder.newFile("a.PNG");
        final File text = folder.newFile("b.txt");
        final List<Object> seen = new ArrayList<Object>();
        JFileChooserFileSelectorService service = new JFileChooserFileSelectorService();
        GuiTestUtil.onShown(w -> {
            JFileChooser chooser = GuiTestUtil.find(w, JFileChooser.class, null);
            seen.add(chooser.getChoosableFileFilters().length);
            AllSupportedFormatsFilter all = (AllSupportedFormatsFilter)filters[2];
            // The all-supported filter accepts a.PNG despite its upper-case extension, refuses
            // b.txt and accepts the directory, so the chooser can still browse.
            seen.add(all.accept(picture) && !all.accept(text) && all.accept(folder.getRoot()));
            chooser.setSelectedFile(picture);
            chooser.approveSelection();
        });
        assertTrue(service.performOpenService(null, "Open", folder.getRoot().getPath(), filters));
        assertEquals(picture.getPath(), service.getSelectedPath());
        // The chooser lists four filters: the three passed in plus one more of its own.
        assertEquals(List.of(4, true), seen);

        // the first filter is active when no name is given, and its extension is added
        GuiTestUtil.onShown(w -> {
            JFileChooser chooser = GuiTestUtil.find(w, JFileChooser.class, null);
            chooser.setSelectedFile(new File(chooser.getCurrentDirectory(), "shot"));
            chooser.approveSelection();
        });
        assertTrue(service.performSaveService(null, "Save", null, null, filters));
        // With no proposed name the png filter is active, so the typed name shot comes back as
        // shot.png in the current directory.
        assertEquals(new File(folder.getRoot(), "shot.png").getPath(), service.getSelectedPath());

        // a proposed name selects the first given filter that accepts it, not "All Files"
        GenericFileFilter[] gifFirst = AllSupportedFormatsFilter.allowAllSupported(new GenericFileFilter[] {
                new ExtensionFileFilter("gif", "GIF images"), new ExtensionFileFilter("jpg", "JPEG images")});
        GuiTestUtil.onShown(w -> {
            JFileChooser chooser = GuiTestUtil.find(w, JFileChooser.class, null);
            seen.add(chooser.getFileFilter());
            chooser.cancelSelection();
        });
        assertFalse(service.performSaveService(null, "Save", null, "x.gif", gifFirst));
        // Cancelling makes the save call return false and leaves the selected path empty.
        assertEquals("", service.getSelectedPath());
        // Index 2 holds the filter recorded by the last callback, after the two entries from the
        // open test.
        assertSame(gifFirst[0], seen.get(2));

        assertConfirmsOnYesOnly(service);
    }

    private static void assertConfirmsOnYesOnly(FileSelectorService service) {
        GuiTestUtil.onShown(w -> {
            // The title passed to confirmOverwrite is the dialog's title; Yes gives true and No
            // gives false.
            assertEquals("Save", ((Dialog)w).getTitle());
            GuiTestUtil.find(w, JButton.class, "Yes").doClick();
        });
        assertTrue(service.confirmOverwrite(null, "Overwrite?", "Save"));
        GuiTestUtil.onShown(w -> GuiTestUtil.find(w, JButton.class, "No").doClick());
        assertFalse(service.confirmOverwrite(null, "Overwrite?", "Save"));
    }

    @Test(timeout = 30000)
    public void fileDialogOpensAndSaves() {
        FileDialogFileSelectorService service = new FileDialogFileSelectorService();
        final List<Integer> modes = new ArrayList<Integer>();
        // hiding the dialog keeps the proposed file, as OK would
        GuiTestUtil.onShown(w -> modes.add(((FileDialog)w).getMode()));
        // The callback only records the mode and presses nothing, yet the proposed a.gif in the
        // given folder is returned.
        assertTrue(service.performSaveService(null, "Save", folder.getRoot().getPath(), "a.gif", filters));
        assertEquals(new File(folder.getRoot(), "a.gif").getPath(), service.getSelectedPath());

        GuiTestUtil.onShown(w -> modes.add(((FileDialog)w).getMode()));
        assertFalse(service.performOpenService(null, "Open", null, filters));
        // An open with no proposed name that is closed without a choice returns false and an empty
        // path.
        assertEquals("", service.getSelectedPath());
        assertEquals(List.of(FileDialog.SAVE, FileDialog.LOAD), modes);

        assertConfirmsOnYesOnly(service);
    }

    @Test
    public void mockGivesCannedAnswersAndCountsCalls() {
        MockFileSelectorService open = MockFileSelectorService.createOpenFileSelectorService("/x/a.gif", true);
        assertTrue(open.performOpenService(null, "Open", null, filters));
        assertEquals("/x/a.gif", open.getSelectedPath());
        open.verify();

        MockFileSelectorService save = MockFileSelectorService.createSaveService("/x/b.gif", false, true);
        assertTrue(save.confirmOverwrite(null, "Overwrite?", "Save"));
        try {
            // verify fails because the save service was created expecting a save call that never
            // came, though its confirmOverwrite answered true.
            save.verify();
            fail("the expected save call is missing");
        } catch (AssertionFailedError expected) {
        }
        try {
            // Any call on this mock raises AssertionFailedError at once.
            MockFileSelectorService.createNotExpectingToBeCalled().performSaveService(null, "Save", null, null, filters);
            fail("no call was expected");
        } catch (AssertionFailedError expected) {
        }
    }
}
