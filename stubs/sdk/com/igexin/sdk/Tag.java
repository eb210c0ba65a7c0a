package com.igexin.sdk;

/**
 * Stand-in for the Getui push SDK's Tag, because that SDK is not served. The app only passes
 * arrays of it through to PushManager.setTag.
 */
public class Tag {
}
