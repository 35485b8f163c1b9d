/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.calvatro.search.backend.request.common;

public class CommonData {
}
