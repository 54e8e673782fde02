/*
 * Holds the app's custom permission name as a string constant.
 */
package com.yk.dkws;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.yk.dkws.permission.JPUSH_MESSAGE";
  }
}
