package com.priribex.sd.enroll.mvp.model.entity.wifi;

import java.io.Serializable;

/**
 * The duration the campus portal reports for an account. Nothing reads its fields: the presenter
 * hands it on as a whole under "wifi_account_time".
 */
public class WifiAccountTimeResult implements Serializable {
}
