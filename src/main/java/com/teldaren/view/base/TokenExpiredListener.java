/*
 * Callback for an expired session token; BaseFragment answers it with a sign-in-again dialog.
 */
package com.teldaren.view.base;

public interface TokenExpiredListener {
    void onTokenExpired();
}
