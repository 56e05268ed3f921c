package com.brirelia.fangwa.net;

import com.brirelia.fangwa.net.RequstBean.BaseBean;

/**
 * Answer to the app version check; no caller reads its data.
 */
public class UpdataBeam extends BaseBean {
}
