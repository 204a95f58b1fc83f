/*
 * Checks the cell counts, row and column totals, size, text form, equality and hashing of the 2x2
 * table and of the extended table with potential rows and columns. Each table is filled through
 * setCharacteristic and read back through getCharacteristic, getCharacteristicTotal and the helper
 * totals.
 */
package zaldano;

import static org.junit.Assert.*;
import static zaldano.IExtendedZaldaNo.*;

import org.junit.Test;

public class ZaldaNoTest {
    @Test
    public void twoByTwoTableCountsAndTotals() {
        // The constructor's four counts fill premise/conclusion, premise/complement,
        // complement/conclusion and complement/complement in that order.
        ZaldaNo table = new ZaldaNo(1, 2, 3, 4);
        assertEquals(2, table.getCharacteristic(PREMISE, CONCLUSION_COMPLEMENT));
        assertEquals(1, table.getNumSupportingFacts());
        assertEquals(2, table.getNumDisprovingFacts());
        assertEquals(3, table.getNumFactsDecreasingSignificance());
        assertEquals(4, table.getNumFactsIncreasingSignificance());
        // Row totals are 1+2 and 3+4; column totals are 1+3 and 2+4.
        assertArrayEquals(new int[] {3, 7, 4, 6}, totals(table, PREMISE, PREMISE_COMPLEMENT, CONCLUSION, CONCLUSION_COMPLEMENT));
        assertEquals(10, table.getDataSetSize());
        assertEquals("{\n{1, 2}\n{3, 4}\n}\n", table.toString());

        assertEquals(new ZaldaNo(1, 2, 3, 4), table);
        assertEquals(new ZaldaNo(1, 2, 3, 4).hashCode(), table.hashCode());
        // the same totals from other cells
        assertNotEquals(new ZaldaNo(2, 1, 2, 5), table);

        table.setCharacteristic(PREMISE, CONCLUSION, 5);
        // Raising the first cell from 1 to 5 adds 4 to the premise row, the conclusion column and
        // the size.
        assertArrayEquals(new int[] {7, 7, 8, 6}, totals(table, PREMISE, PREMISE_COMPLEMENT, CONCLUSION, CONCLUSION_COMPLEMENT));
        assertEquals(14, table.getDataSetSize());
    }

    @Test
    public void refusesNegativeCountsAndUnknownTotals() {
        ZaldaNo table = new ZaldaNo();
        try {
            // The test expects an AssertionError for a negative count.
            table.setCharacteristic(PREMISE, CONCLUSION, -1);
            fail("a negative count");
        } catch (AssertionError expected) {
        }
        try {
            table.getCharacteristicTotal(POTENTIAL_PREMISE);
            fail("no potential in a 2x2 table");
        } catch (AssertionError expected) {
        }
    }

    @Test
    public void extendedTableHasPotentials() {
        ExtendedZaldaNo table = new ExtendedZaldaNo();
        table.setCharacteristic(PREMISE, CONCLUSION, 1);
        table.setCharacteristic(PREMISE, CONCLUSION_COMPLEMENT, 2);
        table.setCharacteristic(PREMISE_COMPLEMENT, CONCLUSION, 3);
        table.setCharacteristic(PREMISE_COMPLEMENT, CONCLUSION_COMPLEMENT, 4);
        assertTrue(table.isCrisp());
        // The same four counts in an extended table do not make it equal to a plain one.
        assertNotEquals(new ZaldaNo(1, 2, 3, 4), table);

        table.setCharacteristic(POTENTIAL_PREMISE, CONCLUSION, 5);
        assertFalse(table.isCrisp());
        table.setCharacteristic(POTENTIAL_PREMISE, CONCLUSION, 0);
        table.setCharacteristic(PREMISE, POTENTIAL_CONCLUSION, 6);
        // Clearing one potential cell still leaves the table not crisp, since another potential
        // cell is non-zero.
        assertFalse(table.isCrisp());
        table.setCharacteristic(PREMISE_COMPLEMENT, POTENTIAL_CONCLUSION, 1);
        table.setCharacteristic(POTENTIAL_PREMISE, CONCLUSION_COMPLEMENT, 2);
        // Rows: 1+2+6, 3+4+1, 0+2; columns: 1+3+0, 2+4+2, 6+1; all cells sum to 19.
        assertArrayEquals(new int[] {9, 8, 2, 4, 8, 7}, totals(table, PREMISE, PREMISE_COMPLEMENT, POTENTIAL_PREMISE,
                CONCLUSION, CONCLUSION_COMPLEMENT, POTENTIAL_CONCLUSION));
        assertEquals(19, table.getDataSetSize());

        ExtendedZaldaNo copy = new ExtendedZaldaNo();
        // The loops rely on the premise and conclusion constants being consecutive integers from
        // PREMISE to POTENTIAL_PREMISE and from CONCLUSION to POTENTIAL_CONCLUSION.
        for (int premise = PREMISE; premise <= POTENTIAL_PREMISE; premise++) {
            for (int conclusion = CONCLUSION; conclusion <= POTENTIAL_CONCLUSION; conclusion++) {
                copy.setCharacteristic(premise, conclusion, table.getCharacteristic(premise, conclusion));
            }
        }
        assertEquals(table, copy);
        assertEquals(table.hashCode(), copy.hashCode());
    }

    static int[] totals(IZaldaNo table, int... characteristics) {
        int[] totals = new int[characteristics.length];
        for (int i = 0; i < characteristics.length; i++) {
            totals[i] = table.getCharacteristicTotal(characteristics[i]);
        }
        return totals;
    }
}
