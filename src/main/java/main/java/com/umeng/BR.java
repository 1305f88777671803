/*
 * Gives binding variable names fixed integer ids from 0 to 9, with _all at 0 and the other names
 * following in alphabetical order.
 */
package main.java.com.umeng;

public class BR {
  public static final int _all = 0;

  public static final int education = 1;

  public static final int educationTitle = 2;

  public static final int itemEventHandler = 3;

  public static final int model = 4;

  public static final int qualifications = 5;

  public static final int qualificationsTitle = 6;

  public static final int receiveTraining = 7;

  public static final int receiveTrainingTitle = 8;

  public static final int viewHolder = 9;
}
