/*
 * Text field that accepts only text Double.valueOf can parse: its document rejects, with a beep,
 * any insertion whose resulting text would not parse. Values are written through a shared
 * US-locale formatter and read back with Double.valueOf, which gives 0.0 for unparsable text.
 */
package util.gui.fields;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class DoubleNumberField extends JTextField {

    private Toolkit toolkit;
    private static NumberFormat doubleFormatter = getNumberFormater();

    public DoubleNumberField(){

        super();
        init();
    }

    public DoubleNumberField(int columns){

        super(columns);
        init();
    }

    public DoubleNumberField(double amount, int columns) {
         this(columns);
         setValue(amount);
  }

    /**
     * Called by the JTextField constructor, so every instance gets the filtering document.
     */
    protected Document createDefaultModel() {
        return new DoubleNumberDocument(this);
    }

    private void init() {
        toolkit = Toolkit.getDefaultToolkit();
    }

    /**
     * Whether the text parses as a double. Named apart from Component.isValid, which tells layout
     * validity to AWT.
     */
    public boolean isValidValue(){
        String text = getText();
        // Returns false for an empty field, since an empty string does not parse.
        return isDoubleValue(text);
    }

    private static boolean isDoubleValue(String text){
        try{
            Double.valueOf(text);
        }catch(NumberFormatException e){
            return false;
        }
        return true;
    }

    /**
     * Capping the maximum at the preferred size stops layouts such as BoxLayout from stretching
     * the field.
     */
    public Dimension getMaximumSize() {
        return getPreferredSize();
    }

    public double getValue() {
        // This default is returned, after a beep, when the text does not parse; an empty field,
        // for example, gives 0.0.
        double retVal = 0.0;

        try {
            retVal = Double.valueOf(getText()).doubleValue();
        } catch (NumberFormatException e) {
            toolkit.beep();
        }
        return retVal;
    }

    private static NumberFormat getNumberFormater() {

        NumberFormat numFormatter = NumberFormat.getNumberInstance(Locale.US);
        // No grouping: "1,234.5" would not parse, so setValue would leave the field empty.
        numFormatter.setGroupingUsed(false);

       return numFormatter;
    }

    public void setValue(double value) {
        // The number formatter keeps at most three fraction digits by default, so
        // setValue(1.23456) shows 1.235.
        setText(doubleFormatter.format(value));
    }

    protected static class DoubleNumberDocument extends PlainDocument{

        private final DoubleNumberField field;

        protected DoubleNumberDocument(DoubleNumberField outer) {
            field = outer;
        }

        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {

            // Builds the text as it would read after the insertion. For example, text "12" with
            // "." inserted at offset 1 gives "1.2", which is accepted, while "a" at offset 2 gives
            // "12a", which is rejected. A lone "-" is also rejected, so a minus sign must go in
            // front of digits already typed, or the number must be pasted whole.
            StringBuffer buf = new StringBuffer();
            if (offs < getLength()) {
                buf.append(getText(0, offs));
                buf.append(str);
                buf.append(getText(offs, getLength() - offs));
            } else {
                buf.append(getText(0, getLength()));
                buf.append(str);
            }

            if(isDoubleValue(buf.toString())){
                super.insertString(offs, str, a);
            }else{
                field.toolkit.beep();
            }

        }

    }

}
