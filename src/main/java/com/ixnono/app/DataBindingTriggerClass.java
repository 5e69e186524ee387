/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixnono.app;

public class DataBindingTriggerClass {
}
