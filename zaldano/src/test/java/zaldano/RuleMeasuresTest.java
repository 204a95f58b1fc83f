/*
 * Checks the rule measures against one known 2x2 table, against tables with an empty row, column
 * or total, and against an extended table with potential cells. With cells 10, 10, 30 and 50 there
 * are n=100 objects, 20 of them in the premise row and 40 in the conclusion column.
 */
package zaldano;

import static org.junit.Assert.*;
import static zaldano.RuleMeasures.*;

import org.junit.Test;

public class RuleMeasuresTest {
    private static final double EPS = 1e-12;

    @Test
    public void measuresOfTheCommentsTable() {
        ZaldaNo t = new ZaldaNo(10, 10, 30, 50);
        assertEquals(20, coveredObjects(t));
        // coverage is 20/100; relative support is 10/100; conclusion coverage is 10/40; confidence
        // is 10/20.
        assertEquals(0.2, coverage(t), EPS);
        assertEquals(0.1, relativeSupport(t), EPS);
        assertEquals(0.25, conclusionCoverage(t), EPS);
        assertEquals(0.25, sensitivity(t), EPS);
        assertEquals(0.5, confidence(t), EPS);
        assertEquals(0.5, accuracy(t), EPS);
        assertEquals(0.625, negativeReliability(t), EPS);
        assertEquals(50.0 / 60, specificity(t), EPS);
        // Interest is confidence over the default conclusion probability: 0.5/0.4.
        assertEquals(1.25, interest(t), EPS);
        assertEquals(1.25, lift(t), EPS);
        // 100*10 over the premise total times the conclusion-complement total, 20*60.
        assertEquals(1000.0 / 1200, inverseConviction(t), EPS);
        // 10/100 minus 0.2*0.4 gives 0.1-0.08.
        assertEquals(0.02, leverage(t), EPS);
        assertEquals(5.0 / 60, satisfaction(t), EPS);
        assertEquals(0.5 / Math.sqrt(0.24), subgroupInterestednessQ2(t), EPS);
        assertEquals(0.4, defaultConclusionProbability(t), EPS);
    }

    @Test
    public void measuresWithEmptyTotals() {
        ZaldaNo noPremise = new ZaldaNo(0, 0, 3, 4);
        // With an empty premise row the test expects confidence 1 and zero for the ratio measures,
        // not a division by zero.
        assertEquals(1.0, confidence(noPremise), 0);
        assertEquals(0.0, interest(noPremise), 0);
        assertEquals(0.0, inverseConviction(noPremise), 0);

        ZaldaNo noComplement = new ZaldaNo(2, 0, 3, 0);
        assertEquals(0.0, satisfaction(noComplement), 0);
        assertEquals(0.0, inverseConviction(noComplement), 0);
        assertEquals(0.0, interest(new ZaldaNo(0, 2, 0, 3)), 0);

        ZaldaNo empty = new ZaldaNo();
        assertEquals(0.0, leverage(empty), 0);
        assertEquals(0.0, relativeSupport(empty), 0);
    }

    @Test
    public void measuresOfAnExtendedTable() {
        ExtendedZaldaNo t = new ExtendedZaldaNo();
        t.setCharacteristic(IZaldaNo.PREMISE, IZaldaNo.CONCLUSION, 10);
        t.setCharacteristic(IZaldaNo.PREMISE, IZaldaNo.CONCLUSION_COMPLEMENT, 10);
        t.setCharacteristic(IZaldaNo.PREMISE_COMPLEMENT, IZaldaNo.CONCLUSION, 30);
        t.setCharacteristic(IZaldaNo.PREMISE_COMPLEMENT, IZaldaNo.CONCLUSION_COMPLEMENT, 50);
        assertEquals(1.25, interest(t), EPS);
        t.setCharacteristic(IExtendedZaldaNo.POTENTIAL_PREMISE, IZaldaNo.CONCLUSION, 25);
        // The 25 potential-premise cases add to n, making it 125, and to the conclusion total,
        // making it 65, but not to the premise row.
        assertEquals(20.0 / 125, coverage(t), EPS);
        assertEquals(10.0 / 65, conclusionCoverage(t), EPS);
    }
}
