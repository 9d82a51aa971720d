/*
 * Plain stand-in for the Baidu face SDK (com.baidu.idl.face.platform), which cannot be had: how a
 * liveness capture ended.
 * Written from this project's callers, with only the members they use.
 */
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Error_DetectTimeout,
    Error_LivenessTimeout,
    Error_Timeout
}
