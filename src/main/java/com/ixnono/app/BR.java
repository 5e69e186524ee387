/*
 * Holds one int constant, _all, with the value zero.
 */
package com.ixnono.app;

/**
 * _all is the only member.
 */
public class BR {
  public static final int _all = 0;
}
