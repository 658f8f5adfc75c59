package com.garrilix.ydxhj;

/**
 * Integer ids for the binding variables click, controller, item and vm.
 */
public class BindingIds {
    public static final int ALL = 0;
    public static final int CLICK = 1;
    public static final int CONTROLLER = 2;
    public static final int ITEM = 3;
    public static final int VM = 5;
}
