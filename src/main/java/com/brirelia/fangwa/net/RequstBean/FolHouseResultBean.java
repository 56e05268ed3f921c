package com.brirelia.fangwa.net.RequstBean;

/**
 * Answer to jjrHouseQuerygz; no caller reads its data.
 */
public class FolHouseResultBean extends BaseBean {
}
