package com.draroro;

/**
 * Variable ids of the data-binding layouts; every binding accepts only xmlmodel (1).
 */
public class BR {
    public static final int _all = 0;
    public static final int xmlmodel = 1;
}
