/*
 * Empty abstract base shared by the model classes; it adds no fields or methods.
 */
package com.qq.ishare.model;

public abstract class BaseType {
}
