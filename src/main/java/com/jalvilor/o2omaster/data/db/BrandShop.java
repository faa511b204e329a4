/*
 * Declares an empty class with no fields, methods or state of its own.
 */
package com.jalvilor.o2omaster.data.db;

public class BrandShop {
}
