/*
 * Declares a BaseService subclass whose init step does nothing.
 */
package com.priribex.sd.enroll.app.service;

import com.jess.arms.base.BaseService;

public class DemoService extends BaseService {

    @Override
    public void init() {
    }
}
