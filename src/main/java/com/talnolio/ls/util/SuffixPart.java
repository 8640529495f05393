/*
 * Suffix parts compare with each other by String.compareTo, which orders by UTF-16 code units, so
 * uppercase sorts before lowercase. Other kinds fall back to rank 4, which places suffixes after
 * text parts and before numbers.
 */
package com.talnolio.ls.util;

/**
 * Sort key part holding a suffix; suffixes compare alphabetically.
 */
class SuffixPart extends SortKeyPart {

	private final String suffix;

	SuffixPart(String suffix) {
		this.suffix = suffix;
	}

	@Override
	public int compareWith(SortKeyPart other_) {
		if (other_ instanceof SuffixPart) {
			SuffixPart other = (SuffixPart) other_;
			return this.suffix.compareTo(other.suffix);
		} else {
			return super.compareWith(other_);
		}
	}

	@Override
	protected int rank() {
		return 4;
	}

	@Override
	public String toString() {
		return "Suffix[" + suffix+"]";
	}
}
