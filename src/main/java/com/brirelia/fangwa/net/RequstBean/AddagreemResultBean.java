package com.brirelia.fangwa.net.RequstBean;

/**
 * Answer to agreementCreate; callers read only the common fields.
 */
public class AddagreemResultBean extends BaseBean {
}
