/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixnono.app;

public final class IxnoNoApp_ComponentTreeDeps {
}
