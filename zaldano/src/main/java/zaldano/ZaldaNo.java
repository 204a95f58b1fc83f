package zaldano;

import util.ArraysUtil;
import util.Assert;

/**
 * This class represents contingency table for two characteristics
 * of a set of samples.
 *
 * Each characteristic has two disjoint values
 * (Characteristic.VALUE_1 and Characteristic.VALUE_2).
 *
 * <pre>
				    | A = 1 | A = 2 |
            +-------+-------+-------+
            | B = 1 |     a |     b |
            +-------+-------+-------+
            | B = 2 |     c |     d |
            +-------+-------+-------+

   Then:
	the probability of A and B: P(AB) = a/N
	the probability of A: P(A) = (a + c)/N
	the probability of B: P(B) = (a + b)/N
 *
 *</pre>
 */

public class ZaldaNo extends ZaldaNoBase {

	public ZaldaNo() {
	    super(new int[2][2]);
	}

	/**
	 * Arguments fill the cells in row order: (PREMISE, CONCLUSION), (PREMISE,
	 * CONCLUSION_COMPLEMENT), (PREMISE_COMPLEMENT, CONCLUSION), (PREMISE_COMPLEMENT,
	 * CONCLUSION_COMPLEMENT). Each must be non-negative.
	 */
	public ZaldaNo(
		int support,
		int numFactsSupportingS,
		int numFactsSupportingNOTS,
		int numFactsSupportingNOTNOTS
	)
	{
	    this();
		setCharacteristic	(PREMISE,		CONCLUSION, support);
		setCharacteristic	(PREMISE,		CONCLUSION_COMPLEMENT, numFactsSupportingS);
		setCharacteristic	(PREMISE_COMPLEMENT,	CONCLUSION, numFactsSupportingNOTS);
		setCharacteristic	(PREMISE_COMPLEMENT,	CONCLUSION_COMPLEMENT, numFactsSupportingNOTNOTS);
	}

	/**
	 * Null means the totals are stale; it is reset on every cell write and rebuilt lazily by
	 * getTotals.
	 */
	int[] characteristicsTotal; // cache
	
	// redefine
	protected void clearCachedValues(){
	    super.clearCachedValues();
	    characteristicsTotal = null;
	}



     /**
      * Slot order is fixed: premise, premise complement, conclusion, conclusion complement.
      * getCharacteristicTotal maps the constants to these slots.
      */
     protected int[] getTotals(){
	    if(null == characteristicsTotal){
		    characteristicsTotal = new int[4];
		    characteristicsTotal[0] = calcPremiseTotal(PREMISE);
		    characteristicsTotal[1] = calcPremiseTotal(PREMISE_COMPLEMENT);
		    characteristicsTotal[2] = calcConclusionTotal(CONCLUSION);
		    characteristicsTotal[3] = calcConclusionTotal(CONCLUSION_COMPLEMENT);
		}
	    return characteristicsTotal;
	}

     public int getCharacteristicTotal(int characteristic){
	    int[] totals = getTotals();
		switch(characteristic){
		case PREMISE:
			return totals[0];
		case PREMISE_COMPLEMENT:
			return totals[1];
		case CONCLUSION:
			return totals[2];
		case CONCLUSION_COMPLEMENT:
			return totals[3];
		default:
		    Assert.shouldNotGetHere();
			return 0;
		}
	}

	/**
	 * Compares with another object.
	 * Two tables are equal if their counter values are equal.
	 */
	@Override
	public boolean equals(Object obj){
	    if(this == obj) return true;
	    if(! (obj instanceof ZaldaNo)) return false;
	    ZaldaNo other = (ZaldaNo)obj;
	    // Equal cells give equal totals, so hashCode, which hashes only the totals, stays
	    // consistent with this.
	    return ArraysUtil.arraysEqual(getCharacteristics(), other.getCharacteristics());
	}

	// override hashCode to 	implement equals method
	@Override
	public int hashCode() {
        // use totals only
	    return ArraysUtil.arrayHashCode(getTotals());
	}

}
