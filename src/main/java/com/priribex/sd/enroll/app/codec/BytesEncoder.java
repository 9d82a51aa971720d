/*
 * Declares a byte-array encode step that can fail with EncoderException.
 */
package com.priribex.sd.enroll.app.codec;

import org.apache.commons.codec.EncoderException;

public interface BytesEncoder {

    byte[] encode(byte[] source) throws EncoderException;
}
