/*
 * Derives rule-quality measures from the counts of a contingency table reached through IZaldaNo,
 * with the rule premise as row and its conclusion as column. Each method only reads the table,
 * with no state of its own, so calls can come in any order. Measures are built from support (the
 * premise-and-conclusion cell), row and column totals, and the data set size, and several methods
 * are synonyms that delegate to one another. Ratios go through DoubleUtil.getRate, while interest,
 * inverse conviction, leverage and satisfaction check their denominators themselves and return 0.0
 * when one is zero.
 */
package zaldano;

import util.DoubleUtil;

/**
 *
 * This class contains methods that compute different statistical
 * rule measures from contingency table of this rule values on samples data.
 *
 *
 */
public class RuleMeasures {

    public static int coveredObjects(IZaldaNo table) {
        return premiseSupport(table);
    }

    /**
     * The premise row total counts every object the premise covers, whichever conclusion column it
     * falls in.
     */
    public static int premiseSupport(IZaldaNo table) {
        return table.getCharacteristicTotal(IZaldaNo.PREMISE);
    }

    public static double coverage(IZaldaNo table) {
        return relativeValue(coveredObjects(table), table);
    }

    public static int support(IZaldaNo table) {
        return table.getCharacteristic(IZaldaNo.PREMISE, IZaldaNo.CONCLUSION);
    }

    public static double relativeSupport(IZaldaNo table) {
        return relativeValue(support(table), table);
    }

    /**
     * Scales a count by the data set size, the sum of all table cells.
     */
    public static double relativeValue(int castCount, IZaldaNo table) {
        return DoubleUtil.getRate(castCount, table.getDataSetSize());
    }

    public static double sensitivity(IZaldaNo table) {
        return conclusionCoverage(table);
    }

    /**
     * Share of conclusion objects that the premise also covers: with support 3 and conclusion
     * column total 5 this is 3 over 5.
     */
    public static double conclusionCoverage(IZaldaNo table) {
        return DoubleUtil.getRate(
            support(table),
            table.getCharacteristicTotal(IZaldaNo.CONCLUSION)
        );
    }

    public static double accuracy(IZaldaNo table) {
        return confidence(table);
    }

    /**
     * The equality branch returns 1.0 before getRate is reached, including when both counts are 0.
     * With support 3 and premise total 4 the result is 3 over 4.
     */
    public static double confidence(IZaldaNo table) {
        int modus = support(table);
        int rulePremiseSupport = table.getCharacteristicTotal(IZaldaNo.PREMISE);
        double result;

        if (modus == rulePremiseSupport)
            result = 1.0;
        else
            result =
                DoubleUtil.getRate(
                    modus,
                    rulePremiseSupport
                );

        return result;
    }

    /**
     * Rate of the cell outside both premise and conclusion over the premise-complement row total.
     */
    public static double negativeReliability(IZaldaNo table) {
        return DoubleUtil.getRate(
            table.getCharacteristic(
                IZaldaNo.PREMISE_COMPLEMENT,
                IZaldaNo.CONCLUSION_COMPLEMENT
            ),
            table.getCharacteristicTotal(IZaldaNo.PREMISE_COMPLEMENT)
        );
    }

    public static double specificity(IZaldaNo table) {
        return DoubleUtil.getRate(
            table.getCharacteristic(
                IZaldaNo.PREMISE_COMPLEMENT,
                IZaldaNo.CONCLUSION_COMPLEMENT
            ),
            table.getCharacteristicTotal(IZaldaNo.CONCLUSION_COMPLEMENT)
        );
    }

    /**
     * Support times N over premise total times conclusion total: with support 3, premise 4,
     * conclusion 5 and N 10 this gives 30 / 20 = 1.5. It stays 0.0 unless both totals are
     * positive.
     */
    public static double interest(IZaldaNo table) {
        double csPiFi = premiseSupport(table);
        double csPiFc = table.getCharacteristic(
            IZaldaNo.PREMISE,
            IZaldaNo.CONCLUSION
        );
        double csPcFi = table.getCharacteristicTotal(IZaldaNo.CONCLUSION);
        double result = 0.0;

        if (csPiFi > 0.0 && csPcFi > 0.0)
            result = (csPiFc * table.getDataSetSize()) / (csPiFi * csPcFi);

        return result;
    }

