/*
 * Empty class with only a no-argument constructor; it holds no state or behaviour.
 */
package com.qq.ishare.gallery;

class EmptyPlaceholder {

	EmptyPlaceholder() {
	}
}
