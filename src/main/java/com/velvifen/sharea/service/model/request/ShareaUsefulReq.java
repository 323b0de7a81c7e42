/*
 * Body for toggling a post's useful mark through doToggleNiceState.
 */
package com.velvifen.sharea.service.model.request;

import com.velvifen.core_lib.repository.network.model.BaseReq;

public class ShareaUsefulReq extends BaseReq {
    public ShareaUsefulReq(String useful) {

        this.useful = useful;
    }

    public String useful;

    public String getUseful() {
        return useful;
    }

    public void setUseful(String useful) {
        this.useful = useful;
    }
}
