/*
 * Holds the app's custom permission name, scoped to the Getui push service.
 */
package com.teldaren;

public final class Manifest {
  public static final class permission {
    public static final String teldaren = "getui.permission.GetuiService.com.teldaren";
  }
}
