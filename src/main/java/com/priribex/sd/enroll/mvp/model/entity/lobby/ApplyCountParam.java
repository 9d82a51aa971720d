package com.priribex.sd.enroll.mvp.model.entity.lobby;

/**
 * Body of the old backend's visit record (/api/WeiApply/AddWeiApplyRecord).
 */
public class ApplyCountParam {
}
