/*
 * Sort key part for a run of text. Two text parts compare by String.compareTo, and against other
 * kinds rank 1 orders text before suffix and number parts.
 */
package com.talnolio.ls.util;

import javax.annotation.Nonnull;

class TextPart extends SortKeyPart {

	private final String text;

	TextPart(String text) {
		this.text = text;
	}

	@Override
	public int compareWith(@Nonnull SortKeyPart other_) {
		if (other_ instanceof TextPart) {
			TextPart other = (TextPart) other_;
			return this.text.compareTo(other.text);
		} else {
			return super.compareWith(other_);
		}
	}

	@Override
	protected int rank() {
		return 1;
	}

	@Override
	public String toString() {
		return "Text["+text+"]";
	}
}
