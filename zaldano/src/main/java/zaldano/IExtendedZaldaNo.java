package zaldano;

public interface IExtendedZaldaNo extends IZaldaNo {
	/**
	 * Third row and third column (5 - 3 = 2). CHARACTERISTICS_COUNT is the highest index, not the
	 * number of slots.
	 */
	public static final int POTENTIAL_PREMISE = 2;
	public static final int POTENTIAL_CONCLUSION = 5;
	public static final int CHARACTERISTICS_COUNT = POTENTIAL_CONCLUSION;

	/**
	 * @return true if all potential members are 0
	 * 
	 */
	public abstract boolean isCrisp();

}
