/*
 * A JTable whose cell editors and renderers can come from a TableCellEditorMapper. When no mapper
 * is set, or the mapper returns null for a cell, the standard JTable choice is used instead.
 * Setting a model that also implements the mapper installs it automatically, and any other model
 * clears the mapper. Tooltips show the trimmed value of the cell under the mouse at that cell's
 * top-left corner, and no tooltip appears for a null or blank value.
 */
package util.gui;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class JTableX extends JTable {
  //-----------------------------------------------
  public JTableX() { super(); }

  public JTableX(Object rowData[][], Object columnNames[]) {
    super(rowData, columnNames);
  }

  public JTableX(int numRows, int numColumns) {
    super(numRows, numColumns);
  }

  public JTableX(Vector rowData, Vector columnNames) {
    super(rowData, columnNames);
  }

  public JTableX(TableModel dm) {
    super(dm);
  }

  public JTableX(TableModel dm, TableColumnModel cm) {
    super(dm, cm);
  }

  public JTableX(TableModel dm, TableColumnModel cm, ListSelectionModel sm) {
    super(dm, cm, sm);
  }
  //---------------------------------------------------
  public TableCellEditor getCellEditor(int row, int column) {
    // With no mapper, the lookup falls straight through to JTable's per-column and per-class
    // editor selection.
    if(null == cellEditorMapper) {
      return super.getCellEditor(row, column);
    }

    TableCellEditor ed1 = cellEditorMapper.getCellEditor(this, row, column);
    if(null != ed1) {
      return ed1;
    }

    return super.getCellEditor(row, column);
  }
  //---------------------------------------------
  public TableCellEditorMapper getCellEditorMapper() {
    return cellEditorMapper;
  }
  //---------------------------------------------------------------------
  public TableCellRenderer getCellRenderer(int row, int column) {
    // Renderers use the same mapper-then-default order as editors.
    if(null == cellEditorMapper) {
      return super.getCellRenderer(row, column);
    }

    TableCellRenderer ed1 = cellEditorMapper.getCellRenderer(this, row, column);
    if(null != ed1) {
      return ed1;
    }

    return super.getCellRenderer(row, column);
  }
  //---------------------------------------------------
  public void setModel(TableModel model) {
    // The JTable constructors that take a model also reach this method, so a mapper set by
    // setCellEditorMapper before a later setModel call is replaced or cleared.
    super.setModel(model);

    if(model instanceof TableCellEditorMapper) {
      setCellEditorMapper((TableCellEditorMapper)model);
    }
    else {
      setCellEditorMapper(null);
    }
  }
  //---------------------------------------------
  public void setCellEditorMapper(TableCellEditorMapper cellEditorMapper) {
    this.cellEditorMapper = cellEditorMapper;
  }
  //----------------------------------------------
  protected TableCellEditorMapper cellEditorMapper;
  //---------------------------------------------------------------------
  static public boolean canGetGoodTip(Object value) {
    if(null == value) {
      return false;
    }

    String val = value.toString();
    if(null == val) {
      return false;
    }

    if("".equals(val.trim())) {
      return false;
    }

    return true;
  }
  //---------------------------------------------------------------------
  public Point getToolTipLocation(MouseEvent e) {
    int row = rowAtPoint(e.getPoint());
    int column = columnAtPoint(e.getPoint());

    Object value = getValueAt(row, column);
    if(!canGetGoodTip(value)) {
      return null;
    }

    // The cell rectangle includes intercell spacing, and the shift of 1 pixel left and 2 pixels up
    // places the tip just over the cell's corner.
    Point ptLeftTop = getCellRect(row, column, true).getLocation();
    ptLeftTop.translate(-1, -2);

    return ptLeftTop;
  }
  //---------------------------------------------------------------------
  public String getToolTipText(MouseEvent event) {
    Point pt = event.getPoint();
    int col = columnAtPoint(pt);
    int row = rowAtPoint(pt);
    Object ret = getValueAt(row, col);

    if(!canGetGoodTip(ret)) {
      return null;
    }

    // The text is trimmed, which matches the blank check done by canGetGoodTip.
    return ret.toString().trim();
  }
}
