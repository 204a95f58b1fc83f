package zaldano;

import util.Assert;
import util.StringUtil;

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
public abstract class ZaldaNoBase implements IZaldaNo {

    /**
     * The array is kept as given, not copied. Rows are premise constants; columns are conclusion
     * constants minus FIRST_CONCLUSION_INDEX.
     */
    protected ZaldaNoBase(int[][] characteristics) {
        m_characteristics = characteristics;
    }

    /**
     * premiseIndex is a row (premise constant) and conclusionIndex a conclusion constant, so
     * CONCLUSION maps to column 0. Counts must be non-negative.
     */
    public void setCharacteristic(int premiseIndex, int conclusionIndex, int occurrenceNumber)
    {
        Assert.isTrue(occurrenceNumber >= 0);

        m_characteristics[premiseIndex][conclusionIndex - FIRST_CONCLUSION_INDEX] = occurrenceNumber;

        // The cached sum and totals depend on every cell, so they are dropped after each write and
        // rebuilt on the next read.
        clearCachedValues();
    }


	protected int[][] getCharacteristics(){
	    return m_characteristics;
	}

	/**
	 * Subclasses that cache totals override this and must call super so the cached sum is reset
	 * too.
	 */
	protected void clearCachedValues(){
	    m_totalSum = -1;
	}

    public int getCharacteristic(int premiseIndex, int conclusionIndex){
	    return m_characteristics[premiseIndex][conclusionIndex - FIRST_CONCLUSION_INDEX];
	}


	/**
	 * @return total number of occurences
	 */
	public int getDataSetSize(){
        // -1 means the cached sum is not computed yet
        if(-1 == m_totalSum){
            m_totalSum = 0;
            for(int row = 0; row < m_characteristics.length; ++row){
                int[] rowElems = m_characteristics[row];
                for(int col = 0; col < rowElems.length; ++ col){
                    m_totalSum += m_characteristics[row][col];
                }
            }
        }
        // Cells written through setCharacteristic are non-negative, so a negative sum here can
        // only come from int overflow.
        Assert.isTrue(m_totalSum >= 0);
		return m_totalSum;
	}

	/**
	 * If a rule is applicable to an object and class of the object
	 * is class in its conclusion,
	 * this rule supports object class by this fact.
	 * This method reports number of objects that is supported by this rule
	 * and have correct values of class in its conclusion
	 * @return number of objects supported by rule and has class value from rule conclusion
	 */
	public int getNumSupportingFacts(){
		return getCharacteristic(PREMISE, CONCLUSION);
	}

	/**
	 * If a rule is applicable to an object and class of the object
	 * is NOT class that is in this rule conclusion,
	 * this rule disproves object class by this fact.
	 *
	 * This method reports number of objects that are declared applicable
	 * to this rule and have values of class in their attributes values
	 * that differ from class value in this rule conclusion.
	 *
	 * @return number of objects that disprove this rule
	 */
	public int getNumDisprovingFacts(){
		return getCharacteristic(PREMISE, CONCLUSION_COMPLEMENT);
	}

	/**
	 * If a rule is applicable to an object and class of the object
	 * is class in its conclusion,
	 * then this rule decreases statistical significance of this fact
	 * (because other rules support it too).
	 *
	 * This method reports number of objects satisfying this condition.
	 *
	 * @return number of objects applicable to this rule and have class value
	 * from this rule conclusion
	 *
	 */
	public int getNumFactsDecreasingSignificance(){
		return getCharacteristic(PREMISE_COMPLEMENT, CONCLUSION);
	}

	/**
	 * @return number of objects increasing statistical significance
	 * of these disproving facts.
	 *
	 */
	public int getNumFactsIncreasingSignificance(){
		return getCharacteristic(PREMISE_COMPLEMENT, CONCLUSION_COMPLEMENT);
	}

	/**
	 * Takes a conclusion constant, not a column index, and sums that column over every row,
	 * including a potential row when present.
	 */
	protected int calcConclusionTotal(int conclusion){
		int itemsCount = 0;
		int conclusionIndex = conclusion - FIRST_CONCLUSION_INDEX;
		for(int i = 0; i < m_characteristics.length; ++ i){
		    itemsCount += m_characteristics[i][conclusionIndex];
		}
		return itemsCount;
	}
	
	/**
	 * The premise constant is used directly as a row index; the sum runs across all columns.
	 */
	protected int calcPremiseTotal(int premise){
	    int sum = 0;
		int[] elements = m_characteristics[premise];
		for(int i = 0; i < elements.length; ++ i){
		    sum += elements[i];
		}
		return sum;
	}
	  
	int[][] m_characteristics;
	int m_totalSum = -1;

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("{\n");
		for(int i = 0; i < m_characteristics.length; ++i){
			buffer.append("{");
			StringUtil.join(buffer, m_characteristics[i], ", ");
			buffer.append("}\n");
		}
		buffer.append("}\n");
		return buffer.toString();
	}

}
