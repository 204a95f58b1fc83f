/*
 * Tests Swing helpers: JTableX taking editors, renderers and tooltips from a model that implements
 * TableCellEditorMapper, a selection listener that tells selecting from clearing, ColorMapper's
 * distinct colours and their limit, and NullAction staying disabled.
 */
package util.gui;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.junit.Test;

import util.gui.listeners.TwoSelectionStatesListSelectionListener;

public class GuiTest {
    /**
     * Shared instances let assertSame tell the mapped editor and renderer apart from the defaults.
     */
    static final TableCellEditor EDITOR = new DefaultCellEditor(new JCheckBox());
    static final TableCellRenderer RENDERER = new DefaultTableCellRenderer();

    static class MappedModel extends DefaultTableModel implements TableCellEditorMapper {
        MappedModel() {
            // One row: a padded value in column 0 and a blank one in column 1.
            super(new Object[][] {{"  abc ", "   "}}, new Object[] {"x", "y"});
        }

        public TableCellEditor getCellEditor(JTable table, int row, int column) {
            // Column 0 gets the mapped editor and column 1 gets null, which the table replaces
            // with its default.
            return 0 == column ? EDITOR : null;
        }

        public TableCellRenderer getCellRenderer(JTable table, int row, int column) {
            return 0 == column ? RENDERER : null;
        }
    }

    @Test
    public void tableTakesEditorsAndRenderersFromItsModel() {
        JTableX table = new JTableX(new MappedModel());
        table.setSize(200, 50);
        assertSame(EDITOR, table.getCellEditor(0, 0));
        assertSame(table.getDefaultEditor(Object.class), table.getCellEditor(0, 1));
        assertSame(RENDERER, table.getCellRenderer(0, 0));
        assertSame(table.getDefaultRenderer(Object.class), table.getCellRenderer(0, 1));

        // The tooltip is the trimmed cell text, and a blank cell gives neither a tooltip nor a
        // location.
        assertEquals("abc", table.getToolTipText(mouseAt(table, 0)));
        assertNull(table.getToolTipText(mouseAt(table, 1)));
        assertNull(table.getToolTipLocation(mouseAt(table, 1)));

        table.setModel(new DefaultTableModel(1, 1));
        // A model that is not a mapper leaves the table without one.
        assertNull(table.getCellEditorMapper());
    }

    private static MouseEvent mouseAt(JTable table, int column) {
        Point p = table.getCellRect(0, column, true).getLocation();
        // Moving 2 pixels in keeps the point inside the cell rather than on its edge.
        p.translate(2, 2);
        return new MouseEvent(table, MouseEvent.MOUSE_MOVED, 0, 0, p.x, p.y, 0, false);
    }

    @Test
    public void selectionListenerTellsSelectionFromEmptySelection() {
        final List<String> seen = new ArrayList<String>();
        DefaultListSelectionModel model = new DefaultListSelectionModel();
        model.addListSelectionListener(new TwoSelectionStatesListSelectionListener() {
            protected void processSelection(ListSelectionEvent e) {
                seen.add("selected " + getMinSelectionIndex(e));
            }

            protected void processEmptySelection(ListSelectionEvent e) {
                seen.add("cleared");
            }
        });
        // Selecting rows 2 to 3 reports minimum index 2; clearing reports the empty selection.
        model.setSelectionInterval(2, 3);
        model.clearSelection();
        assertEquals(List.of("selected 2", "cleared"), seen);
    }

    @Test
    public void colorMapperGivesDistinctColorsUpToItsCount() {
        // Each count must yield that many different colours, then NoSuchElementException on the
        // next call.
        for (int count : new int[] {5, 30}) {
            ColorMapper mapper = new ColorMapper(count);
            Set<Color> colors = new HashSet<Color>();
            for (int i = 0; i < count; i++) {
                colors.add(mapper.nextColor());
            }
            assertEquals(count, colors.size());
            try {
                mapper.nextColor();
                fail("no colour past the count");
            } catch (NoSuchElementException expected) {
            }
        }
    }

    @Test
    public void nullActionIsNeverEnabled() {
        NullAction action = new NullAction();
        // setEnabled(true) has no effect.
        action.setEnabled(true);
        assertFalse(action.isEnabled());
    }
}
