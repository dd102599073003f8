package com.qq.ishare.cache;

/**
 * Names the kind of default stored for each preference key.
 */
public enum SharedPerferencesBaseOp$ValueType
{
    STRING,
    INT,
    LONG,
    FLOAT,
    BOOLEAN
}
