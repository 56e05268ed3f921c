package com.brirelia.fangwa.bean;

import java.io.Serializable;

/**
 * The user's located position, kept by UserCenter.
 */
public class Location implements Serializable {

}
