package com.solvero.zhumadian.tourism;

/**
 * The same settings as SpUtil, under the name the home screen uses.
 */
public class SpAllUtil extends SpUtil {
}