    public static double lift(IZaldaNo table) {
        return interest(table);
    }

    /**
     * Same form as interest, but with the premise/conclusion-complement cell and the
     * conclusion-complement column total.
     */
    public static double inverseConviction(IZaldaNo table) {
        double csPiFi = table.getCharacteristicTotal(
            IZaldaNo.PREMISE
        );
        double csPcFc = table.getCharacteristicTotal(
            IZaldaNo.CONCLUSION_COMPLEMENT
        );

        double csPiFc = table.getCharacteristic(
            IZaldaNo.PREMISE,
            IZaldaNo.CONCLUSION_COMPLEMENT
        );

        double result = 0.0;

        if (csPiFi > 0.0 && csPcFc > 0.0)
            result = (csPiFc * table.getDataSetSize()) / (csPiFi * csPcFc);

        return result;
    }

    /**
     * Observed joint share minus the product of the marginal shares: with support 3, premise 4,
     * conclusion 5 and N 10 this gives 0.3 - 0.2 = 0.1.
     */
    public static double leverage(IZaldaNo table) {
        double csPiFi = premiseSupport(table);
        double csPiFc = support(table);
        double csPcFi = table.getCharacteristicTotal(IZaldaNo.CONCLUSION);
        double dataSetSize = table.getDataSetSize();
        double result = 0.0;

        if (dataSetSize > 0.0)
            result = (csPiFc / dataSetSize) - (csPiFi * csPcFi) / (dataSetSize * dataSetSize);

        return result;
    }

    public static double satisfaction(IZaldaNo table) {
        int csPcFc = table.getCharacteristicTotal(IZaldaNo.CONCLUSION_COMPLEMENT);
        int csPcFi = table.getCharacteristicTotal(IZaldaNo.CONCLUSION);
        int csPcNPi = table.getCharacteristicTotal(IZaldaNo.PREMISE_COMPLEMENT);
        int csNPcNPiFi = table.getCharacteristic(
                            IZaldaNo.PREMISE_COMPLEMENT,
                            IZaldaNo.CONCLUSION
                        );
        int dataSetSize = table.getDataSetSize();

        // Returning here keeps the final division away from a zero conclusion-complement total.
        if (csPcFc == 0)
            return 0.0;

        return
            (
                csPcNPi -
                    DoubleUtil.getRate(
                            csNPcNPiFi * dataSetSize,
                            csPcFi
                        )
            )
            /
            csPcFc;
    }

    /**
     * Measure Q2 of subgroup interestingness
     */
    public static double subgroupInterestednessQ2(IZaldaNo table) {
        final int csPi = table.getCharacteristicTotal(IZaldaNo.PREMISE);
        final int csN = table.getDataSetSize();
        // p0 is the conclusion rate inside the premise row, and p1 is the conclusion rate over the
        // whole data set.
        final double p0 = DoubleUtil.getRate(
            table.getCharacteristic(
                IZaldaNo.PREMISE,
                IZaldaNo.CONCLUSION
            ),
            csPi
        );
        final double p1 = DoubleUtil.getRate(
            table.getCharacteristicTotal(IZaldaNo.CONCLUSION),
            csN
        );

        // The difference p0 - p1 is scaled by the root of premise total times N over N minus
        // premise total, then divided by the root of p1 times (1 - p1).
        return DoubleUtil.getRate(
            ((p0 - p1) *
                Math.sqrt(
                    DoubleUtil.getRate(csPi * csN, csN - csPi)
                )
            ),
            Math.sqrt(p1 * (1.0 - p1))
       );
    }

    /**
     *
     * Returns probability of default class,
     * which is probability of class described by rule conclusion.
     */
    public static double defaultConclusionProbability(IZaldaNo table){
        // Conclusion column total over all objects, independent of the premise.
        return DoubleUtil.getRate
        (
            table.getCharacteristicTotal(IZaldaNo.CONCLUSION),
            table.getDataSetSize()
        );
    }

}
