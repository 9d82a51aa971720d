/*
 * Stand-in for Luban (top.zibin.luban), which no registry serves: what the compressor reports.
 * Written from this project's callers, with only the members they use.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
