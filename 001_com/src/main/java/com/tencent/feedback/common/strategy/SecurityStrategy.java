package com.tencent.feedback.common.strategy;

/**
 * The security part of a server's strategy; no listener reads it.
 */
public class SecurityStrategy {
}
