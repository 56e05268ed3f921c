/*
 * Request body that sets a stage for one house, given by id and house type, with a list of
 * contract values; it is write-only, and the list is stored as given.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;
import java.util.ArrayList;

public class StageReqBean implements Serializable {
    ArrayList<String> contracts;
    String houseType;
    String id;
    String stage;

    public void setContracts(ArrayList<String> contracts) {
        this.contracts = contracts;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }
}
