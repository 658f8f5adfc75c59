package com.garrilix.ydxhj;

/**
 * Integer ids for the binding variables, as the mapper names them: _all, click, controller, item
 * and vm. viewModel and clickProxy are the layouts' names for vm and click.
 */
public class BindingIds {
    public static final int _all = 0;
    public static final int click = 1;
    public static final int controller = 2;
    public static final int item = 3;
    public static final int vm = 4;
    public static final int viewModel = vm;
    public static final int clickProxy = click;
}
