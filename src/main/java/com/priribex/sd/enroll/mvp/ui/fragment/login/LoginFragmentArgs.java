/*
 * Holds only two private string key constants, with no methods.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.login;

public final class LoginFragmentArgs {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
}
