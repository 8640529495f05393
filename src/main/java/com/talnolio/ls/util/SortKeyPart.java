package com.talnolio.ls.util;

import javax.annotation.Nonnull;

/** Element of sort key
 */
abstract class SortKeyPart implements Comparable {

	/**
	 * @param other_ the part to compare with
	 * @return a negative number if this orders before other, 0 if this and other are equal,
	 * a positive number if this orders after other.
	 */
	public int compareWith(@Nonnull SortKeyPart other_) {
		// Parts of different types order by rank alone, e.g. Text (1) before Suffix (4) before
		// Number (5).
		return compareInts(this.rank(), other_.rank());
	}

	protected int compareInts(int i1, int i2) {
		return (new Integer(i1)).compareTo(i2);
	}

	protected abstract int rank();

	@Override
	public int compareTo(Object arg0) {
		// Comparing with anything other than a SortKeyPart throws ClassCastException.
		return compareWith((SortKeyPart)arg0);
	}

}
