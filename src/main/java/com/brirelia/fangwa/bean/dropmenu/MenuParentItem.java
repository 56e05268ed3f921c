package com.brirelia.fangwa.bean.dropmenu;

/**
 * A top-level entry of a drop-down menu.
 */
public class MenuParentItem {

}
