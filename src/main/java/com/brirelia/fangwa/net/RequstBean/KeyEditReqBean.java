/*
 * Serializable request object that carries the key user id, key company id, request id, key status
 * and house type as plain strings. Each field has a getter and setter, and none of the values is
 * validated.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;

public class KeyEditReqBean implements Serializable {

    /**
     * 钥匙借用人
     */
    String keyUserId;

    /**
     * 钥匙所属公司id
     */
    String keyCompanyId;

    /**
     * 申请id
     */
    String id;

    /**
     * 类型状态
     */
    String keyStatus;

    public String getKeyUserId() {
        return keyUserId;
    }

    public void setKeyUserId(String keyUserId) {
        this.keyUserId = keyUserId;
    }

    public String getKeyCompanyId() {
        return keyCompanyId;
    }

    public void setKeyCompanyId(String keyCompanyId) {
        this.keyCompanyId = keyCompanyId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeyStatus() {
        return keyStatus;
    }

    public void setKeyStatus(String keyStatus) {
        this.keyStatus = keyStatus;
    }

    /**
     * houseType is declared after its accessors but behaves like the other fields; all five stay
     * null until they are set.
     */
    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    /**
     * 房源类型
     */
    String houseType;


}
