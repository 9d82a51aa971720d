package com.priribex.sd.enroll.mvp.model.entity.lobby;

/**
 * Body of the old backend's app list by service (/api/WeiApply/GetWeiApplyByServiceList).
 */
public class WholeApplyParam {
}
