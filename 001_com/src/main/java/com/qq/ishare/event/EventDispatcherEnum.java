/*
 * Declares an empty public class with no fields or methods.
 */
package com.qq.ishare.event;

public class EventDispatcherEnum {
}
