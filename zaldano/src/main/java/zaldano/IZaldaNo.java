package zaldano;

public interface IZaldaNo {

	public static final	int PREMISE		 			 =  0;
	public static final	int PREMISE_COMPLEMENT   	 =  1;
	
	/**
	 * Conclusion constants start at 3, which leaves 2 for POTENTIAL_PREMISE, so premise and
	 * conclusion values never share a totals slot. Subtract FIRST_CONCLUSION_INDEX to get a
	 * column.
	 */
	public static final	int CONCLUSION			 	 =  3;
	public static final	int CONCLUSION_COMPLEMENT	 =  4;
	public static final int FIRST_CONCLUSION_INDEX   =  CONCLUSION; 
	

	/**
	 * @param premiseIndex for example, PREMISE or PREMISE_COMPLEMENT
	 * @param conclusionIndex for example, CONCLUSION or CONCLUSION_COMPLEMENT
	 * @return get element of contingency table for rule premise
	 * and applicability to original and complemented goal
	 */
	public abstract int getCharacteristic(int premiseIndex, int conclusionIndex);

	/**
	 * get total of values only
	 */
	public abstract int getCharacteristicTotal(int characteristic);

	/**
	 * Sum of all cells: the N that the rate-based measures divide by.
	 */
	public abstract int getDataSetSize();
	/**
	 * @return number of objects
	 * that are supported by given rule
	 * and belong to its goal
	 */
	public abstract int getNumSupportingFacts();
	/**
	 * @return number of objects
	 * that are supported by given rule
	 * but dont belong to its goal
	 */
	public abstract int getNumDisprovingFacts();

	/**
	 * @return number of objects
	 * that are not supported by given rule
	 * but belong to its goal
	 */
	public abstract int getNumFactsDecreasingSignificance();

	/**
	 * @return number of objects
	 * that are not supported by given rule
	 * and dont belong to its goal
	 */
	public abstract int getNumFactsIncreasingSignificance();

}
