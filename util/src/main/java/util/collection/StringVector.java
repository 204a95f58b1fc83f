/*
 * Wraps a JsmVector of names and gives typed String access to it. Constructors and the init
 * methods fill the backing vector, get and toStringArray read it back with a cast to String, and
 * the search methods scan it by index from the front. Equality and hashing are delegated to the
 * backing vector. All methods work on the single m_oNames field, and addAll reads the other
 * instance's field directly.
 */
package util.collection;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import util.StringUtil;
import util.comparators.ComparatorUtil;

public class StringVector {
    public StringVector() {
    }

    public StringVector(String[] astrNames) {
        init(astrNames);
    }
    
    public StringVector(Set setNames) {
        // The set is turned into a list through toArray, so elements keep the set's iteration
        // order and are stored without a cast.
        init(Arrays.asList(setNames.toArray()));
    }
    
    public StringVector(JsmVector oVector) {
        for (int i = 0; i < oVector.size(); i++) {
            // Each element is cast to String here, so a non-String element in the source vector
            // throws ClassCastException during construction.
            add((String)oVector.get(i));
        }
    }

    public void init(String[] astrNames) {
        // The backing vector is sized to the array length first, so the loop fills positions 0 to
        // length-1 with set instead of appending.
        m_oNames.setSize(astrNames.length);
        for (int i = 0; i < astrNames.length; i++) {
            m_oNames.set(i, astrNames[i]);
        }
    }
    
    public void init(List lstrNames) {
        m_oNames.setSize(lstrNames.size());
        for (int i = 0; i < lstrNames.size(); i++) {
            // List elements are stored uncast; a non-String element fails only later, when get
            // casts it.
            m_oNames.set(i, lstrNames.get(i));
        }
    }
    
    public String toCsvString() {
        return toCsvString("; ");
    }
    
    /**
     * The separator goes only between items, so ["a","b"] with "; " gives "a; b", and an empty
     * vector gives "".
     */
    public String toCsvString(String strSeparator) {
        StringBuffer oSb = new StringBuffer();
        for (int i = 0; i < getSize(); i++) {
            if (0 != i) {
                oSb.append(strSeparator);
            }
            oSb.append(get(i));
        }
        return oSb.toString();
    }

    public int getSize() {
        return m_oNames.size();
    }

    public String get(int iIndex) {
        return (String)m_oNames.get(iIndex);
    }

    public void add(String strName) {
        m_oNames.add(strName);
    }

    public int indexOf(String strName) {
        return m_oNames.indexOf(strName);
    }

    public boolean contains(String strName) {
        return -1 != indexOf(strName);
    }
    
    // --------------------------------------------------------------------------
    public boolean containsIgnoreCase(String strName) {
        // When StringUtil reports the name empty, the exact-match lookup is used instead of the
        // case-insensitive comparison.
        if (StringUtil.isEmpty(strName)) {
            return contains(strName);
        }
        
        for (int i = 0; i < getSize(); i++) {
            // This returns on the first element that compares equal ignoring case, so later
            // duplicates are never examined.
            if (0 == ComparatorUtil.compareStringIgnoreCase(strName, get(i))) {
                return true;
            }
        }

        return false;
    }
    // --------------------------------------------------------------------------
    public void addAll(StringVector oVec) {
        m_oNames.addAll(oVec.m_oNames);
    }

    public void clear() {
        m_oNames.clear();
    }

    /**
     * The array has the current size and is filled element by element, so later changes to this
     * vector do not resize it.
     */
    public String[] toStringArray() {
        int iSize = getSize();
        String[] astr = new String[iSize];
        for (int i = 0; i < iSize; i++) {
            astr[i] = get(i);
        }
        return astr;
    }

    // --------------------------------------------------------------------------    
    // ---------------Object
    public int hashCode() {
        return m_oNames.hashCode();
    }

    public boolean equals(Object another) {
        // This check also rejects null, because instanceof is false for null.
        if (!(another instanceof StringVector)) 
            return false;

        StringVector oAnother = (StringVector)another;
        return m_oNames.equals(oAnother.m_oNames);        
    }
    // --------------------------------------------------------------------------    
    public int findIndexOfStringContaining(String strPart, int iStart) {
        // The scan starts at iStart, so a start at or past the size returns -1; for ["ab","cd"]
        // and part "c" from 0, the result is 1.
        for (int i = iStart; i < getSize(); i++) {
            if (get(i).indexOf(strPart) != -1) {
                return i;
            }
        }
        return -1;
    }

    public int findIndexOfStringContaining(String strPart) {
        return findIndexOfStringContaining(strPart, 0);
    }

    public String findFirstStringContaining(String strPart) {
        int iIndex = findIndexOfStringContaining(strPart);
        // Null is returned when no element contains the part.
        if (-1 == iIndex) {
            return null;
        }
        return get(iIndex);
    }
    // --------------------------------------------------------------------------    
    JsmVector m_oNames = new JsmVector();
}
