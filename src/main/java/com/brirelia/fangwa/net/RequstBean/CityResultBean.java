package com.brirelia.fangwa.net.RequstBean;

/**
 * Answer to cityQuery; no caller reads its data.
 */
public class CityResultBean extends BaseBean {
}
