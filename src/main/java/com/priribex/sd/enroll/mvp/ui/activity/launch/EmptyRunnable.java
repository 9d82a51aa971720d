/*
 * A shared Runnable that exits the whole app through ArmsUtils.exitApp when it runs.
 */
package com.priribex.sd.enroll.mvp.ui.activity.launch;

final class EmptyRunnable implements Runnable {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
        com.jess.arms.utils.ArmsUtils.exitApp();
    }

}
