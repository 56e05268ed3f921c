/*
 * Carries a new contracts list, with the house type and id it applies to.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;
import java.util.ArrayList;

public class ContractsModifyBean implements Serializable {
    ArrayList<String> contracts;
    String houseType;
    /**
     * Boxed Long, so an unset id stays null rather than zero.
     */
    Long id;

    public void setContracts(ArrayList<String> contracts) {
        this.contracts = contracts;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
