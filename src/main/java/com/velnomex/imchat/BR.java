/*
 * Numeric ids for bindable names; _all, 0, means every variable.
 */
package com.velnomex.imchat;

public class BR {
  public static final int _all = 0;

  public static final int itemEventHandler = 1;

  public static final int model = 2;

  public static final int viewHolder = 3;
}
