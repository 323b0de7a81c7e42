/*
 * Request body holding one status string in the field useful, set by the constructor or the
 * setter.
 */
package com.velvifen.bulletinboard.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;

public class UsefulReq extends BaseReq {
    public String useful;

    public UsefulReq(String status) {
        useful = status;
    }

    public String getUseful() {
        return useful;
    }

    public void setUseful(String useful) {
        this.useful = useful;
    }
}
