/*
 * Lets a table model choose the editor and renderer for each cell; GuiTest shows JTableX asking
 * the model and falling back to its class defaults on null.
 */
package util.gui;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Gives per-cell editors and renderers; null means JTable's default.
 */
public interface TableCellEditorMapper {
  TableCellEditor getCellEditor(JTable table, int row, int column);

  TableCellRenderer getCellRenderer(JTable table, int row, int column);
}
