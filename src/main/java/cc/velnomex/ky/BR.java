package cc.velnomex.ky;

/**
 * Binding variable ids of this module: _all is 0, the rest numbered 1 to 3 in alphabetical order,
 * as the module's DataBinderMapperImpl names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int itemEventHandler = 1;

  public static final int model = 2;

  public static final int viewHolder = 3;
}
