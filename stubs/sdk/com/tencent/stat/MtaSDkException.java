package com.tencent.stat;

/**
 * Stand-in for Tencent MTA's checked start-up exception, because that SDK is not served. The
 * stand-in StatService never throws it.
 */
public class MtaSDkException extends Exception {
}
