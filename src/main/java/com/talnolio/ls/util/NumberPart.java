/*
 * Sort key part holding an int. Two number parts compare by value; against any other kind the
 * shared rank comparison applies, and rank 5 places numbers after text and suffix parts.
 */
package com.talnolio.ls.util;

class NumberPart extends SortKeyPart {

	private final int value;

	NumberPart(int value) {
		this.value = value;
	}

	@Override
	public int compareWith(SortKeyPart other_) {
		if (other_ instanceof NumberPart) {
			NumberPart other = (NumberPart) other_;
			return super.compareInts(this.value, other.value);
		} else {
			return super.compareWith(other_);
		}
	}

	@Override
	protected int rank() {
		return 5;
	}

	@Override
	public String toString() {
		return "Number[" + value+"]";
	}
}
