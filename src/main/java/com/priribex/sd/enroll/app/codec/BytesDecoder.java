/*
 * Declares a byte-array decode step that can fail with DecoderException.
 */
package com.priribex.sd.enroll.app.codec;

import org.apache.commons.codec.DecoderException;

public interface BytesDecoder {

    byte[] decode(byte[] source) throws DecoderException;
}
