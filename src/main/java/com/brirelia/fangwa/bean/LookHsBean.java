/*
 * Empty bean type with no fields or methods of its own.
 */
package com.brirelia.fangwa.bean;

public class LookHsBean {
}
