/*
 * Declares two private string key constants, param1 and param2, and nothing else.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.main;

public final class MineFragmentFitOldArgs {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
}
