package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;

/**
 * Answer to a verification code request; callers read only the common fields.
 */
public class RegistCodeBean implements Serializable {
}
