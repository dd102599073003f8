/*
 * Declares no fields or methods, so instances hold no state.
 */
package com.qq.ishare.photoeditor;

class EmptyHolder {
}
