package com.brirelia.fangwa.net.RequstBean;

/**
 * Answer to a verification code request; callers read only the common fields.
 */
public class RegistCodeBean extends BaseBean {
}
