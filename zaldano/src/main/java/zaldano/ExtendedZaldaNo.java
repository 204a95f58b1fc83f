package zaldano;

import util.ArraysUtil;
import util.Assert;

/**
 *  This class extends 2 by 2 contingency table with fuzzy logic feature.
 *  
 *  It introduces "potential" to rule premise and conclusion.
 *  Potential means problematic attribute value that has unambiguous
 *  application to given fact, but its application is important to rule evaluation.
 *  For example: if a rule discriminates value of target "CRISIS" by its Date
 *  this rule has obvious bias to depend on time and date of observation.
 *  
 *  The purpose of potential is to indicate possible time-biased rules.
 *  
 *  To introduce ambiguity to rule application to a fact
 *  this class is changed to deal with 4 events:
 *  <pre>
 *  1) first value of first characteristic (a priory)
 *  2) second value of first characteristic (a priory)
 *  3) first value of first characteristic (a posteriori)
 *  4) second value of first characteristic (a posteriori)
 *  </pre>
 *  
 *  So this class describes contingency table as
 *  3 by 3 contingency table with additional "potential" values
 *  to premise "event 1", premise "event 2", conclusion "event 1", conclusion "event 2"
 *  <pre>
 *                    | first val. i | second val. i | potential |
 *  +-------------+----+--------------+---------------+-----------+
 *  | first val. i|  1 |   nfi1pi1    |    nfi1pi2    | nfi1pi3   |
 *  +-------------+----+--------------+---------------+-----------+
 *  |second val. i|  2 |   nfi2pi1    |    nfi2pi2    | nfi2pi3   |
 *  +-------------+----+--------------+---------------+-----------+
 *  |  potential  |  3 |   nfi3pi1    |    nfi3pi2    |           |
 *  +-------------+----+--------------+---------------+-----------+
 *
 *  </pre>
 *  A priory "potential" occurrences can be derived from the table as follows:
 *  
 *  <pre>
 *   nfi3pi1 = np2pi1 - nfi2pi1 - nfi1pi1
 *   
 *   nfi3pi2 = np2pi2 - nfi1pi2 - nfi2pi2  
 *   
 *   nfi1pi3 = npi3fi1 - nfi1pi1 - nfi3pi1  
 *   
 *   nfi2pi3 = npi3fi2 - nfi2pi2 - nfi3pi2
 *  </pre>
 *  
 *  So we have only 5 independent characteristics:
 *  
 *  nfp1pi1, nfi1pi2, nfi2pi1, nfi2pi2, npi3fi3
 *  
 *  nfi3pi1, nfi3pi2, nfi1pi3, nfi2pi3, npi1fi3, npi2fi3, npi3fi1, npi3fi2,
 *  npi3pi3 are derived from them.
 *  
 */


public class ExtendedZaldaNo extends ZaldaNoBase implements IExtendedZaldaNo {
   
	/**
	 * Creates an empty 3 by 3 extended contingency table.
	 */
	public ExtendedZaldaNo(){
	    // Rows are PREMISE, PREMISE_COMPLEMENT, POTENTIAL_PREMISE (0..2). Columns are CONCLUSION,
	    // CONCLUSION_COMPLEMENT, POTENTIAL_CONCLUSION after subtracting FIRST_CONCLUSION_INDEX
	    // (3..5 become 0..2).
	    super(makeZaldaNo());
	}
	
	// redefine
	protected void clearCachedValues(){
	    // Keep the super call: it also resets the cached data set size.
	    super.clearCachedValues();
	    characteristicsTotals = null;
	}
	
	
	protected static int[][] makeZaldaNo(){
	    return new int[3][3];
	}
	
	protected int[] makeTotalsTable(){
	    // Totals are indexed directly by the constants. Slots 0..2 hold row totals and 3..5 column
	    // totals, so POTENTIAL_CONCLUSION = 5 reads the third column's sum.
	    return new int[CHARACTERISTICS_COUNT + 1]; // one slot for each index 0..POTENTIAL_CONCLUSION
	}
	
    /**
	 * This table is crisp if all potential value are equal to 0.
	 */
    @Override
    public boolean isCrisp(){
	    // The potential totals are the third row's and third column's sums. Both include the
	    // potential/potential cell.
	    return getCharacteristicTotal(POTENTIAL_PREMISE) == 0 && getCharacteristicTotal(POTENTIAL_CONCLUSION) == 0;
	}
	
	@Override
    public int hashCode(){
	    // Equal cells imply equal totals, so hashing only the totals agrees with equals.
	    return ArraysUtil.arrayHashCode(getTotals());
	}
	
	@Override
    public boolean equals(Object obj){
	    // Only cells are compared. A plain ZaldaNo is not of this type, so it never
	    // equals this table.
	    if(!(obj instanceof ExtendedZaldaNo)) return false;
	    ExtendedZaldaNo other = (ExtendedZaldaNo)obj;
	    if(! ArraysUtil.arraysEqual(m_characteristics, other.m_characteristics)) return false;
	    return true;
	}

     protected int[] getTotals(){
        if(null == characteristicsTotals){
            calcTotals();
        }
        return characteristicsTotals;
    }
    /* (non-Javadoc)
     * @see zaldano.IZaldaNo#getCharacteristicTotal(int)
     */
    public int getCharacteristicTotal(int characteristic){
        return getTotals()[characteristic];
    }
    
    private void calcTotals(){
        // Must only run on an empty cache; getTotals checks that first.
        Assert.isTrue(characteristicsTotals == null);
        characteristicsTotals = makeTotalsTable();
        int premiseCount = POTENTIAL_PREMISE + 1;
        for(int pi = 0; pi < premiseCount; ++pi){
            characteristicsTotals[pi] = calcPremiseTotal(pi);
        }
        int totalCount = CHARACTERISTICS_COUNT + 1;
        // POTENTIAL_PREMISE + 1 equals FIRST_CONCLUSION_INDEX (3), and the loop runs through
        // POTENTIAL_CONCLUSION inclusive.
        for(int ip = POTENTIAL_PREMISE + 1; ip < totalCount; ++ip){
            characteristicsTotals[ip] = calcConclusionTotal(ip);
        }
    }
    
    int[] characteristicsTotals; // cache
    
}
