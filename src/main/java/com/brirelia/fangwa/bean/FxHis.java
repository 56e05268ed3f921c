/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.brirelia.fangwa.bean;

public class FxHis {
}
