/*
 * Subtype of AuditHsBean that adds no fields or methods.
 */
package com.brirelia.fangwa.bean;

public class AuditHsDetailBean extends AuditHsBean {
}
