package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push SDK's command result, because that SDK is not served. The app only
 * receives it in GTIntentService.onReceiveCommandResult.
 */
public class GTCmdMessage {
}
